/*
 * Binds a layout with a LinearLayout root that holds a RecyclerView, a Button, a RadioGroup with
 * three RadioButtons, and a TitleBarView. Each of these views is exposed through a final field.
 * inflate builds the tree from the resource and passes the root to bind. bind finds each view by
 * id in field order and constructs the holder only when all seven are found. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.pelletro.hoverscanning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelletro.hoverscanning.R;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

public final class FunctionBatchCutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView cutCustom;

  @NonNull
  public final Button cutHandle;

  @NonNull
  public final RadioButton cutHead;

  @NonNull
  public final RadioButton cutOsquare;

  @NonNull
  public final RadioButton cutOval;

  /**
   * Held separately from the three radio buttons; bind finds the group and the buttons by their
   * own ids, so these fields do not show which buttons sit inside the group.
   */
  @NonNull
  public final RadioGroup cutShape;

  @NonNull
  public final TitleBarView cutTitlebar;

  /**
   * Private, so every instance comes from bind with all views already checked for null.
   */
  private FunctionBatchCutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView cutCustom, @NonNull Button cutHandle, @NonNull RadioButton cutHead,
      @NonNull RadioButton cutOsquare, @NonNull RadioButton cutOval, @NonNull RadioGroup cutShape,
      @NonNull TitleBarView cutTitlebar) {
    this.rootView = rootView;
    this.cutCustom = cutCustom;
    this.cutHandle = cutHandle;
    this.cutHead = cutHead;
    this.cutOsquare = cutOsquare;
    this.cutOval = cutOval;
    this.cutShape = cutShape;
    this.cutTitlebar = cutTitlebar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FunctionBatchCutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FunctionBatchCutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root; attaching happens by hand
    // below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.function_batch_cut, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FunctionBatchCutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before searching, so a null result breaks out with id naming that
    // view; with both cut_oval and cut_titlebar absent the error names cut_oval, which is checked
    // earlier.
    missingId: {
      id = R.id.cut_custom;
      RecyclerView cutCustom = ViewBindings.findChildViewById(rootView, id);
      if (cutCustom == null) {
        break missingId;
      }

      id = R.id.cut_handle;
      Button cutHandle = ViewBindings.findChildViewById(rootView, id);
      if (cutHandle == null) {
        break missingId;
      }

      id = R.id.cut_head;
      RadioButton cutHead = ViewBindings.findChildViewById(rootView, id);
      if (cutHead == null) {
        break missingId;
      }

      id = R.id.cut_osquare;
      RadioButton cutOsquare = ViewBindings.findChildViewById(rootView, id);
      if (cutOsquare == null) {
        break missingId;
      }

      id = R.id.cut_oval;
      RadioButton cutOval = ViewBindings.findChildViewById(rootView, id);
      if (cutOval == null) {
        break missingId;
      }

      id = R.id.cut_shape;
      // The group is looked up by its own id from the root rather than derived from the buttons
      // found above, so its presence is checked on its own.
      RadioGroup cutShape = ViewBindings.findChildViewById(rootView, id);
      if (cutShape == null) {
        break missingId;
      }

      id = R.id.cut_titlebar;
      TitleBarView cutTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (cutTitlebar == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new FunctionBatchCutBinding((LinearLayout) rootView, cutCustom, cutHandle, cutHead,
          cutOsquare, cutOval, cutShape, cutTitlebar);
    }
    // id here is always the one whose lookup returned null, converted to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
