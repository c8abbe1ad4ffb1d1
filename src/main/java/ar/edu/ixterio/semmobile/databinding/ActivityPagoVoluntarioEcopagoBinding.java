/*
 * Binds the activity_pago_voluntario_ecopago layout to six typed child views under a LinearLayout
 * root. inflate builds the tree and passes the root to bind. bind checks each id in a fixed order
 * and returns a binding with all of them, or throws naming the first one absent. It uses the same
 * ids for acta, monto, iniciar_button and pago_infraccion_form as the
 * activity_pago_infraccion_todo_pago binding, but has no name, address or contact fields.
 */
package ar.edu.ixterio.semmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ar.edu.ixterio.semmobile.R_2;

public final class ActivityPagoVoluntarioEcopagoBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view given to bind, after the cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView acta;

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
   * Only bind calls this, and only once all six lookups have succeeded, so no field is ever null.
   */
  private ActivityPagoVoluntarioEcopagoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView acta, @NonNull LinearLayout formTransaccion,
      @NonNull AppCompatButton iniciarButton, @NonNull TextView monto,
      @NonNull ScrollView pagoInfraccionForm, @NonNull TextView textAvisoPago) {
    this.rootView = rootView;
    this.acta = acta;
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
  public static ActivityPagoVoluntarioEcopagoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true. Otherwise it only supplies layout params
   * to the inflater, which never attaches on its own.
   */
  @NonNull
  public static ActivityPagoVoluntarioEcopagoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R_2.layout.activity_pago_voluntario_ecopago, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is set before each search, so when a lookup fails, the break leaves id naming that view.
   * With acta and form_transaccion present but iniciar_button absent, the message names
   * iniciar_button, and monto and the later ids go unchecked.
   */
  @NonNull
  public static ActivityPagoVoluntarioEcopagoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R_2.id.acta;
      TextView acta = ViewBindings.findChildViewById(rootView, id);
      if (acta == null) {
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

      // The cast happens only here, after all six lookups, so a missing view is reported ahead of
      // a wrong root type.
      return new ActivityPagoVoluntarioEcopagoBinding((LinearLayout) rootView, acta, formTransaccion,
          iniciarButton, monto, pagoInfraccionForm, textAvisoPago);
    }
    // getResourceName gives the readable package:type/entry form of the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
