/*
 * Binds the activity_estado_infraccion_decidir layout to its LinearLayout root and to the
 * ScrollView with id pago_infraccion_form. Callers either use the inflate overloads, which end in
 * bind, or call bind on a view they already hold. Only the root and the form are kept, and there
 * is no container field.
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

public final class ActivityEstadoInfraccionDecidirBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollView pagoInfraccionForm;

  private ActivityEstadoInfraccionDecidirBinding(@NonNull LinearLayout rootView,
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
  public static ActivityEstadoInfraccionDecidirBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEstadoInfraccionDecidirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by hand after inflating, so a true value needs a non-null parent.
    View root = inflater.inflate(R_2.layout.activity_estado_infraccion_decidir, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEstadoInfraccionDecidirBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the lookup so the error path after the block can report which view was
      // missing.
      id = R_2.id.pago_infraccion_form;
      ScrollView pagoInfraccionForm = ViewBindings.findChildViewById(rootView, id);
      if (pagoInfraccionForm == null) {
        break missingId;
      }

      // The root is cast only after the form is found, so a root of the wrong type surfaces here
      // as ClassCastException and not as the missing-view error.
      return new ActivityEstadoInfraccionDecidirBinding((LinearLayout) rootView, pagoInfraccionForm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
