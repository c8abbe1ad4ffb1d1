/*
 * Binds the activity_confirmar_compra_abono layout, whose LinearLayout root must contain a
 * FrameLayout with id comprar_abono_container. bind requires that one child and otherwise throws
 * naming its id. container is the root itself.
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

public final class ActivityConfirmarCompraAbonoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout comprarAbonoContainer;

  @NonNull
  public final LinearLayout container;

  private ActivityConfirmarCompraAbonoBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout comprarAbonoContainer, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.comprarAbonoContainer = comprarAbonoContainer;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfirmarCompraAbonoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfirmarCompraAbonoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root, which is attached afterwards only when
    // attachToParent is true; that case then needs a non-null parent.
    View root = inflater.inflate(R_2.layout.activity_confirmar_compra_abono, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfirmarCompraAbonoBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // With a single lookup, a break here can only mean comprar_abono_container was not found.
    missingId: {
      id = R_2.id.comprar_abono_container;
      FrameLayout comprarAbonoContainer = ViewBindings.findChildViewById(rootView, id);
      if (comprarAbonoContainer == null) {
        break missingId;
      }

      // The root doubles as container, so getRoot() and container return the same object. The cast
      // throws ClassCastException if the root is not a LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

      return new ActivityConfirmarCompraAbonoBinding((LinearLayout) rootView,
          comprarAbonoContainer, container);
    }
    // id still holds comprar_abono_container, the only id looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
