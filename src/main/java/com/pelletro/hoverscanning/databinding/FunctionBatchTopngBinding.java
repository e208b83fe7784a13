/*
 * Binds a layout with a LinearLayout root holding a RecyclerView and a TitleBarView, exposing both
 * through final fields. Either inflate overload turns the resource into views and passes the root
 * to bind. bind looks up both children by id before building the holder. If either child is
 * missing, bind throws a NullPointerException naming the first one it could not find.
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

public final class FunctionBatchTopngBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView topngCustom;

  @NonNull
  public final TitleBarView topngTitlebar;

  /**
   * Private; bind calls it only after both lookups succeed.
   */
  private FunctionBatchTopngBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView topngCustom, @NonNull TitleBarView topngTitlebar) {
    this.rootView = rootView;
    this.topngCustom = topngCustom;
    this.topngTitlebar = topngTitlebar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FunctionBatchTopngBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the result is an unattached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FunctionBatchTopngBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so root is the layout's own root; passing true for
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.function_batch_topng, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FunctionBatchTopngBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The list is searched before the title bar, so if both are absent the message names
    // topng_custom.
    missingId: {
      id = R.id.topng_custom;
      RecyclerView topngCustom = ViewBindings.findChildViewById(rootView, id);
      if (topngCustom == null) {
        break missingId;
      }

      id = R.id.topng_titlebar;
      TitleBarView topngTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (topngTitlebar == null) {
        break missingId;
      }

      // ClassCastException results if the root is not a LinearLayout.
      return new FunctionBatchTopngBinding((LinearLayout) rootView, topngCustom, topngTitlebar);
    }
    // Reached only after a break, when id holds the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
