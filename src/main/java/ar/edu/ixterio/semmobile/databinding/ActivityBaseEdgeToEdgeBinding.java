/*
 * Wraps a layout whose only bound view is its CoordinatorLayout root, so bind does no child
 * lookups and just casts the root. inflate builds the tree from activity_base_edge_to_edge and
 * passes it to bind.
 */
package ar.edu.ixterio.semmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import ar.edu.ixterio.semmobile.R_2;

public final class ActivityBaseEdgeToEdgeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  private ActivityBaseEdgeToEdgeBinding(@NonNull CoordinatorLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseEdgeToEdgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseEdgeToEdgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R_2.layout.activity_base_edge_to_edge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseEdgeToEdgeBinding bind(@NonNull View rootView) {
    // With no child lookups there is no id to report, so a null root is rejected by hand, with the
    // parameter name as the message. A non-null root of another type fails at the cast below with
    // ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityBaseEdgeToEdgeBinding((CoordinatorLayout) rootView);
  }
}
