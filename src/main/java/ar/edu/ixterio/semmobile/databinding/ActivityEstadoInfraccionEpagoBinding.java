/*
 * Binds the activity_estado_infraccion_epago layout, whose LinearLayout root also serves as
 * container and whose ScrollView pago_infraccion_form must be present. Inflation always routes
 * through bind, so the missing-view check applies to both inflate overloads and to direct bind
 * calls.
 */
package ar.edu.ixterio.semmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ar.edu.ixterio.semmobile.R_2;

public final class ActivityEstadoInfraccionEpagoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the root itself, not a child, so this field and getRoot return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ScrollView pagoInfraccionForm;

  private ActivityEstadoInfraccionEpagoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull ScrollView pagoInfraccionForm) {
    this.rootView = rootView;
    this.container = container;
    this.pagoInfraccionForm = pagoInfraccionForm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEstadoInfraccionEpagoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEstadoInfraccionEpagoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params, and attachToParent is applied by
    // addView below.
    View root = inflater.inflate(R_2.layout.activity_estado_infraccion_epago, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEstadoInfraccionEpagoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      LinearLayout container = (LinearLayout) rootView;

      id = R_2.id.pago_infraccion_form;
      ScrollView pagoInfraccionForm = ViewBindings.findChildViewById(rootView, id);
      if (pagoInfraccionForm == null) {
        break missingId;
      }

      return new ActivityEstadoInfraccionEpagoBinding((LinearLayout) rootView, container,
          pagoInfraccionForm);
    }
    // This is reached only when the lookup returned null, and the id is mapped to a resource name
    // ending in id/pago_infraccion_form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
