/*
 * Binds a layout with a LinearLayout root and a FrameLayout fragment container. bind returns the
 * binding once the container is found below the root, and throws naming its ID otherwise.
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

public final class ActivityOcupacionCuadrasBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final FrameLayout fragmentContainer;

  private ActivityOcupacionCuadrasBinding(@NonNull LinearLayout rootView,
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
  public static ActivityOcupacionCuadrasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOcupacionCuadrasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the parent is used only for the root's layout parameters; attachment is done by
    // addView below and needs a non-null parent.
    View root = inflater.inflate(R_2.layout.activity_ocupacion_cuadras, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOcupacionCuadrasBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    LinearLayout container = (LinearLayout) rootView;

    // container is the root, cast before this point, so it needs no lookup and cannot be missing;
    // only the fragment container can send control past the block.
    int id;
    missingId: {
      id = R_2.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // The root is passed twice, once as root and once as container, so getRoot and container
      // refer to the same view.
      return new ActivityOcupacionCuadrasBinding((LinearLayout) rootView, container,
          fragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
