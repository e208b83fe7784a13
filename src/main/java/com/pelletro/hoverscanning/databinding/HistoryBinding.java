/*
 * Binds the history layout to eleven typed child views: a RecyclerView, a RadioGroup, three
 * RadioButtons, a CheckBox, three Buttons, a nested LinearLayout and a TitleBarView. inflate
 * creates the tree from R.layout.history and always passes it to bind. bind resolves every ID in a
 * fixed order and throws on the first that is absent. The group and its buttons are bound as
 * separate fields, so code can read either one, but the binding itself keeps no selection state.
 */
package com.pelletro.hoverscanning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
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

public final class HistoryBinding implements ViewBinding {
  /**
   * The outer root, returned by getRoot. It is a separate object from historyLin01, even though
   * both are LinearLayouts.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox historyAll;

  @NonNull
  public final RecyclerView historyCustom;

  @NonNull
  public final Button historyDelete;

  /**
   * A nested LinearLayout found by ID under the root. It is not the root view.
   */
  @NonNull
  public final LinearLayout historyLin01;

  @NonNull
  public final Button historyLocal;

  @NonNull
  public final RadioButton historyOcr;

  @NonNull
  public final RadioButton historyPic;

  @NonNull
  public final Button historyShare;

  @NonNull
  public final TitleBarView historyTitlebar;

  @NonNull
  public final RadioButton historyTopng;

  /**
   * Bound separately from the three RadioButtons. The binding does not record which of those
   * buttons belong to the group.
   */
  @NonNull
  public final RadioGroup historyType;

  /**
   * Private, so only bind constructs a binding. Each argument is a view bind has just checked for
   * null.
   */
  private HistoryBinding(@NonNull LinearLayout rootView, @NonNull CheckBox historyAll,
      @NonNull RecyclerView historyCustom, @NonNull Button historyDelete,
      @NonNull LinearLayout historyLin01, @NonNull Button historyLocal,
      @NonNull RadioButton historyOcr, @NonNull RadioButton historyPic, @NonNull Button historyShare,
      @NonNull TitleBarView historyTitlebar, @NonNull RadioButton historyTopng,
      @NonNull RadioGroup historyType) {
    this.rootView = rootView;
    this.historyAll = historyAll;
    this.historyCustom = historyCustom;
    this.historyDelete = historyDelete;
    this.historyLin01 = historyLin01;
    this.historyLocal = historyLocal;
    this.historyOcr = historyOcr;
    this.historyPic = historyPic;
    this.historyShare = historyShare;
    this.historyTitlebar = historyTitlebar;
    this.historyTopng = historyTopng;
    this.historyType = historyType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the result is detached and has no parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates against the parent for layout parameters only. Attaching is left to the next step
    // so that it is never done twice.
    View root = inflater.inflate(R.layout.history, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws. Attaching happens
    // before bind, so the view stays in parent if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The order follows the ID names alphabetically, so history_all is reported first whenever
      // it is missing along with other views.
      id = R.id.history_all;
      CheckBox historyAll = ViewBindings.findChildViewById(rootView, id);
      if (historyAll == null) {
        break missingId;
      }

      id = R.id.history_custom;
      RecyclerView historyCustom = ViewBindings.findChildViewById(rootView, id);
      if (historyCustom == null) {
        break missingId;
      }

      id = R.id.history_delete;
      Button historyDelete = ViewBindings.findChildViewById(rootView, id);
      if (historyDelete == null) {
        break missingId;
      }

      // Found by ID anywhere under the root rather than by its position in the tree.
      id = R.id.history_lin01;
      LinearLayout historyLin01 = ViewBindings.findChildViewById(rootView, id);
      if (historyLin01 == null) {
        break missingId;
      }

      id = R.id.history_local;
      Button historyLocal = ViewBindings.findChildViewById(rootView, id);
      if (historyLocal == null) {
        break missingId;
      }

      id = R.id.history_ocr;
      RadioButton historyOcr = ViewBindings.findChildViewById(rootView, id);
      if (historyOcr == null) {
        break missingId;
      }

      id = R.id.history_pic;
      RadioButton historyPic = ViewBindings.findChildViewById(rootView, id);
      if (historyPic == null) {
        break missingId;
      }

      id = R.id.history_share;
      Button historyShare = ViewBindings.findChildViewById(rootView, id);
      if (historyShare == null) {
        break missingId;
      }

      id = R.id.history_titlebar;
      TitleBarView historyTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (historyTitlebar == null) {
        break missingId;
      }

      id = R.id.history_topng;
      RadioButton historyTopng = ViewBindings.findChildViewById(rootView, id);
      if (historyTopng == null) {
        break missingId;
      }

      id = R.id.history_type;
      RadioGroup historyType = ViewBindings.findChildViewById(rootView, id);
      if (historyType == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException, even after all
      // eleven lookups have succeeded.
      return new HistoryBinding((LinearLayout) rootView, historyAll, historyCustom, historyDelete,
          historyLin01, historyLocal, historyOcr, historyPic, historyShare, historyTitlebar,
          historyTopng, historyType);
    }
    // Resolves the numeric ID to its full name, so the message names the view rather than an
    // integer. An example is "com.pelletro.hoverscanning:id/history_type".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
