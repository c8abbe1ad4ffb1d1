/*
 * Wraps the activity_estado_infraccion_ecopago layout, which has a LinearLayout root and a
 * required ScrollView with id pago_infraccion_form. Every path to an instance goes through bind,
 * so a layout that lacks the form never yields a binding and raises an exception instead.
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

public final class ActivityEstadoInfraccionEcopagoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollView pagoInfraccionForm;

  private ActivityEstadoInfraccionEcopagoBinding(@NonNull LinearLayout rootView,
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
  public static ActivityEstadoInfraccionEcopagoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must place the root, for
    // example by passing getRoot to setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEstadoInfraccionEcopagoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R_2.layout.activity_estado_infraccion_ecopago, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEstadoInfraccionEcopagoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R_2.id.pago_infraccion_form;
      ScrollView pagoInfraccionForm = ViewBindings.findChildViewById(rootView, id);
      // A null lookup breaks out of the labeled block, skipping the constructor.
      if (pagoInfraccionForm == null) {
        break missingId;
      }

      return new ActivityEstadoInfraccionEcopagoBinding((LinearLayout) rootView, pagoInfraccionForm);
    }
    // Converts the numeric id into its resource name so the message names the view, not a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
