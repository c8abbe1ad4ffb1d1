/*
 * Binds the views of the activity_pago_infraccion_todo_pago layout to typed fields, so callers
 * reach each one without searching by id. inflate builds the view tree and hands its root to bind.
 * bind looks up each of the 21 required child views in a fixed order and either returns a binding
 * holding all of them or throws, naming the first id it could not find. The constructor is private
 * and only bind calls it, so every instance has all its fields set. The root must be a
 * LinearLayout, because bind casts it.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityPagoInfraccionTodoPagoBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView acta;

  /**
   * Each text field is bound twice: once as the inner TextInputEditText and once as its
   * TextInputLayout wrapper. The two are separate fields with separate ids, and both must exist in
   * the layout.
   */
  @NonNull
  public final TextInputEditText apellidoEditText;

  @NonNull
  public final TextInputLayout apellidoInputLayout;

  @NonNull
  public final TextInputEditText calleEditText;

  @NonNull
  public final TextInputLayout calleInputLayout;

  @NonNull
  public final TextInputEditText celularEditText;

  @NonNull
  public final TextInputLayout celularInputLayout;

  @NonNull
  public final TextInputEditText ciudadEditText;

  @NonNull
  public final TextInputLayout ciudadInputLayout;

  /**
   * A Spinner rather than a text field, so its value comes from the selected item, not typed text.
   */
  @NonNull
  public final Spinner cmbProvincia;

  @NonNull
  public final TextInputEditText cpEditText;

  @NonNull
  public final TextInputLayout cpInputLayout;

  @NonNull
  public final TextInputEditText emailEditText;

  @NonNull
  public final TextInputLayout emailInputLayout;

  @NonNull
  public final LinearLayout formTransaccion;

  @NonNull
  public final AppCompatButton iniciarButton;

  @NonNull
  public final TextView monto;

  @NonNull
  public final TextInputEditText nombreEditText;

  @NonNull
  public final TextInputLayout nombreInputLayout;

  @NonNull
  public final ScrollView pagoInfraccionForm;

  @NonNull
  public final TextView textAvisoPago;

  /**
   * Only bind calls this, after every lookup has succeeded. The arguments follow field order, and
   * each must be the view found for the matching id.
   */
  private ActivityPagoInfraccionTodoPagoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView acta, @NonNull TextInputEditText apellidoEditText,
      @NonNull TextInputLayout apellidoInputLayout, @NonNull TextInputEditText calleEditText,
      @NonNull TextInputLayout calleInputLayout, @NonNull TextInputEditText celularEditText,
      @NonNull TextInputLayout celularInputLayout, @NonNull TextInputEditText ciudadEditText,
      @NonNull TextInputLayout ciudadInputLayout, @NonNull Spinner cmbProvincia,
      @NonNull TextInputEditText cpEditText, @NonNull TextInputLayout cpInputLayout,
      @NonNull TextInputEditText emailEditText, @NonNull TextInputLayout emailInputLayout,
      @NonNull LinearLayout formTransaccion, @NonNull AppCompatButton iniciarButton,
      @NonNull TextView monto, @NonNull TextInputEditText nombreEditText,
      @NonNull TextInputLayout nombreInputLayout, @NonNull ScrollView pagoInfraccionForm,
      @NonNull TextView textAvisoPago) {
    this.rootView = rootView;
    this.acta = acta;
    this.apellidoEditText = apellidoEditText;
    this.apellidoInputLayout = apellidoInputLayout;
    this.calleEditText = calleEditText;
    this.calleInputLayout = calleInputLayout;
    this.celularEditText = celularEditText;
    this.celularInputLayout = celularInputLayout;
    this.ciudadEditText = ciudadEditText;
    this.ciudadInputLayout = ciudadInputLayout;
    this.cmbProvincia = cmbProvincia;
    this.cpEditText = cpEditText;
    this.cpInputLayout = cpInputLayout;
    this.emailEditText = emailEditText;
    this.emailInputLayout = emailInputLayout;
    this.formTransaccion = formTransaccion;
    this.iniciarButton = iniciarButton;
    this.monto = monto;
    this.nombreEditText = nombreEditText;
    this.nombreInputLayout = nombreInputLayout;
    this.pagoInfraccionForm = pagoInfraccionForm;
    this.textAvisoPago = textAvisoPago;
  }

  /**
   * Returns the same object that was given to bind, so the whole bound tree hangs off it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivityPagoInfraccionTodoPagoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the attach step calls
   * parent.addView on it.
   */
  @NonNull
  public static ActivityPagoInfraccionTodoPagoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent.
    // The attach, when asked for, is done by the addView below, before binding.
    View root = inflater.inflate(R_2.layout.activity_pago_infraccion_todo_pago, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if the inflated tree lacks any required view, so a layout edit that drops or
    // renames one of these ids fails here at runtime.
    return bind(root);
  }

  /**
   * Each lookup assigns id before searching, so at a break, id holds the view that was missing.
   * Example: if acta is found but apellido_edit_text is not, the block breaks with id set to
   * R_2.id.apellido_edit_text, and none of the later 19 ids are checked.
   */
  @NonNull
  public static ActivityPagoInfraccionTodoPagoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R_2.id.acta;
      TextView acta = ViewBindings.findChildViewById(rootView, id);
      if (acta == null) {
        break missingId;
      }

      id = R_2.id.apellido_edit_text;
      TextInputEditText apellidoEditText = ViewBindings.findChildViewById(rootView, id);
      if (apellidoEditText == null) {
        break missingId;
      }

      id = R_2.id.apellido_input_layout;
      TextInputLayout apellidoInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (apellidoInputLayout == null) {
        break missingId;
      }

      id = R_2.id.calle_edit_text;
      TextInputEditText calleEditText = ViewBindings.findChildViewById(rootView, id);
      if (calleEditText == null) {
        break missingId;
      }

      id = R_2.id.calle_input_layout;
      TextInputLayout calleInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (calleInputLayout == null) {
        break missingId;
      }

      id = R_2.id.celular_edit_text;
      TextInputEditText celularEditText = ViewBindings.findChildViewById(rootView, id);
      if (celularEditText == null) {
        break missingId;
      }

      id = R_2.id.celular_input_layout;
      TextInputLayout celularInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (celularInputLayout == null) {
        break missingId;
      }

      id = R_2.id.ciudad_edit_text;
      TextInputEditText ciudadEditText = ViewBindings.findChildViewById(rootView, id);
      if (ciudadEditText == null) {
        break missingId;
      }

      id = R_2.id.ciudad_input_layout;
      TextInputLayout ciudadInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (ciudadInputLayout == null) {
        break missingId;
      }

      id = R_2.id.cmb_provincia;
      Spinner cmbProvincia = ViewBindings.findChildViewById(rootView, id);
      if (cmbProvincia == null) {
        break missingId;
      }

      id = R_2.id.cp_edit_text;
      TextInputEditText cpEditText = ViewBindings.findChildViewById(rootView, id);
      if (cpEditText == null) {
        break missingId;
      }

      id = R_2.id.cp_input_layout;
      TextInputLayout cpInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (cpInputLayout == null) {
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

      id = R_2.id.nombre_edit_text;
      TextInputEditText nombreEditText = ViewBindings.findChildViewById(rootView, id);
      if (nombreEditText == null) {
        break missingId;
      }

      id = R_2.id.nombre_input_layout;
      TextInputLayout nombreInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (nombreInputLayout == null) {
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

      // Reached only when all 21 lookups succeeded. The cast throws ClassCastException if the root
      // is not a LinearLayout; because it happens only here, a missing view is reported before a
      // wrong root type.
      return new ActivityPagoInfraccionTodoPagoBinding((LinearLayout) rootView, acta,
          apellidoEditText, apellidoInputLayout, calleEditText, calleInputLayout, celularEditText,
          celularInputLayout, ciudadEditText, ciudadInputLayout, cmbProvincia, cpEditText,
          cpInputLayout, emailEditText, emailInputLayout, formTransaccion, iniciarButton, monto,
          nombreEditText, nombreInputLayout, pagoInfraccionForm, textAvisoPago);
    }
    // getResourceName turns the int id into its readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so callers are not forced to catch it; one missing view
    // aborts the whole bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
