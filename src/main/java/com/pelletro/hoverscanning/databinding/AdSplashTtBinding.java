/*
 * Binds the splash layout, a LinearLayout root with one FrameLayout child held as splashContainer.
 * Either inflate overload builds the views from the resource and passes the root to bind. bind
 * looks up the single child by id. If that child is absent, bind throws a NullPointerException
 * naming its resource id rather than returning a holder.
 */
package com.pelletro.hoverscanning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelletro.hoverscanning.R;

public final class AdSplashTtBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout splashContainer;

  private AdSplashTtBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout splashContainer) {
    this.rootView = rootView;
    this.splashContainer = splashContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdSplashTtBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent is given, so none is attached and none supplies layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdSplashTtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; it is added to by hand afterwards so root stays
    // the layout root. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.ad_splash_tt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdSplashTtBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Only one lookup, so a break here always means splash_container was not found.
    missingId: {
      id = R.id.splash_container;
      FrameLayout splashContainer = ViewBindings.findChildViewById(rootView, id);
      if (splashContainer == null) {
        break missingId;
      }

      // Cast requires the root to be a LinearLayout, otherwise ClassCastException.
      return new AdSplashTtBinding((LinearLayout) rootView, splashContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
