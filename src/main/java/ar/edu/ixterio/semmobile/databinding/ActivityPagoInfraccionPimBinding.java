/*
 * Binds the views of a payment-form layout that has a DNI input pair instead of email fields to
 * typed final fields. Both inflate methods end in bind, which performs seven id lookups in a fixed
 * order and builds the instance only when all of them are found; otherwise it throws, naming the
 * first missing id. Unlike the container-bearing layouts, no field aliases the root, and the root
 * is cast to LinearLayout only when the instance is built.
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

public final class ActivityPagoInfraccionPimBinding implements ViewBinding {
  /**
   * The only reference to the root, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView acta;

  /**
   * Paired with dniInputLayout below; bind requires both to exist, so a layout holding only one of
   * them fails to bind.
   */
  @NonNull
  public final TextInputEditText dniEditText;

  @NonNull
  public final TextInputLayout dniInputLayout;

  @NonNull
  public final LinearLayout formTransaccion;

  @NonNull
  public final AppCompatButton iniciarButton;

  @NonNull
  public final TextView monto;

  @NonNull
  public final ScrollView pagoInfraccionForm;

  private ActivityPagoInfraccionPimBinding(@NonNull LinearLayout rootView, @NonNull TextView acta,
      @NonNull TextInputEditText dniEditText, @NonNull TextInputLayout dniInputLayout,
      @NonNull LinearLayout formTransaccion, @NonNull AppCompatButton iniciarButton,
      @NonNull TextView monto, @NonNull ScrollView pagoInfraccionForm) {
    this.rootView = rootView;
    this.acta = acta;
    this.dniEditText = dniEditText;
    this.dniInputLayout = dniInputLayout;
    this.formTransaccion = formTransaccion;
    this.iniciarButton = iniciarButton;
    this.monto = monto;
    this.pagoInfraccionForm = pagoInfraccionForm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPagoInfraccionPimBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPagoInfraccionPimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; a non-null parent only supplies layout params.
    View root = inflater.inflate(R_2.layout.activity_pago_infraccion_pim, parent, false);
    // Requires a non-null parent when attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPagoInfraccionPimBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is updated before every lookup, so a break leaves it equal to the first id not found; any
    // later lookups are skipped.
    missingId: {
      id = R_2.id.acta;
      TextView acta = ViewBindings.findChildViewById(rootView, id);
      if (acta == null) {
        break missingId;
      }

      id = R_2.id.dni_edit_text;
      TextInputEditText dniEditText = ViewBindings.findChildViewById(rootView, id);
      if (dniEditText == null) {
        break missingId;
      }

      id = R_2.id.dni_input_layout;
      TextInputLayout dniInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (dniInputLayout == null) {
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

      // The unchecked cast happens only after all seven lookups have succeeded, so a missing view
      // is reported before a wrong root type would throw ClassCastException.
      return new ActivityPagoInfraccionPimBinding((LinearLayout) rootView, acta, dniEditText,
          dniInputLayout, formTransaccion, iniciarButton, monto, pagoInfraccionForm);
    }
    // Converts the failing id into its resource name for the message; for example, a missing
    // dni_input_layout after a found dni_edit_text is reported by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
