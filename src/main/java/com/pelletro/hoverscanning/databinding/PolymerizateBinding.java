/*
 * Binds the polymerizate layout to a RecyclerView, a MySwitchView and a TitleBarView, each held in
 * a final field. inflate produces the view tree and bind resolves the three IDs. The binding
 * exists only when all three views are found under a LinearLayout root; otherwise bind throws and
 * names the first missing ID.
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
import com.pelletro.mylibrary.CustomView.MySwitchView;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

public final class PolymerizateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The binding sets neither a layout manager nor an adapter on this list; both are left to the
   * caller.
   */
  @NonNull
  public final RecyclerView polymerizateCustom;

  @NonNull
  public final MySwitchView polymerizateSwitch;

  @NonNull
  public final TitleBarView polymerizateTitlebar;

  /**
   * Private, so bind is the only path to an instance, and every field has already been checked for
   * null.
   */
  private PolymerizateBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView polymerizateCustom, @NonNull MySwitchView polymerizateSwitch,
      @NonNull TitleBarView polymerizateTitlebar) {
    this.rootView = rootView;
    this.polymerizateCustom = polymerizateCustom;
    this.polymerizateSwitch = polymerizateSwitch;
    this.polymerizateTitlebar = polymerizateTitlebar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PolymerizateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes null and false, so the returned root is detached and has no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PolymerizateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve layout parameters; attaching is handled by hand below.
    View root = inflater.inflate(R.layout.polymerizate, parent, false);
    // When attachToParent is true, parent must be non-null. The view is attached before bind can
    // fail.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PolymerizateBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // IDs are checked in alphabetical order, so polymerizate_custom is named first if it is
      // missing.
      id = R.id.polymerizate_custom;
      RecyclerView polymerizateCustom = ViewBindings.findChildViewById(rootView, id);
      if (polymerizateCustom == null) {
        break missingId;
      }

      id = R.id.polymerizate_switch;
      MySwitchView polymerizateSwitch = ViewBindings.findChildViewById(rootView, id);
      if (polymerizateSwitch == null) {
        break missingId;
      }

      id = R.id.polymerizate_titlebar;
      TitleBarView polymerizateTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (polymerizateTitlebar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even though all three lookups
      // succeeded.
      return new PolymerizateBinding((LinearLayout) rootView, polymerizateCustom, polymerizateSwitch,
          polymerizateTitlebar);
    }
    // id names the first missing view, such as "com.pelletro.hoverscanning:id/polymerizate_switch".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
