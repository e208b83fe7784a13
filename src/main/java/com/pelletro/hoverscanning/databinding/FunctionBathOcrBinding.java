/*
 * Binds a layout with a LinearLayout root holding a RecyclerView and a TitleBarView, exposing them
 * as batchCustom and bathTitlebar. inflate builds the view tree and hands its root to bind. bind
 * finds each child by id and constructs the holder only when both are present. Otherwise it throws
 * a NullPointerException whose message names the missing id.
 */
package com.pelletro.hoverscanning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelletro.hoverscanning.R;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

public final class FunctionBathOcrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView batchCustom;

  @NonNull
  public final TitleBarView bathTitlebar;

  /**
   * Private, so instances only come from bind with both views non-null.
   */
  private FunctionBathOcrBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView batchCustom, @NonNull TitleBarView bathTitlebar) {
    this.rootView = rootView;
    this.batchCustom = batchCustom;
    this.bathTitlebar = bathTitlebar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FunctionBathOcrBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FunctionBathOcrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below so root is always the layout root; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.function_bath_ocr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FunctionBathOcrBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // batch_custom is checked first, so when both views are missing the error names it and
    // bath_titlebar is never searched.
    missingId: {
      id = R.id.batch_custom;
      RecyclerView batchCustom = ViewBindings.findChildViewById(rootView, id);
      if (batchCustom == null) {
        break missingId;
      }

      id = R.id.bath_titlebar;
      TitleBarView bathTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (bathTitlebar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new FunctionBathOcrBinding((LinearLayout) rootView, batchCustom, bathTitlebar);
    }
    // id is always set here, because only a break after an assignment reaches this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
