/*
 * Wraps the progress_bar_layout layout, whose root is a FrameLayout exposed both by getRoot and by
 * the public progressBar field. bind does no id lookups: it checks for null and casts.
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

public final class ProgressBarLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout progressBar;

  private ProgressBarLayoutBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout progressBar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater borrows parent only for layout params; the addView below attaches the view and
    // fails on a null parent.
    View root = inflater.inflate(R_2.layout.progress_bar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressBarLayoutBinding bind(@NonNull View rootView) {
    // This is the only check in bind; a null root throws with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // progressBar is the root itself, so the two fields are the same object; the field is a
    // FrameLayout, not a progress widget.
    FrameLayout progressBar = (FrameLayout) rootView;

    return new ProgressBarLayoutBinding((FrameLayout) rootView, progressBar);
  }
}
