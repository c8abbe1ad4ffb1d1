/*
 * Binds the views of the activity_comprar_credito_mercado_pago layout, an amount form plus an
 * email field with its label, to typed final fields. inflate creates the view tree and passes it
 * to bind. bind finds each required child by id and either builds the binding or throws, naming
 * the first view it could not find. The private constructor means bind is the only source of
 * instances, so no public field is ever null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ar.edu.ixterio.semmobile.R_2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityComprarCreditoMercadoPagoBinding implements ViewBinding {
  /**
   * The root given to bind, cast to LinearLayout and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, because bind assigns the root itself here instead of
   * searching for a child.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ScrollView ctaCteForm;

  /**
   * The email input. emailInputLayout wraps it and emailTxt is a separate TextView, and all three
   * must exist in the layout or bind throws.
   */
  @NonNull
  public final TextInputEditText emailEditText;

  @NonNull
  public final TextInputLayout emailInputLayout;

  @NonNull
  public final TextView emailTxt;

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

  private ActivityComprarCreditoMercadoPagoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull ScrollView ctaCteForm,
      @NonNull TextInputEditText emailEditText, @NonNull TextInputLayout emailInputLayout,
      @NonNull TextView emailTxt, @NonNull LinearLayout formTransaccion,
      @NonNull MaterialButton iniciarButton, @NonNull TextInputEditText montoEditText,
      @NonNull TextInputLayout montoInputLayout, @NonNull TextView textAvisoCarga) {
    this.rootView = rootView;
    this.container = container;
    this.ctaCteForm = ctaCteForm;
    this.emailEditText = emailEditText;
    this.emailInputLayout = emailInputLayout;
    this.emailTxt = emailTxt;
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
  public static ActivityComprarCreditoMercadoPagoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must add the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComprarCreditoMercadoPagoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to create layout params, and the root is attached afterwards if
    // requested. A null parent with attachToParent true makes addView throw NullPointerException.
    View root = inflater.inflate(R_2.layout.activity_comprar_credito_mercado_pago, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityComprarCreditoMercadoPagoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // The cast happens before any lookup, so a non-LinearLayout root throws ClassCastException
      // before any missing-id check runs.
      LinearLayout container = (LinearLayout) rootView;

      // Nine lookups follow in field order, each setting id first. For example, if email_txt and
      // monto_edit_text are both missing, email_txt is checked earlier and is the one reported.
      id = R_2.id.cta_cte_form;
      ScrollView ctaCteForm = ViewBindings.findChildViewById(rootView, id);
      if (ctaCteForm == null) {
        break missingId;
      }

      id = R_2.id.email_edit_text;
      TextInputEditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R_2.id.email_input_layout;
      TextInputLayout emailInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailInputLayout == null) {
        break missingId;
      }

      id = R_2.id.email_txt;
      TextView emailTxt = ViewBindings.findChildViewById(rootView, id);
      if (emailTxt == null) {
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

      // Reached only after all nine views were found. The root goes in as both rootView and
      // container.
      return new ActivityComprarCreditoMercadoPagoBinding((LinearLayout) rootView, container,
          ctaCteForm, emailEditText, emailInputLayout, emailTxt, formTransaccion, iniciarButton,
          montoEditText, montoInputLayout, textAvisoCarga);
    }
    // getResourceName turns the id of the failed lookup into package:id/entry, so the message
    // gives the full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
