/*
 * Binds the function_sample_ps layout to nine typed child views: five MySeekView controls, two
 * ImageViews, a Button and a TitleBarView. inflate turns the layout into a view tree and passes it
 * to bind, and bind may also be called directly on a tree that is already inflated. The binding is
 * built only if every ID resolves and the root is a LinearLayout; otherwise bind throws before any
 * instance exists. The binding stores references only and sets no value on any of the controls.
 */
package com.pelletro.hoverscanning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelletro.hoverscanning.R;
import com.pelletro.mylibrary.CustomView.MySeekView;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

public final class FunctionSamplePsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A custom view from a library, held only as a reference. Its behaviour depends entirely on code
   * that is not part of this binding.
   */
  @NonNull
  public final MySeekView psBigEyes;

  @NonNull
  public final Button psCompare;

  @NonNull
  public final MySeekView psHue;

  @NonNull
  public final MySeekView psLight;

  @NonNull
  public final ImageView psOld;

  @NonNull
  public final ImageView psOrigin;

  @NonNull
  public final MySeekView psSaturation;

  @NonNull
  public final MySeekView psThineFace;

  @NonNull
  public final TitleBarView psTitlebar;

  /**
   * Private, so bind is the only caller. Each field is therefore a view that bind found under the
   * root.
   */
  private FunctionSamplePsBinding(@NonNull LinearLayout rootView, @NonNull MySeekView psBigEyes,
      @NonNull Button psCompare, @NonNull MySeekView psHue, @NonNull MySeekView psLight,
      @NonNull ImageView psOld, @NonNull ImageView psOrigin, @NonNull MySeekView psSaturation,
      @NonNull MySeekView psThineFace, @NonNull TitleBarView psTitlebar) {
    this.rootView = rootView;
    this.psBigEyes = psBigEyes;
    this.psCompare = psCompare;
    this.psHue = psHue;
    this.psLight = psLight;
    this.psOld = psOld;
    this.psOrigin = psOrigin;
    this.psSaturation = psSaturation;
    this.psThineFace = psThineFace;
    this.psTitlebar = psTitlebar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FunctionSamplePsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root's layout parameters from the XML are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FunctionSamplePsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so that layout parameters are computed against it while
    // attaching stays manual.
    View root = inflater.inflate(R.layout.function_sample_ps, parent, false);
    // Requires a non-null parent when attachToParent is true. The view is added before bind, so a
    // failed bind still leaves it inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FunctionSamplePsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookups run in the alphabetical order of the ID names. When several views are absent, the
      // error names ps_big_eyes before any later one.
      id = R.id.ps_big_eyes;
      MySeekView psBigEyes = ViewBindings.findChildViewById(rootView, id);
      if (psBigEyes == null) {
        break missingId;
      }

      id = R.id.ps_compare;
      Button psCompare = ViewBindings.findChildViewById(rootView, id);
      if (psCompare == null) {
        break missingId;
      }

      id = R.id.ps_hue;
      MySeekView psHue = ViewBindings.findChildViewById(rootView, id);
      if (psHue == null) {
        break missingId;
      }

      id = R.id.ps_light;
      MySeekView psLight = ViewBindings.findChildViewById(rootView, id);
      if (psLight == null) {
        break missingId;
      }

      id = R.id.ps_old;
      ImageView psOld = ViewBindings.findChildViewById(rootView, id);
      if (psOld == null) {
        break missingId;
      }

      id = R.id.ps_origin;
      ImageView psOrigin = ViewBindings.findChildViewById(rootView, id);
      if (psOrigin == null) {
        break missingId;
      }

      id = R.id.ps_saturation;
      MySeekView psSaturation = ViewBindings.findChildViewById(rootView, id);
      if (psSaturation == null) {
        break missingId;
      }

      id = R.id.ps_thine_face;
      MySeekView psThineFace = ViewBindings.findChildViewById(rootView, id);
      if (psThineFace == null) {
        break missingId;
      }

      id = R.id.ps_titlebar;
      TitleBarView psTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (psTitlebar == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException for any other root type, even when all
      // nine children exist.
      return new FunctionSamplePsBinding((LinearLayout) rootView, psBigEyes, psCompare, psHue,
          psLight, psOld, psOrigin, psSaturation, psThineFace, psTitlebar);
    }
    // For a missing ps_hue view the message reads "Missing required view with ID:
    // com.pelletro.hoverscanning:id/ps_hue".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
