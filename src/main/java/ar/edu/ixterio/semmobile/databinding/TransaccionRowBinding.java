/*
 * Gives typed access to the transaccion_row layout, whose root is a LinearLayoutCompat. It exposes
 * an operation-type image, three text views for date-time, amount and operation name, and
 * transaccion, which is the root itself. inflate creates the views and calls bind. bind searches
 * the required children in a fixed order, stops at the first one missing and throws with its
 * resource name. An instance exists only when all four children were found.
 */
package ar.edu.ixterio.semmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ar.edu.ixterio.semmobile.R_2;

public final class TransaccionRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivTipoOperacion;

  @NonNull
  public final LinearLayoutCompat transaccion;

  @NonNull
  public final TextView tvFechaHora;

  @NonNull
  public final TextView tvMonto;

  @NonNull
  public final TextView tvNombreOperacion;

  private TransaccionRowBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView ivTipoOperacion, @NonNull LinearLayoutCompat transaccion,
      @NonNull TextView tvFechaHora, @NonNull TextView tvMonto,
      @NonNull TextView tvNombreOperacion) {
    this.rootView = rootView;
    this.ivTipoOperacion = ivTipoOperacion;
    this.transaccion = transaccion;
    this.tvFechaHora = tvFechaHora;
    this.tvMonto = tvMonto;
    this.tvNombreOperacion = tvNombreOperacion;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static TransaccionRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransaccionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can derive layout params; the addView below performs
    // the attachment and needs a non-null parent.
    View root = inflater.inflate(R_2.layout.transaccion_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransaccionRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Order is iv_tipo_operacion, the root cast, tv_fecha_hora, tv_monto, then
    // tv_nombre_operacion. If only tv_monto is absent, id was last set to tv_monto, so the error
    // names it and tv_nombre_operacion is never searched.
    missingId: {
      id = R_2.id.iv_tipo_operacion;
      ImageView ivTipoOperacion = ViewBindings.findChildViewById(rootView, id);
      if (ivTipoOperacion == null) {
        break missingId;
      }

      // The root cast comes after the first lookup, so a wrongly typed root only throws
      // ClassCastException once iv_tipo_operacion has been found. transaccion and rootView are the
      // same object.
      LinearLayoutCompat transaccion = (LinearLayoutCompat) rootView;

      id = R_2.id.tv_fecha_hora;
      TextView tvFechaHora = ViewBindings.findChildViewById(rootView, id);
      if (tvFechaHora == null) {
        break missingId;
      }

      id = R_2.id.tv_monto;
      TextView tvMonto = ViewBindings.findChildViewById(rootView, id);
      if (tvMonto == null) {
        break missingId;
      }

      id = R_2.id.tv_nombre_operacion;
      TextView tvNombreOperacion = ViewBindings.findChildViewById(rootView, id);
      if (tvNombreOperacion == null) {
        break missingId;
      }

      // The constructor takes the root twice, once as rootView and once as transaccion, and the
      // cast here repeats the earlier check.
      return new TransaccionRowBinding((LinearLayoutCompat) rootView, ivTipoOperacion, transaccion,
          tvFechaHora, tvMonto, tvNombreOperacion);
    }
    // The message uses the resource name of the last id assigned before the break, not the Java
    // field name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
