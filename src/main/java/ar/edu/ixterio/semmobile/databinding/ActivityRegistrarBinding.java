/*
 * Binds the activity_registrar layout: a LinearLayout root with a ConstraintLayout of ID
 * content_frame inside it. inflate creates the tree and hands it to bind, while bind on its own
 * can wrap a tree created elsewhere. In both paths the content_frame lookup must succeed, or a
 * NullPointerException naming that ID is thrown.
 */
package ar.edu.ixterio.semmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ar.edu.ixterio.semmobile.R_2;

public final class ActivityRegistrarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the root LinearLayout itself, so container and getRoot() return the same view.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ConstraintLayout contentFrame;

  private ActivityRegistrarBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull ConstraintLayout contentFrame) {
    this.rootView = rootView;
    this.container = container;
    this.contentFrame = contentFrame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegistrarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegistrarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R_2.layout.activity_registrar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegistrarBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, which names its ID.
    int id;
    missingId: {
      // Casting here throws ClassCastException if rootView is not a LinearLayout, before any child
      // lookup takes place.
      LinearLayout container = (LinearLayout) rootView;

      id = R_2.id.content_frame;
      ConstraintLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      return new ActivityRegistrarBinding((LinearLayout) rootView, container, contentFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
