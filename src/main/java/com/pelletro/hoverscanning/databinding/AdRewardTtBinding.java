/*
 * Wraps a layout whose LinearLayout root has no child views referenced by id, so the holder
 * exposes only the root. inflate builds the tree and bind wraps it directly, with no child
 * lookups.
 */
package com.pelletro.hoverscanning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelletro.hoverscanning.R;

public final class AdRewardTtBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private AdRewardTtBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdRewardTtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdRewardTtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ad_reward_tt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdRewardTtBinding bind(@NonNull View rootView) {
    // With no lookup that could fail, this check is what turns a null root into a
    // NullPointerException carrying the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new AdRewardTtBinding((LinearLayout) rootView);
  }
}
