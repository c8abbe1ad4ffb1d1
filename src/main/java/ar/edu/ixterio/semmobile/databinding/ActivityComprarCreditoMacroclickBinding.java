/*
 * Binds the views of the activity_comprar_credito_macroclick layout, an amount form with a start
 * button and a notice text, to typed final fields. inflate builds the tree and passes it to bind.
 * bind resolves each child by id and either constructs the binding or throws with the name of the
 * first missing view. Since the constructor is private, every instance has all its fields
 * non-null.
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

public final class ActivityComprarCreditoMacroclickBinding implements ViewBinding {
  /**
   * Holds the root passed to bind, and getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the root view itself, not a looked-up child, so it is the same object as rootView.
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

  private ActivityComprarCreditoMacroclickBinding(@NonNull LinearLayout rootView,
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
  public static ActivityComprarCreditoMacroclickBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment, so the root has no layout params from a
    // parent until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComprarCreditoMacroclickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params, and attaching happens in the next step.
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R_2.layout.activity_comprar_credito_macroclick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityComprarCreditoMacroclickBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before any missing view can be reported.
      LinearLayout container = (LinearLayout) rootView;

      // From here on each miss breaks out, and the lookups run in field order. If cta_cte_form and
      // iniciar_button are both missing, cta_cte_form is the one reported.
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

      // Reached only when all five lookups found their views. The root fills both rootView and
      // container.
      return new ActivityComprarCreditoMacroclickBinding((LinearLayout) rootView, container,
          ctaCteForm, formTransaccion, iniciarButton, montoEditText, montoInputLayout,
          textAvisoCarga);
    }
    // The resource name comes back in the form package:id/entry, built from whichever id was set
    // last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
