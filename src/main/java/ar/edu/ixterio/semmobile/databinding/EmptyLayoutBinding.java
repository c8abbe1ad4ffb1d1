/*
 * Binds the empty_layout, exposing its root LinearLayout both through getRoot and as emptyLayout.
 * Neither inflate nor bind searches for children, so the only checks are the null guard and the
 * cast of the root.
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

public final class EmptyLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout emptyLayout;

  private EmptyLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout emptyLayout) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R_2.layout.empty_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyLayoutBinding bind(@NonNull View rootView) {
    // A null argument fails here with the message rootView rather than with a missing-view
    // message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // emptyLayout is the root itself, not a child found by id, so it and getRoot() are always the
    // same instance.
    LinearLayout emptyLayout = (LinearLayout) rootView;

    return new EmptyLayoutBinding((LinearLayout) rootView, emptyLayout);
  }
}
