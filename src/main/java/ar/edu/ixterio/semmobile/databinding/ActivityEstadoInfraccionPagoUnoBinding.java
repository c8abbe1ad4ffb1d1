/*
 * Wraps the activity_estado_infraccion_pago_uno layout: a LinearLayout root, which also serves as
 * container, and a required ScrollView with id pago_infraccion_form. Callers get an instance from
 * bind, either directly or through an inflate overload, and bind throws rather than return a
 * binding without the form.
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

public final class ActivityEstadoInfraccionPagoUnoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ScrollView pagoInfraccionForm;

  private ActivityEstadoInfraccionPagoUnoBinding(@NonNull LinearLayout rootView,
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
  public static ActivityEstadoInfraccionPagoUnoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the new root is neither attached nor given layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEstadoInfraccionPagoUnoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R_2.layout.activity_estado_infraccion_pago_uno, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEstadoInfraccionPagoUnoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Both container and the root argument below are the same rootView cast to LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

      id = R_2.id.pago_infraccion_form;
      ScrollView pagoInfraccionForm = ViewBindings.findChildViewById(rootView, id);
      // If the lookup yields null, the code breaks out so the shared error path can use the id set
      // above.
      if (pagoInfraccionForm == null) {
        break missingId;
      }

      return new ActivityEstadoInfraccionPagoUnoBinding((LinearLayout) rootView, container,
          pagoInfraccionForm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of id, which identifies the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
