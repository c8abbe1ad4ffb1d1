/*
 * Binds an estacionamiento_row layout to typed fields: a LinearLayout root, exposed both through
 * getRoot and as estacionamientoMultiple, and four TextViews found by id beneath it. inflate
 * creates the view and hands it to bind. bind looks up each required child in a fixed order and
 * either builds the binding or throws, naming the first id it could not find.
 */
package ar.edu.ixterio.semmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ar.edu.ixterio.semmobile.R_2;

public final class EstacionamientoRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout estacionamientoMultiple;

  @NonNull
  public final TextView inicioText;

  @NonNull
  public final TextView patenteText;

  @NonNull
  public final TextView sensorText;

  @NonNull
  public final TextView zonaText;

  private EstacionamientoRowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout estacionamientoMultiple, @NonNull TextView inicioText,
      @NonNull TextView patenteText, @NonNull TextView sensorText, @NonNull TextView zonaText) {
    this.rootView = rootView;
    this.estacionamientoMultiple = estacionamientoMultiple;
    this.inicioText = inicioText;
    this.patenteText = patenteText;
    this.sensorText = sensorText;
    this.zonaText = zonaText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EstacionamientoRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EstacionamientoRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets parent supply layout params without adding the view; the explicit
    // addView below does the adding, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R_2.layout.estacionamiento_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EstacionamientoRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root itself is this field, so a root that is not a LinearLayout fails here with a
      // ClassCastException before any id is checked.
      LinearLayout estacionamientoMultiple = (LinearLayout) rootView;
      id = R_2.id.inicio_text;
      TextView inicioText = ViewBindings.findChildViewById(rootView, id);
      if (inicioText == null) {
        break missingId;
      }

      id = R_2.id.patente_text;
      TextView patenteText = ViewBindings.findChildViewById(rootView, id);
      if (patenteText == null) {
        break missingId;
      }

      id = R_2.id.sensor_text;
      TextView sensorText = ViewBindings.findChildViewById(rootView, id);
      if (sensorText == null) {
        break missingId;
      }

      id = R_2.id.zona_text;
      TextView zonaText = ViewBindings.findChildViewById(rootView, id);
      if (zonaText == null) {
        break missingId;
      }

      return new EstacionamientoRowBinding((LinearLayout) rootView, estacionamientoMultiple,
          inicioText, patenteText, sensorText, zonaText);
    }
    // id still holds the last id tried, which is the missing one; for example, if both
    // patente_text and zona_text are absent, the message names patente_text because it is checked
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
