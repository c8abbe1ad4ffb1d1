/*
 * Wraps the activity_estado_infraccion_provincia_net layout, which has a LinearLayout root and a
 * ScrollView with id pago_infraccion_form. The inflate overloads create the view tree and hand it
 * to bind, which returns a binding when the form is found and otherwise throws with the missing
 * id's resource name.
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

public final class ActivityEstadoInfraccionProvinciaNetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollView pagoInfraccionForm;

  private ActivityEstadoInfraccionProvinciaNetBinding(@NonNull LinearLayout rootView,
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
  public static ActivityEstadoInfraccionProvinciaNetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, leaving the caller to place getRoot in a window or
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEstadoInfraccionProvinciaNetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R_2.layout.activity_estado_infraccion_provincia_net, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEstadoInfraccionProvinciaNetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R_2.id.pago_infraccion_form;
      ScrollView pagoInfraccionForm = ViewBindings.findChildViewById(rootView, id);
      // A null form jumps past the return to the error path below.
      if (pagoInfraccionForm == null) {
        break missingId;
      }

      return new ActivityEstadoInfraccionProvinciaNetBinding((LinearLayout) rootView,
          pagoInfraccionForm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the resource name of the id that could not be found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
