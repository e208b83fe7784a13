/*
 * Binds a layout whose LinearLayout root holds a RadioButton. The holder exposes the root twice,
 * as getRoot and as chooseLin01, plus the radio button. inflate builds the views and bind finds
 * the radio button by id. bind throws a NullPointerException naming choose_radio01 when it is
 * absent.
 */
package com.pelletro.hoverscanning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelletro.hoverscanning.R;

public final class ChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView; bind assigns the root here instead of searching.
   */
  @NonNull
  public final LinearLayout chooseLin01;

  @NonNull
  public final RadioButton chooseRadio01;

  private ChooseBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout chooseLin01,
      @NonNull RadioButton chooseRadio01) {
    this.rootView = rootView;
    this.chooseLin01 = chooseLin01;
    this.chooseRadio01 = chooseRadio01;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is returned unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout root is what bind needs, so attaching is not delegated to the inflater; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is the view with this id, so it is cast rather than looked up; this needs no id
      // assignment because it cannot break out of the block.
      LinearLayout chooseLin01 = (LinearLayout) rootView;

      id = R.id.choose_radio01;
      // The only lookup that can fail, so any break leaves id set to choose_radio01.
      RadioButton chooseRadio01 = ViewBindings.findChildViewById(rootView, id);
      if (chooseRadio01 == null) {
        break missingId;
      }

      // A root that is not a LinearLayout has already thrown ClassCastException at the first cast
      // above.
      return new ChooseBinding((LinearLayout) rootView, chooseLin01, chooseRadio01);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
