/*
 * Binds the activity_estado_infraccion_bancard layout and exposes its LinearLayout root twice,
 * through getRoot and through container, plus the ScrollView with id pago_infraccion_form. The
 * inflate overloads inflate the layout and then delegate to bind, which can also be called on a
 * view that is already inflated.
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

public final class ActivityEstadoInfraccionBancardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ScrollView pagoInfraccionForm;

  private ActivityEstadoInfraccionBancardBinding(@NonNull LinearLayout rootView,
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
  public static ActivityEstadoInfraccionBancardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is left unattached and gets no layout params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEstadoInfraccionBancardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R_2.layout.activity_estado_infraccion_bancard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEstadoInfraccionBancardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If the root is not a LinearLayout, this cast fails with ClassCastException before any
      // lookup runs.
      LinearLayout container = (LinearLayout) rootView;

      id = R_2.id.pago_infraccion_form;
      // findChildViewById searches inside rootView, and a null result leaves the labeled block
      // with id still set, which leads to the exception below.
      ScrollView pagoInfraccionForm = ViewBindings.findChildViewById(rootView, id);
      if (pagoInfraccionForm == null) {
        break missingId;
      }

      return new ActivityEstadoInfraccionBancardBinding((LinearLayout) rootView, container,
          pagoInfraccionForm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
