/*
 * Binds the activity_patentes layout: a LinearLayout root holding a CoordinatorLayout, a ListView
 * and a FloatingActionButton. inflate builds the tree and hands the root to bind. bind checks the
 * three ids in order and throws, naming the first one missing. container is the root itself, not a
 * looked-up child.
 */
package ar.edu.ixterio.semmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ar.edu.ixterio.semmobile.R_2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityPatentesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FloatingActionButton agregarPatenteButton;

  /**
   * The same object as rootView, set by casting the root rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final CoordinatorLayout contentFrame;

  @NonNull
  public final ListView patentesList;

  private ActivityPatentesBinding(@NonNull LinearLayout rootView,
      @NonNull FloatingActionButton agregarPatenteButton, @NonNull LinearLayout container,
      @NonNull CoordinatorLayout contentFrame, @NonNull ListView patentesList) {
    this.rootView = rootView;
    this.agregarPatenteButton = agregarPatenteButton;
    this.container = container;
    this.contentFrame = contentFrame;
    this.patentesList = patentesList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPatentesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPatentesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. The addView below attaches when asked for, and needs a
    // non-null parent.
    View root = inflater.inflate(R_2.layout.activity_patentes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPatentesBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R_2.id.agregarPatenteButton;
      FloatingActionButton agregarPatenteButton = ViewBindings.findChildViewById(rootView, id);
      if (agregarPatenteButton == null) {
        break missingId;
      }

      // This cast comes after the button lookup. A missing button is therefore reported as missing
      // even when the root is not a LinearLayout; otherwise a wrong root type throws
      // ClassCastException here.
      LinearLayout container = (LinearLayout) rootView;

      id = R_2.id.content_frame;
      CoordinatorLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R_2.id.patentes_list;
      ListView patentesList = ViewBindings.findChildViewById(rootView, id);
      if (patentesList == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. The root is cast again for the rootView
      // argument, so rootView and container are one object.
      return new ActivityPatentesBinding((LinearLayout) rootView, agregarPatenteButton, container,
          contentFrame, patentesList);
    }
    // id still holds the value set just before the failed lookup. For example, it is
    // R_2.id.content_frame when only the CoordinatorLayout is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
