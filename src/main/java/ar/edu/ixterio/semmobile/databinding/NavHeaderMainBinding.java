/*
 * Wraps the nav_header_main layout, a single FrameLayout. The root is exposed both through getRoot
 * and through the public headerLayout field. No children are looked up, so bind only checks for
 * null and casts.
 */
package ar.edu.ixterio.semmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ar.edu.ixterio.semmobile.R_2;

public final class NavHeaderMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout headerLayout;

  private NavHeaderMainBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout headerLayout) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only borrows parent for layout params; the explicit addView below attaches the
    // view, and a null parent fails there.
    View root = inflater.inflate(R_2.layout.nav_header_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderMainBinding bind(@NonNull View rootView) {
    // This null check is the only validation; there are no id lookups that could fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // headerLayout is the root itself, so both fields hold the same FrameLayout object; a root of
    // any other type throws ClassCastException here.
    FrameLayout headerLayout = (FrameLayout) rootView;

    return new NavHeaderMainBinding((FrameLayout) rootView, headerLayout);
  }
}
