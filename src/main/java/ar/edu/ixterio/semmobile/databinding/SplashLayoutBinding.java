/*
 * Wraps the splash_layout layout, whose root LinearLayout is exposed both through getRoot and as
 * the public splashLayout field. bind checks for null and casts, and no child lookups take place.
 */
package ar.edu.ixterio.semmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ar.edu.ixterio.semmobile.R_2;

public final class SplashLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout splashLayout;

  private SplashLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout splashLayout) {
    this.rootView = rootView;
    this.splashLayout = splashLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater takes parent only for layout params; the addView below does the attaching and
    // requires parent to be non-null.
    View root = inflater.inflate(R_2.layout.splash_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashLayoutBinding bind(@NonNull View rootView) {
    // This is the only validation: a null root throws NullPointerException with the message
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // splashLayout is the root cast to LinearLayout, so both fields hold the same view; another
    // root type throws ClassCastException.
    LinearLayout splashLayout = (LinearLayout) rootView;

    return new SplashLayoutBinding((LinearLayout) rootView, splashLayout);
  }
}
