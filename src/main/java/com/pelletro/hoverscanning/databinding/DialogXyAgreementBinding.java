/*
 * Binds a dialog layout with a LinearLayout root holding several TextViews, one MyTexttview01 and
 * a CheckBox. The holder exposes each of these views through a final field. inflate turns the
 * resource into views and passes the root to bind. bind resolves all seven children by id before
 * the private constructor is called. A holder therefore either has every field set or is never
 * created, and a missing view surfaces as a NullPointerException naming its resource id.
 */
package com.pelletro.hoverscanning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelletro.hoverscanning.R;
import com.pelletro.mylibrary.CustomView.MyTexttview01;

public final class DialogXyAgreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView idContent;

  @NonNull
  public final MyTexttview01 msg;

  @NonNull
  public final CheckBox startDialog01Check01;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; only bind calls it, after every lookup has returned non-null.
   */
  private DialogXyAgreementBinding(@NonNull LinearLayout rootView, @NonNull TextView idContent,
      @NonNull MyTexttview01 msg, @NonNull CheckBox startDialog01Check01,
      @NonNull TextView textView10, @NonNull TextView tvCancel, @NonNull TextView tvSure,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.idContent = idContent;
    this.msg = msg;
    this.startDialog01Check01 = startDialog01Check01;
    this.textView10 = textView10;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogXyAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the dialog root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogXyAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets it supply layout params while attachToRoot false keeps root as the
    // layout's own root; the optional addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_xy_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogXyAgreementBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and stop at the first null, with id still holding that view's id;
    // for example, if tv_cancel and tv_sure are both missing, the message names tv_cancel since it
    // is checked first.
    missingId: {
      id = R.id.id_content;
      TextView idContent = ViewBindings.findChildViewById(rootView, id);
      if (idContent == null) {
        break missingId;
      }

      id = R.id.msg;
      // Found through the same generic lookup as the plain views; a view with this id that is not
      // a MyTexttview01 fails with ClassCastException at this assignment rather than with the
      // missing-id error.
      MyTexttview01 msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.start_dialog01_check01;
      CheckBox startDialog01Check01 = ViewBindings.findChildViewById(rootView, id);
      if (startDialog01Check01 == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new DialogXyAgreementBinding((LinearLayout) rootView, idContent, msg,
          startDialog01Check01, textView10, tvCancel, tvSure, tvTitle);
    }
    // Only reachable through a break, so id is always assigned here and getResourceName turns it
    // into the readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
