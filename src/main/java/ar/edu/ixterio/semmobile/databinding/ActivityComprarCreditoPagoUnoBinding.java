/*
 * Binds the views of the activity_comprar_credito_pago_uno layout, an amount form with a start
 * button and a notice text, to typed final fields. inflate builds the tree from the layout and
 * passes it to bind. bind resolves each child by id and either creates the binding or throws with
 * the name of the first missing view. The constructor is private, so every instance comes from
 * bind with all its fields set.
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

public final class ActivityComprarCreditoPagoUnoBinding implements ViewBinding {
  /**
   * Returned by getRoot. This is the view that bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a separate child: bind stores the root itself here, so it is identical to rootView.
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

  private ActivityComprarCreditoPagoUnoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull ScrollView ctaCteForm,
      @NonNull LinearLayout formTransaccion, @NonNull MaterialButton iniciarButton,
      @NonNull TextInputEditText montoEditText, @NonNull TextInputLayout montoInputLayout,
      @NonNull TextView textAvisoCarga) {
    this.rootView = rootView;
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
  public static ActivityComprarCreditoPagoUnoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated without parent layout params and
    // stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComprarCreditoPagoUnoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params, and attaching is a separate step below. If
    // attachToParent is true, parent must not be null or addView throws NullPointerException.
    View root = inflater.inflate(R_2.layout.activity_comprar_credito_pago_uno, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityComprarCreditoPagoUnoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // The cast runs first and throws ClassCastException on a non-LinearLayout root, before any
      // lookup can break out.
      LinearLayout container = (LinearLayout) rootView;

      // Each lookup sets id before searching, and the checks run in field order. If
      // form_transaccion and text_aviso_carga are both missing, form_transaccion is reported.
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

      // Reached only once all five lookups succeed. The same root fills both rootView and
      // container.
      return new ActivityComprarCreditoPagoUnoBinding((LinearLayout) rootView, container,
          ctaCteForm, formTransaccion, iniciarButton, montoEditText, montoInputLayout,
          textAvisoCarga);
    }
    // The id left from the failed lookup is resolved to its full name, package:id/entry, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
