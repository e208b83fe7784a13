/*
 * Binds the look_png layout to four child views: a YStickIndicator, a TextView, a TitleBarView and
 * a ViewPager. Both inflate paths finish in bind, which resolves the four IDs in order. The
 * binding is built only if all four views are present and the root is a LinearLayout.
 */
package com.pelletro.hoverscanning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.pelletro.hoverscanning.R;
import com.pelletro.mylibrary.CustomView.YStickIndicator;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

public final class LookPngBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final YStickIndicator indicator;

  @NonNull
  public final TextView lookpngText;

  @NonNull
  public final TitleBarView lookpngTitlebar;

  /**
   * The binding sets nothing on the pager or the indicator. Any adapter, and any link between the
   * two, is left to the code that uses this binding.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so only bind creates instances, and then only after all four lookups succeed.
   */
  private LookPngBinding(@NonNull LinearLayout rootView, @NonNull YStickIndicator indicator,
      @NonNull TextView lookpngText, @NonNull TitleBarView lookpngTitlebar,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.lookpngText = lookpngText;
    this.lookpngTitlebar = lookpngTitlebar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LookPngBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LookPngBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies the root's layout parameters, while false keeps the view detached until
    // the next step.
    View root = inflater.inflate(R.layout.look_png, parent, false);
    // Needs a non-null parent when attachToParent is true. The view is added before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LookPngBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // indicator is checked first. When several views are missing, the error names the first one
      // in this order.
      id = R.id.indicator;
      YStickIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.lookpng_text;
      TextView lookpngText = ViewBindings.findChildViewById(rootView, id);
      if (lookpngText == null) {
        break missingId;
      }

      id = R.id.lookpng_titlebar;
      TitleBarView lookpngTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (lookpngTitlebar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Otherwise this cast throws ClassCastException after the
      // lookups.
      return new LookPngBinding((LinearLayout) rootView, indicator, lookpngText, lookpngTitlebar,
          viewPager);
    }
    // A missing pager, for example, yields "Missing required view with ID:
    // com.pelletro.hoverscanning:id/view_pager".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
