/*
 * Binds the views of the activity_comprar_credito_ecopago layout to typed final fields, so callers
 * can reach them without calling findViewById. inflate builds the view tree from the layout and
 * passes it to bind. bind looks up each required child by id and then either constructs the
 * binding or throws. The constructor is private, so bind is the only way to get an instance, and
 * every public field is non-null once one exists.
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

public final class ActivityComprarCreditoEcopagoBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout and returned by getRoot. It is the top of the
   * tree that all the other fields sit under.
   */
  @NonNull
  private final LinearLayout rootView;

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

  private ActivityComprarCreditoEcopagoBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollView ctaCteForm, @NonNull LinearLayout formTransaccion,
      @NonNull MaterialButton iniciarButton, @NonNull TextInputEditText montoEditText,
      @NonNull TextInputLayout montoInputLayout, @NonNull TextView textAvisoCarga) {
    this.rootView = rootView;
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
  public static ActivityComprarCreditoEcopagoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached, so the caller must add it itself, for
    // example through setContentView(getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComprarCreditoEcopagoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed here only so the inflater can build layout params for the root.
    // Attaching is done separately below, so the inflater always returns the layout root rather
    // than the parent. When attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R_2.layout.activity_comprar_credito_ecopago, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityComprarCreditoEcopagoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    // Lookups run in field order and the first miss wins. If both monto_edit_text and
    // text_aviso_carga are absent, only monto_edit_text is reported.
    missingId: {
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

      // Reached only when all six lookups found a view. The cast throws ClassCastException, not
      // the missing-view exception, if the layout root is not a LinearLayout.
      return new ActivityComprarCreditoEcopagoBinding((LinearLayout) rootView, ctaCteForm,
          formTransaccion, iniciarButton, montoEditText, montoInputLayout, textAvisoCarga);
    }
    // getResourceName returns the full name in the form package:id/entry, so the message carries
    // the package prefix as well as the entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
