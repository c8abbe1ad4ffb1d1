/*
 * Binds the activity_estado_infraccion_pim layout to a LinearLayout root and the ScrollView with
 * id pago_infraccion_form. Every instance is built in bind, which the inflate overloads call after
 * inflating, so the form field is never null.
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

public final class ActivityEstadoInfraccionPimBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollView pagoInfraccionForm;

  private ActivityEstadoInfraccionPimBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollView pagoInfraccionForm) {
    this.rootView = rootView;
    this.pagoInfraccionForm = pagoInfraccionForm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEstadoInfraccionPimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEstadoInfraccionPimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params only, and a true attachToParent is handled by addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R_2.layout.activity_estado_infraccion_pim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEstadoInfraccionPimBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is kept outside the block so the failure path can still read it.
      id = R_2.id.pago_infraccion_form;
      ScrollView pagoInfraccionForm = ViewBindings.findChildViewById(rootView, id);
      if (pagoInfraccionForm == null) {
        break missingId;
      }

      // The root is cast here, after the lookup, so a missing form is reported before any type
      // mismatch.
      return new ActivityEstadoInfraccionPimBinding((LinearLayout) rootView, pagoInfraccionForm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
