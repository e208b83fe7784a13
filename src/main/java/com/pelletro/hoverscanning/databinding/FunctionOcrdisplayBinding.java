/*
 * Binds the function_ocrdisplay layout, whose root must be a LinearLayout, to six typed child
 * views: an EditText, an ImageView, a TitleBarView and three Buttons. Both inflate overloads build
 * the tree and hand it to bind. bind looks up each ID in turn and creates the binding only when
 * all six exist; otherwise it throws with the resource name of the missing view.
 */
package com.pelletro.hoverscanning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelletro.hoverscanning.R;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

public final class FunctionOcrdisplayBinding implements ViewBinding {
  /**
   * Returned by getRoot. This is the same view bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText ocrContent;

  @NonNull
  public final Button ocrCopy;

  @NonNull
  public final ImageView ocrImg;

  @NonNull
  public final Button ocrRenew;

  @NonNull
  public final Button ocrShare;

  @NonNull
  public final TitleBarView ocrTitlebar;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FunctionOcrdisplayBinding(@NonNull LinearLayout rootView, @NonNull EditText ocrContent,
      @NonNull Button ocrCopy, @NonNull ImageView ocrImg, @NonNull Button ocrRenew,
      @NonNull Button ocrShare, @NonNull TitleBarView ocrTitlebar) {
    this.rootView = rootView;
    this.ocrContent = ocrContent;
    this.ocrCopy = ocrCopy;
    this.ocrImg = ocrImg;
    this.ocrRenew = ocrRenew;
    this.ocrShare = ocrShare;
    this.ocrTitlebar = ocrTitlebar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FunctionOcrdisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FunctionOcrdisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with a real parent but false gives the root layout parameters from that parent
    // without attaching it. Attaching happens in the next step.
    View root = inflater.inflate(R.layout.function_ocrdisplay, parent, false);
    // parent must be non-null when attachToParent is true. The view is attached before bind, so it
    // stays attached if binding fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FunctionOcrdisplayBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // ocr_content is checked first. If it and other views are missing, only ocr_content appears
      // in the error.
      id = R.id.ocr_content;
      EditText ocrContent = ViewBindings.findChildViewById(rootView, id);
      if (ocrContent == null) {
        break missingId;
      }

      id = R.id.ocr_copy;
      Button ocrCopy = ViewBindings.findChildViewById(rootView, id);
      if (ocrCopy == null) {
        break missingId;
      }

      id = R.id.ocr_img;
      ImageView ocrImg = ViewBindings.findChildViewById(rootView, id);
      if (ocrImg == null) {
        break missingId;
      }

      id = R.id.ocr_renew;
      Button ocrRenew = ViewBindings.findChildViewById(rootView, id);
      if (ocrRenew == null) {
        break missingId;
      }

      id = R.id.ocr_share;
      Button ocrShare = ViewBindings.findChildViewById(rootView, id);
      if (ocrShare == null) {
        break missingId;
      }

      id = R.id.ocr_titlebar;
      TitleBarView ocrTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (ocrTitlebar == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all six lookups
      // have succeeded.
      return new FunctionOcrdisplayBinding((LinearLayout) rootView, ocrContent, ocrCopy, ocrImg,
          ocrRenew, ocrShare, ocrTitlebar);
    }
    // This is reached only through a break, with id left at the failed lookup. For a missing share
    // button the message ends with com.pelletro.hoverscanning:id/ocr_share.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
