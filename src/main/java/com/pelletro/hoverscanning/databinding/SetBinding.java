/*
 * Binds the set layout to a Button, a RoundedImageView, a RecyclerView and a TextView. inflate
 * creates the tree from R.layout.set and always hands it to bind. bind resolves the four IDs in
 * order and throws with the resource name of the first one that is absent. The root must be a
 * LinearLayout, and the binding keeps only references, setting no content on any of the views.
 */
package com.pelletro.hoverscanning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelletro.hoverscanning.R;
import com.youyi.yyviewsdklibrary.View.roundedimageview.RoundedImageView;

public final class SetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button setB1;

  @NonNull
  public final RoundedImageView setImage;

  @NonNull
  public final RecyclerView setItems;

  @NonNull
  public final TextView setLogin;

  /**
   * Private, so bind is the only way to build a binding. Its four views have already been checked
   * for null.
   */
  private SetBinding(@NonNull LinearLayout rootView, @NonNull Button setB1,
      @NonNull RoundedImageView setImage, @NonNull RecyclerView setItems,
      @NonNull TextView setLogin) {
    this.rootView = rootView;
    this.setB1 = setB1;
    this.setImage = setImage;
    this.setItems = setItems;
    this.setLogin = setLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is returned detached and has no parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates against the parent so the root gets matching layout parameters, but does not attach
    // it at this point.
    View root = inflater.inflate(R.layout.set, parent, false);
    // parent must be non-null when attachToParent is true. The view stays attached even if bind
    // then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // set_b1 is looked up first, so it is the one reported when it and later views are all
      // missing.
      id = R.id.set_b1;
      Button setB1 = ViewBindings.findChildViewById(rootView, id);
      if (setB1 == null) {
        break missingId;
      }

      id = R.id.set_image;
      RoundedImageView setImage = ViewBindings.findChildViewById(rootView, id);
      if (setImage == null) {
        break missingId;
      }

      id = R.id.set_items;
      RecyclerView setItems = ViewBindings.findChildViewById(rootView, id);
      if (setItems == null) {
        break missingId;
      }

      id = R.id.set_login;
      TextView setLogin = ViewBindings.findChildViewById(rootView, id);
      if (setLogin == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException for any other root type, after all four
      // children were found.
      return new SetBinding((LinearLayout) rootView, setB1, setImage, setItems, setLogin);
    }
    // Converts the failing id into a readable name for the message, such as
    // "com.pelletro.hoverscanning:id/set_login".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
