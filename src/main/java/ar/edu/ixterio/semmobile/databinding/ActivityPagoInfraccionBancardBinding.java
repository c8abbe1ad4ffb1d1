/*
 * Holds typed references to the views of the Bancard infraction payment layout, so callers can
 * reach them without repeated id lookups. Callers get an instance from inflate, which builds the
 * view tree from the layout resource and hands its root to bind, or by calling bind on a tree that
 * already exists. bind looks up each required view below the root in a fixed order and throws if
 * one is missing, so a constructed binding has no null fields. The root must be a LinearLayout,
 * because it is cast to that type and stored both as the root and as container.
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

public final class ActivityPagoInfraccionBancardBinding implements ViewBinding {
  /**
   * Same object as container. It is returned by getRoot and kept private, so callers reach it only
   * through the ViewBinding contract.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView acta;

  /**
   * Each text field is bound as a pair: the TextInputEditText that holds the typed value, and the
   * TextInputLayout around it, which in the Material library carries the hint and error text.
   */
  @NonNull
  public final TextInputEditText cedulaNombreApellidoEditText;

  @NonNull
  public final TextInputLayout cedulaNombreApellidoInputLayout;

  @NonNull
  public final TextInputEditText cedulaNumeroEditText;

  @NonNull
  public final TextInputLayout cedulaNumeroInputLayout;

  /**
   * Not looked up by id: bind casts the root view itself into this field, so it is the same object
   * that getRoot returns.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextInputEditText emailEditText;

  @NonNull
  public final TextInputLayout emailInputLayout;

  /**
   * This field and pagoInfraccionForm are both ScrollViews found by id below the root, and they
   * are separate from the root LinearLayout.
   */
  @NonNull
  public final ScrollView facturacionLayout;

  @NonNull
  public final LinearLayout formTransaccion;

  @NonNull
  public final MaterialButton iniciarTokenButton;

  @NonNull
  public final MaterialButton iniciarVposButton;

  @NonNull
  public final LinearLayout layoutCedula;

  @NonNull
  public final LinearLayout layoutRuc;

  /**
   * Found by the id listTiposDocumento, which is written in camel case, unlike the snake-case ids
   * used elsewhere in this layout.
   */
  @NonNull
  public final Spinner listTiposDocumento;

  @NonNull
  public final TextView monto;

  @NonNull
  public final ScrollView pagoInfraccionForm;

  @NonNull
  public final TextInputEditText rucDenominacionEditText;

  @NonNull
  public final TextInputLayout rucDenominacionInputLayout;

  @NonNull
  public final TextInputEditText rucDvEditText;

  @NonNull
  public final TextInputLayout rucDvInputLayout;

  @NonNull
  public final TextInputEditText rucNumeroEditText;

  @NonNull
  public final TextInputLayout rucNumeroInputLayout;

  @NonNull
  public final TextView textAvisoPago;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found. After rootView, the parameters follow the alphabetical order of the field names.
   */
  private ActivityPagoInfraccionBancardBinding(@NonNull LinearLayout rootView,
      @NonNull TextView acta, @NonNull TextInputEditText cedulaNombreApellidoEditText,
      @NonNull TextInputLayout cedulaNombreApellidoInputLayout,
      @NonNull TextInputEditText cedulaNumeroEditText,
      @NonNull TextInputLayout cedulaNumeroInputLayout, @NonNull LinearLayout container,
      @NonNull TextInputEditText emailEditText, @NonNull TextInputLayout emailInputLayout,
      @NonNull ScrollView facturacionLayout, @NonNull LinearLayout formTransaccion,
      @NonNull MaterialButton iniciarTokenButton, @NonNull MaterialButton iniciarVposButton,
      @NonNull LinearLayout layoutCedula, @NonNull LinearLayout layoutRuc,
      @NonNull Spinner listTiposDocumento, @NonNull TextView monto,
      @NonNull ScrollView pagoInfraccionForm, @NonNull TextInputEditText rucDenominacionEditText,
      @NonNull TextInputLayout rucDenominacionInputLayout, @NonNull TextInputEditText rucDvEditText,
      @NonNull TextInputLayout rucDvInputLayout, @NonNull TextInputEditText rucNumeroEditText,
      @NonNull TextInputLayout rucNumeroInputLayout, @NonNull TextView textAvisoPago) {
    this.rootView = rootView;
    this.acta = acta;
    this.cedulaNombreApellidoEditText = cedulaNombreApellidoEditText;
    this.cedulaNombreApellidoInputLayout = cedulaNombreApellidoInputLayout;
    this.cedulaNumeroEditText = cedulaNumeroEditText;
    this.cedulaNumeroInputLayout = cedulaNumeroInputLayout;
    this.container = container;
    this.emailEditText = emailEditText;
    this.emailInputLayout = emailInputLayout;
    this.facturacionLayout = facturacionLayout;
    this.formTransaccion = formTransaccion;
    this.iniciarTokenButton = iniciarTokenButton;
    this.iniciarVposButton = iniciarVposButton;
    this.layoutCedula = layoutCedula;
    this.layoutRuc = layoutRuc;
    this.listTiposDocumento = listTiposDocumento;
    this.monto = monto;
    this.pagoInfraccionForm = pagoInfraccionForm;
    this.rucDenominacionEditText = rucDenominacionEditText;
    this.rucDenominacionInputLayout = rucDenominacionInputLayout;
    this.rucDvEditText = rucDvEditText;
    this.rucDvInputLayout = rucDvInputLayout;
    this.rucNumeroEditText = rucNumeroEditText;
    this.rucNumeroInputLayout = rucNumeroInputLayout;
    this.textAvisoPago = textAvisoPago;
  }

  /**
   * Narrows the View return type of the ViewBinding interface to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPagoInfraccionBancardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout attributes have no parent to resolve against and the
    // view is not attached; the caller attaches getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPagoInfraccionBancardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given, because with true the inflater would
    // return the parent and bind would search the wrong view. Here the parent only supplies layout
    // parameters, and attaching is done below.
    View root = inflater.inflate(R_2.layout.activity_pago_infraccion_bancard, parent, false);
    if (attachToParent) {
      // parent may be null only when attachToParent is false; passing true with a null parent
      // throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPagoInfraccionBancardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labeled block turns each failed lookup into a jump past the return, so there is a single
    // throw site. id must be assigned before each lookup for the message to name the right view.
    missingId: {
      id = R_2.id.acta;
      TextView acta = ViewBindings.findChildViewById(rootView, id);
      if (acta == null) {
        break missingId;
      }

      id = R_2.id.cedula_nombre_apellido_edit_text;
      TextInputEditText cedulaNombreApellidoEditText = ViewBindings.findChildViewById(rootView, id);
      if (cedulaNombreApellidoEditText == null) {
        break missingId;
      }

      id = R_2.id.cedula_nombre_apellido_input_layout;
      TextInputLayout cedulaNombreApellidoInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (cedulaNombreApellidoInputLayout == null) {
        break missingId;
      }

      id = R_2.id.cedula_numero_edit_text;
      TextInputEditText cedulaNumeroEditText = ViewBindings.findChildViewById(rootView, id);
      if (cedulaNumeroEditText == null) {
        break missingId;
      }

      id = R_2.id.cedula_numero_input_layout;
      TextInputLayout cedulaNumeroInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (cedulaNumeroInputLayout == null) {
        break missingId;
      }

      // A cast with no lookup, placed in field order. If the root is not a LinearLayout, this
      // throws ClassCastException after the first five lookups, not the missing-view exception.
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

      id = R_2.id.facturacion_layout;
      ScrollView facturacionLayout = ViewBindings.findChildViewById(rootView, id);
      if (facturacionLayout == null) {
        break missingId;
      }

      id = R_2.id.form_transaccion;
      LinearLayout formTransaccion = ViewBindings.findChildViewById(rootView, id);
      if (formTransaccion == null) {
        break missingId;
      }

      id = R_2.id.iniciar_token_button;
      MaterialButton iniciarTokenButton = ViewBindings.findChildViewById(rootView, id);
      if (iniciarTokenButton == null) {
        break missingId;
      }

      id = R_2.id.iniciar_vpos_button;
      MaterialButton iniciarVposButton = ViewBindings.findChildViewById(rootView, id);
      if (iniciarVposButton == null) {
        break missingId;
      }

      id = R_2.id.layout_cedula;
      LinearLayout layoutCedula = ViewBindings.findChildViewById(rootView, id);
      if (layoutCedula == null) {
        break missingId;
      }

      id = R_2.id.layout_ruc;
      LinearLayout layoutRuc = ViewBindings.findChildViewById(rootView, id);
      if (layoutRuc == null) {
        break missingId;
      }

      id = R_2.id.listTiposDocumento;
      Spinner listTiposDocumento = ViewBindings.findChildViewById(rootView, id);
      if (listTiposDocumento == null) {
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

      id = R_2.id.ruc_denominacion_edit_text;
      TextInputEditText rucDenominacionEditText = ViewBindings.findChildViewById(rootView, id);
      if (rucDenominacionEditText == null) {
        break missingId;
      }

      id = R_2.id.ruc_denominacion_input_layout;
      TextInputLayout rucDenominacionInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (rucDenominacionInputLayout == null) {
        break missingId;
      }

      id = R_2.id.ruc_dv_edit_text;
      TextInputEditText rucDvEditText = ViewBindings.findChildViewById(rootView, id);
      if (rucDvEditText == null) {
        break missingId;
      }

      id = R_2.id.ruc_dv_input_layout;
      TextInputLayout rucDvInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (rucDvInputLayout == null) {
        break missingId;
      }

      id = R_2.id.ruc_numero_edit_text;
      TextInputEditText rucNumeroEditText = ViewBindings.findChildViewById(rootView, id);
      if (rucNumeroEditText == null) {
        break missingId;
      }

      id = R_2.id.ruc_numero_input_layout;
      TextInputLayout rucNumeroInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (rucNumeroInputLayout == null) {
        break missingId;
      }

      id = R_2.id.text_aviso_pago;
      TextView textAvisoPago = ViewBindings.findChildViewById(rootView, id);
      if (textAvisoPago == null) {
        break missingId;
      }

      // Every local here passed a null check above, which backs the @NonNull fields. The root is
      // cast again for the rootView parameter, which yields the same object as container.
      return new ActivityPagoInfraccionBancardBinding((LinearLayout) rootView, acta,
          cedulaNombreApellidoEditText, cedulaNombreApellidoInputLayout, cedulaNumeroEditText,
          cedulaNumeroInputLayout, container, emailEditText, emailInputLayout, facturacionLayout,
          formTransaccion, iniciarTokenButton, iniciarVposButton, layoutCedula, layoutRuc,
          listTiposDocumento, monto, pagoInfraccionForm, rucDenominacionEditText,
          rucDenominacionInputLayout, rucDvEditText, rucDvInputLayout, rucNumeroEditText,
          rucNumeroInputLayout, textAvisoPago);
    }
    // Turns the failing numeric id into its full resource name, of the form package:type/entry, so
    // the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException to match the null lookup that caused it; callers never
    // receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
