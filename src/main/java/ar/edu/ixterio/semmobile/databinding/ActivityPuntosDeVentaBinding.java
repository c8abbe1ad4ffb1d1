/*
 * Builds a typed view holder for the activity_puntos_de_venta layout, whose root must be a
 * LinearLayout holding a FrameLayout with ID fragment_container. Both inflate methods lead into
 * bind. bind looks up that child and throws with its resource name if it is absent, so every
 * instance holds non-null views.
 */
package ar.edu.ixterio.semmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ar.edu.ixterio.semmobile.R_2;

public final class ActivityPuntosDeVentaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root view; bind fills it by casting rootView, not by an ID lookup.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final FrameLayout fragmentContainer;

  private ActivityPuntosDeVentaBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.container = container;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPuntosDeVentaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPuntosDeVentaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, if given, only supplies layout parameters here. Adding to it is done by hand below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R_2.layout.activity_puntos_de_venta, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPuntosDeVentaBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, which names its ID.
    int id;
    missingId: {
      LinearLayout container = (LinearLayout) rootView;

      id = R_2.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      return new ActivityPuntosDeVentaBinding((LinearLayout) rootView, container, fragmentContainer);
    }
    // id still holds the ID of the lookup that failed, here R_2.id.fragment_container, and
    // getResourceName turns it into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
