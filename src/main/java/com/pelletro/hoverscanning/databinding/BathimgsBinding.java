/*
 * Binds a layout whose RelativeLayout root holds two ImageViews, a TextView and a nested
 * RelativeLayout. The root itself is also exposed as a named field. Either inflate overload
 * produces the tree and bind resolves the children in field order. The first child that cannot be
 * found stops binding with a NullPointerException naming its id.
 */
package com.pelletro.hoverscanning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelletro.hoverscanning.R;

public final class BathimgsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgsImg;

  /**
   * Same object as the root returned by getRoot, because bind assigns the root to it rather than
   * searching for it.
   */
  @NonNull
  public final RelativeLayout imgsRela01;

  @NonNull
  public final TextView imgsTxt;

  @NonNull
  public final ImageView ivIng;

  @NonNull
  public final RelativeLayout uis;

  private BathimgsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgsImg,
      @NonNull RelativeLayout imgsRela01, @NonNull TextView imgsTxt, @NonNull ImageView ivIng,
      @NonNull RelativeLayout uis) {
    this.rootView = rootView;
    this.imgsImg = imgsImg;
    this.imgsRela01 = imgsRela01;
    this.imgsTxt = imgsTxt;
    this.ivIng = ivIng;
    this.uis = uis;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BathimgsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BathimgsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; when attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.bathimgs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BathimgsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so breaking out leaves it naming the view that returned null;
    // for example, if imgs_txt and uis are both absent, the error names imgs_txt because it is
    // searched first.
    missingId: {
      id = R.id.imgs_img;
      ImageView imgsImg = ViewBindings.findChildViewById(rootView, id);
      if (imgsImg == null) {
        break missingId;
      }

      // The root carries this view's id, and a child search would not return the root itself, so
      // the root is cast and used directly; no id is set and no break can happen here.
      RelativeLayout imgsRela01 = (RelativeLayout) rootView;

      id = R.id.imgs_txt;
      TextView imgsTxt = ViewBindings.findChildViewById(rootView, id);
      if (imgsTxt == null) {
        break missingId;
      }

      id = R.id.iv_ing;
      ImageView ivIng = ViewBindings.findChildViewById(rootView, id);
      if (ivIng == null) {
        break missingId;
      }

      id = R.id.uis;
      RelativeLayout uis = ViewBindings.findChildViewById(rootView, id);
      if (uis == null) {
        break missingId;
      }

      // Both this cast and the one for imgsRela01 throw ClassCastException if the root is not a
      // RelativeLayout.
      return new BathimgsBinding((RelativeLayout) rootView, imgsImg, imgsRela01, imgsTxt, ivIng,
          uis);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
