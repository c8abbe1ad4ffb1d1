/*
 * Binds the views of one payment-form layout to typed final fields so callers can reach them
 * without repeated lookups. Both inflate methods end in bind, and callers with an already inflated
 * root can call bind directly. bind looks up each required child by id in a fixed order and builds
 * the instance only when all of them are found; otherwise it throws and names the first missing
 * id. The root must be a LinearLayout, and container refers to that same root rather than to a
 * looked-up child.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityPagoInfraccionMercadoPagoBinding implements ViewBinding {
  /**
   * Holds the same object as container; getRoot hands it out as the binding's root view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView acta;

  /**
   * Not a lookup result: bind assigns the root view itself here, so container and getRoot() return
   * the same instance.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextInputEditText emailEditText;

  @NonNull
  public final TextInputLayout emailInputLayout;

  @NonNull
  public final TextView emailTxt;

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

  private ActivityPagoInfraccionMercadoPagoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView acta, @NonNull LinearLayout container,
      @NonNull TextInputEditText emailEditText, @NonNull TextInputLayout emailInputLayout,
      @NonNull TextView emailTxt, @NonNull LinearLayout formTransaccion,
      @NonNull AppCompatButton iniciarButton, @NonNull TextView monto,
      @NonNull ScrollView pagoInfraccionForm, @NonNull TextView textAvisoPago) {
    this.rootView = rootView;
    this.acta = acta;
    this.container = container;
    this.emailEditText = emailEditText;
    this.emailInputLayout = emailInputLayout;
    this.emailTxt = emailTxt;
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
  public static ActivityPagoInfraccionMercadoPagoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params generated
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPagoInfraccionMercadoPagoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so attaching happens below; with a non-null
    // parent, the root still gets layout params generated from that parent.
    View root = inflater.inflate(R_2.layout.activity_pago_infraccion_mercado_pago, parent, false);
    // A true attachToParent needs a non-null parent, since a null parent makes addView throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a view is missing, the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPagoInfraccionMercadoPagoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the failing id; once
    // one lookup fails, none of the later ones run.
    missingId: {
      id = R_2.id.acta;
      TextView acta = ViewBindings.findChildViewById(rootView, id);
      if (acta == null) {
        break missingId;
      }

      // The cast is unchecked, so a root that is not a LinearLayout throws ClassCastException
      // here, but only after acta was found, so a missing acta is reported first.
      LinearLayout container = (LinearLayout) rootView;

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

      // Reached only when all nine lookups returned non-null views.
      return new ActivityPagoInfraccionMercadoPagoBinding((LinearLayout) rootView, acta, container,
          emailEditText, emailInputLayout, emailTxt, formTransaccion, iniciarButton, monto,
          pagoInfraccionForm, textAvisoPago);
    }
    // Turns the numeric id into its resource name, so the message is readable rather than a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // If acta and the email fields are found but email_txt is absent, the message names the
    // email_txt entry even when later views are missing too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
