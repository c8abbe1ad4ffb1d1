/*
 * Gives typed access to the operacion_transaccion_row layout: a LinearLayout root that is also
 * exposed as transaccion, plus date-time and operation-type text views. inflate creates the views
 * and calls bind. bind checks the two text views in order and throws naming the first one that is
 * missing.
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

public final class OperacionTransaccionRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout transaccion;

  @NonNull
  public final TextView tvFechaHora;

  @NonNull
  public final TextView tvTipoOperacion;

  private OperacionTransaccionRowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout transaccion, @NonNull TextView tvFechaHora,
      @NonNull TextView tvTipoOperacion) {
    this.rootView = rootView;
    this.transaccion = transaccion;
    this.tvFechaHora = tvFechaHora;
    this.tvTipoOperacion = tvTipoOperacion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OperacionTransaccionRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OperacionTransaccionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; attachment is done by the addView below.
    View root = inflater.inflate(R_2.layout.operacion_transaccion_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OperacionTransaccionRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The root cast happens before id is assigned, so a root that is not a LinearLayout throws
      // ClassCastException before any lookup runs. transaccion and rootView are the same object.
      LinearLayout transaccion = (LinearLayout) rootView;

      // tv_fecha_hora is checked first; if it is missing, tv_tipo_operacion is never searched and
      // the error names tv_fecha_hora.
      id = R_2.id.tv_fecha_hora;
      TextView tvFechaHora = ViewBindings.findChildViewById(rootView, id);
      if (tvFechaHora == null) {
        break missingId;
      }

      id = R_2.id.tv_tipo_operacion;
      TextView tvTipoOperacion = ViewBindings.findChildViewById(rootView, id);
      if (tvTipoOperacion == null) {
        break missingId;
      }

      // The root is cast again here for the private field; it was already checked by the earlier
      // cast.
      return new OperacionTransaccionRowBinding((LinearLayout) rootView, transaccion, tvFechaHora,
          tvTipoOperacion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The error names the resource of the failing id, not the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
