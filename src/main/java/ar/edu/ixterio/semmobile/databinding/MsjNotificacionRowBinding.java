/*
 * Gives typed access to the msj_notificacion_row layout: a LinearLayout root, two text views found
 * by id, and evento, which is the root itself under another name. inflate creates the view tree
 * and hands it to bind. bind checks the children in order and either builds the instance or throws
 * naming the first missing id.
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

public final class MsjNotificacionRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView detalleValue;

  @NonNull
  public final LinearLayout evento;

  @NonNull
  public final TextView fecha;

  private MsjNotificacionRowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView detalleValue, @NonNull LinearLayout evento, @NonNull TextView fecha) {
    this.rootView = rootView;
    this.detalleValue = detalleValue;
    this.evento = evento;
    this.fecha = fecha;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsjNotificacionRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsjNotificacionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only borrows parent for layout params; the explicit addView below does the
    // attaching when asked.
    View root = inflater.inflate(R_2.layout.msj_notificacion_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsjNotificacionRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // detalle_value is checked before fecha, so if both are absent the error names detalle_value.
    missingId: {
      id = R_2.id.detalle_value;
      TextView detalleValue = ViewBindings.findChildViewById(rootView, id);
      if (detalleValue == null) {
        break missingId;
      }

      // evento is not searched for: it is the root cast to LinearLayout, so evento and rootView
      // refer to the same view and id is not changed here.
      LinearLayout evento = (LinearLayout) rootView;

      id = R_2.id.fecha;
      TextView fecha = ViewBindings.findChildViewById(rootView, id);
      if (fecha == null) {
        break missingId;
      }

      return new MsjNotificacionRowBinding((LinearLayout) rootView, detalleValue, evento, fecha);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resource name of whichever id was last
    // assigned before the break.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
