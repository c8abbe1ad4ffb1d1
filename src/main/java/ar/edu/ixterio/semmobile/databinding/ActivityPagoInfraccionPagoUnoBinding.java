/*
 * Binds the views of a smaller payment-form layout, one with no email fields, to typed final
 * fields. Both inflate methods end in bind, which performs six id lookups in a fixed order and
 * builds the instance only when every one succeeds; otherwise it throws, naming the first missing
 * id. The root must be a LinearLayout, and container is that same root.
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

public final class ActivityPagoInfraccionPagoUnoBinding implements ViewBinding {
  /**
   * Holds the same object as container and is returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView acta;

  /**
   * Set by bind to the root view itself, not found by id, so it aliases getRoot().
   */
  @NonNull
  public final LinearLayout container;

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

  private ActivityPagoInfraccionPagoUnoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView acta, @NonNull LinearLayout container,
      @NonNull LinearLayout formTransaccion, @NonNull AppCompatButton iniciarButton,
      @NonNull TextView monto, @NonNull ScrollView pagoInfraccionForm,
      @NonNull TextView textAvisoPago) {
    this.rootView = rootView;
    this.acta = acta;
    this.container = container;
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
  public static ActivityPagoInfraccionPagoUnoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no parent-generated layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPagoInfraccionPagoUnoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the branch below; a non-null parent still supplies layout params during
    // inflation.
    View root = inflater.inflate(R_2.layout.activity_pago_infraccion_pago_uno, parent, false);
    // attachToParent true with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPagoInfraccionPagoUnoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // After any break, id keeps the value of the lookup that failed, because each id is assigned
    // just before its search.
    missingId: {
      id = R_2.id.acta;
      TextView acta = ViewBindings.findChildViewById(rootView, id);
      if (acta == null) {
        break missingId;
      }

      // Unchecked cast: a non-LinearLayout root throws ClassCastException, though only after acta
      // has been found.
      LinearLayout container = (LinearLayout) rootView;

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

      // Reached only after all six lookups succeed.
      return new ActivityPagoInfraccionPagoUnoBinding((LinearLayout) rootView, acta, container,
          formTransaccion, iniciarButton, monto, pagoInfraccionForm, textAvisoPago);
    }
    // For example, if only monto is missing, id still holds the monto id and its resource name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
