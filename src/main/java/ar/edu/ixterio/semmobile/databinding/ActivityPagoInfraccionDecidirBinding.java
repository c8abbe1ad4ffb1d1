/*
 * Binds the views of the Decidir infraction payment layout to typed fields. inflate builds the
 * tree from the layout resource and passes its root to bind. bind looks up each required view
 * below the root in a fixed order and throws, naming the first view it cannot find. Unlike the
 * other payment bindings here, it has no container field, so the root is cast to LinearLayout only
 * when the binding is constructed.
 */
package ar.edu.ixterio.semmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ar.edu.ixterio.semmobile.R_2;

public final class ActivityPagoInfraccionDecidirBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView acta;

  @NonNull
  public final Spinner cmbMetodoPago;

  @NonNull
  public final LinearLayout formTransaccion;

  @NonNull
  public final AppCompatButton iniciarButton;

  @NonNull
  public final TextView monto;

  @NonNull
  public final ScrollView pagoInfraccionForm;

  @NonNull
  public final TextView textAvisoPago;

  /**
   * Private; only bind calls it, after every argument has passed its null check.
   */
  private ActivityPagoInfraccionDecidirBinding(@NonNull LinearLayout rootView,
      @NonNull TextView acta, @NonNull Spinner cmbMetodoPago,
      @NonNull LinearLayout formTransaccion, @NonNull AppCompatButton iniciarButton,
      @NonNull TextView monto, @NonNull ScrollView pagoInfraccionForm,
      @NonNull TextView textAvisoPago) {
    this.rootView = rootView;
    this.acta = acta;
    this.cmbMetodoPago = cmbMetodoPago;
    this.formTransaccion = formTransaccion;
    this.iniciarButton = iniciarButton;
    this.monto = monto;
    this.pagoInfraccionForm = pagoInfraccionForm;
    this.textAvisoPago = textAvisoPago;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPagoInfraccionDecidirBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not resolved against a parent and the view
    // is not attached; the caller attaches getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPagoInfraccionDecidirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root, not the parent, and bind
    // receives the view it expects. A given parent only supplies layout parameters.
    View root = inflater.inflate(R_2.layout.activity_pago_infraccion_decidir, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPagoInfraccionDecidirBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R_2.id.acta;
      TextView acta = ViewBindings.findChildViewById(rootView, id);
      if (acta == null) {
        break missingId;
      }

      id = R_2.id.cmb_metodo_pago;
      Spinner cmbMetodoPago = ViewBindings.findChildViewById(rootView, id);
      if (cmbMetodoPago == null) {
        break missingId;
      }

      id = R_2.id.form_transaccion;
      LinearLayout formTransaccion = ViewBindings.findChildViewById(rootView, id);
      if (formTransaccion == null) {
        break missingId;
      }

      id = R_2.id.iniciar_button;
      AppCompatButton iniciarButton = ViewBindings.findChildViewById(rootView, id);
      if (iniciarButton == null) {
        break missingId;
      }

      id = R_2.id.monto;
      TextView monto = ViewBindings.findChildViewById(rootView, id);
      if (monto == null) {
        break missingId;
      }

      id = R_2.id.pago_infraccion_form;
      ScrollView pagoInfraccionForm = ViewBindings.findChildViewById(rootView, id);
      if (pagoInfraccionForm == null) {
        break missingId;
      }

      id = R_2.id.text_aviso_pago;
      TextView textAvisoPago = ViewBindings.findChildViewById(rootView, id);
      if (textAvisoPago == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws ClassCastException, and only after all
      // seven lookups have succeeded.
      return new ActivityPagoInfraccionDecidirBinding((LinearLayout) rootView, acta, cmbMetodoPago,
          formTransaccion, iniciarButton, monto, pagoInfraccionForm, textAvisoPago);
    }
    // Converts the numeric id of the failed lookup into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
