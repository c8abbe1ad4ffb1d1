/*
 * Binds the views of the activity_comprar_credito_epago layout, which adds a payment-method
 * Spinner to the amount form, to typed final fields. inflate builds the tree from the layout and
 * passes it to bind. bind looks up each child by id and either constructs the binding or throws
 * with the name of the first missing view. Because the constructor is private, every instance
 * comes from bind with all fields non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ar.edu.ixterio.semmobile.R_2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityComprarCreditoEpagoBinding implements ViewBinding {
  /**
   * The view bind received, cast to LinearLayout. container holds this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner cmbMetodoPago;

  /**
   * This is not a separate child. bind assigns the root view itself here, so container and
   * getRoot() refer to one view.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ScrollView ctaCteForm;

  @NonNull
  public final LinearLayout formTransaccion;

  @NonNull
  public final MaterialButton iniciarButton;

  @NonNull
  public final TextInputEditText montoEditText;

  @NonNull
  public final TextInputLayout montoInputLayout;

  @NonNull
  public final TextView textAvisoCarga;

  private ActivityComprarCreditoEpagoBinding(@NonNull LinearLayout rootView,
      @NonNull Spinner cmbMetodoPago, @NonNull LinearLayout container,
      @NonNull ScrollView ctaCteForm, @NonNull LinearLayout formTransaccion,
      @NonNull MaterialButton iniciarButton, @NonNull TextInputEditText montoEditText,
      @NonNull TextInputLayout montoInputLayout, @NonNull TextView textAvisoCarga) {
    this.rootView = rootView;
    this.cmbMetodoPago = cmbMetodoPago;
    this.container = container;
    this.ctaCteForm = ctaCteForm;
    this.formTransaccion = formTransaccion;
    this.iniciarButton = iniciarButton;
    this.montoEditText = montoEditText;
    this.montoInputLayout = montoInputLayout;
    this.textAvisoCarga = textAvisoCarga;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityComprarCreditoEpagoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the result, so the caller decides where the root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComprarCreditoEpagoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and addView attaches the root afterwards. With
    // attachToParent true, a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R_2.layout.activity_comprar_credito_epago, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityComprarCreditoEpagoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    // cmb_metodo_pago is checked first. If the spinner and the button are both missing, the
    // exception names cmb_metodo_pago.
    missingId: {
      id = R_2.id.cmb_metodo_pago;
      Spinner cmbMetodoPago = ViewBindings.findChildViewById(rootView, id);
      if (cmbMetodoPago == null) {
        break missingId;
      }

      // This cast needs no lookup or null check. It runs only after the spinner was found, and it
      // throws ClassCastException rather than breaking out if the root is not a LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

      id = R_2.id.cta_cte_form;
      ScrollView ctaCteForm = ViewBindings.findChildViewById(rootView, id);
      if (ctaCteForm == null) {
        break missingId;
      }

      id = R_2.id.form_transaccion;
      LinearLayout formTransaccion = ViewBindings.findChildViewById(rootView, id);
      if (formTransaccion == null) {
        break missingId;
      }

      id = R_2.id.iniciar_button;
      MaterialButton iniciarButton = ViewBindings.findChildViewById(rootView, id);
      if (iniciarButton == null) {
        break missingId;
      }

      id = R_2.id.monto_edit_text;
      TextInputEditText montoEditText = ViewBindings.findChildViewById(rootView, id);
      if (montoEditText == null) {
        break missingId;
      }

      id = R_2.id.monto_input_layout;
      TextInputLayout montoInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (montoInputLayout == null) {
        break missingId;
      }

      id = R_2.id.text_aviso_carga;
      TextView textAvisoCarga = ViewBindings.findChildViewById(rootView, id);
      if (textAvisoCarga == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as container, so both fields hold the
      // same view.
      return new ActivityComprarCreditoEpagoBinding((LinearLayout) rootView, cmbMetodoPago,
          container, ctaCteForm, formTransaccion, iniciarButton, montoEditText, montoInputLayout,
          textAvisoCarga);
    }
    // id still holds the value set before the failed lookup. The message therefore names that view
    // as package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
