/*
 * Binds a layout whose LinearLayout root holds a TitleBarView and a MySwitchView, exposing both
 * through final fields. inflate turns the layout resource into views, optionally adds the root to
 * a parent by hand, and passes the root to bind. bind finds the two children by id and fails with
 * a NullPointerException naming the first one it cannot find.
 */
package com.pelletro.hoverscanning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelletro.hoverscanning.R;
import com.pelletro.mylibrary.CustomView.MySwitchView;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

public final class ActivitySetMain2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBarView setMainTitlebar;

  @NonNull
  public final MySwitchView sw1;

  private ActivitySetMain2Binding(@NonNull LinearLayout rootView,
      @NonNull TitleBarView setMainTitlebar, @NonNull MySwitchView sw1) {
    this.rootView = rootView;
    this.setMainTitlebar = setMainTitlebar;
    this.sw1 = sw1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetMain2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetMain2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout root that bind expects; a
    // true attachToParent needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.activity_set_main2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetMain2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The title bar is checked before the switch, so if both are absent the error names
    // set_main_titlebar.
    missingId: {
      id = R.id.set_main_titlebar;
      TitleBarView setMainTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (setMainTitlebar == null) {
        break missingId;
      }

      id = R.id.sw1;
      MySwitchView sw1 = ViewBindings.findChildViewById(rootView, id);
      if (sw1 == null) {
        break missingId;
      }

      return new ActivitySetMain2Binding((LinearLayout) rootView, setMainTitlebar, sw1);
    }
    // Reached only through a break, so id holds the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
