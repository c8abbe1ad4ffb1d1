/*
 * Binds the detalle_movimiento layout: a LinearLayout root holding two text views, detalle_text
 * and detalle_value, looked up by id. inflate creates the tree and routes it through bind, so both
 * inflate paths and direct bind calls share the same check that each view exists.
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

public final class DetalleMovimientoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView detalleText;

  @NonNull
  public final TextView detalleValue;

  private DetalleMovimientoBinding(@NonNull LinearLayout rootView, @NonNull TextView detalleText,
      @NonNull TextView detalleValue) {
    this.rootView = rootView;
    this.detalleText = detalleText;
    this.detalleValue = detalleValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetalleMovimientoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetalleMovimientoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R_2.layout.detalle_movimiento, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetalleMovimientoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // detalle_text is checked before detalle_value, so when both are missing the exception names
    // detalle_text.
    missingId: {
      id = R_2.id.detalle_text;
      TextView detalleText = ViewBindings.findChildViewById(rootView, id);
      if (detalleText == null) {
        break missingId;
      }

      id = R_2.id.detalle_value;
      TextView detalleValue = ViewBindings.findChildViewById(rootView, id);
      if (detalleValue == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups succeed, so a wrong root type
      // surfaces as ClassCastException only when the children are present.
      return new DetalleMovimientoBinding((LinearLayout) rootView, detalleText, detalleValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
