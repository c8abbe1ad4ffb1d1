/*
 * Holds 24 public, final view references plus the root, all set once in the private constructor,
 * so a binding always reflects the tree it was built from. Both inflate methods load the layout
 * and pass its root to bind, and bind can also wrap a tree built elsewhere. bind looks up 23 child
 * ids in a fixed order and stops at the first one that is absent, throwing a NullPointerException
 * that names it. The 24th field, container, is the root itself. Edit texts and input layouts are
 * found under separate ids, and bind requires every one of them.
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

public final class ActivityComprarCreditoBancardBinding implements ViewBinding {
  /**
   * Same instance as container, because bind passes the cast root for both; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up under cedula_nombre_apellido_edit_text. The input layout field below is found under
   * its own id, not derived from this one.
   */
  @NonNull
  public final TextInputEditText cedulaNombreApellidoEditText;

  @NonNull
  public final TextInputLayout cedulaNombreApellidoInputLayout;

  @NonNull
  public final TextInputEditText cedulaNumeroEditText;

  @NonNull
  public final TextInputLayout cedulaNumeroInputLayout;

  @NonNull
  public final LinearLayout container;

  /**
   * Found under cta_cte_form. The other binding in this package uses the same id, but each lookup
   * searches only within its own root.
   */
  @NonNull
  public final ScrollView ctaCteForm;

  @NonNull
  public final TextInputEditText emailEditText;

  @NonNull
  public final TextInputLayout emailInputLayout;

  /**
   * A second ScrollView, found under facturacion_layout. Both ScrollView ids must be present and
   * of that class for bind to succeed.
   */
  @NonNull
  public final ScrollView facturacionLayout;

  @NonNull
  public final LinearLayout formTransaccion;

  /**
   * One of two MaterialButtons. bind fails if either button is absent.
   */
  @NonNull
  public final MaterialButton iniciarTokenButton;

  @NonNull
  public final MaterialButton iniciarVposButton;

  @NonNull
  public final LinearLayout layoutCedula;

  @NonNull
  public final LinearLayout layoutRuc;

  /**
   * The only Spinner here. Its id, listTiposDocumento, is camel case unlike the other ids, and
   * bind uses it exactly as named.
   */
  @NonNull
  public final Spinner listTiposDocumento;

  @NonNull
  public final TextInputEditText montoEditText;

  @NonNull
  public final TextInputLayout montoInputLayout;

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

  /**
   * This is the last lookup in bind, so it is reported missing only if all 22 earlier ids were
   * found.
   */
  @NonNull
  public final TextView textAvisoCarga;

  private ActivityComprarCreditoBancardBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText cedulaNombreApellidoEditText,
      @NonNull TextInputLayout cedulaNombreApellidoInputLayout,
      @NonNull TextInputEditText cedulaNumeroEditText,
      @NonNull TextInputLayout cedulaNumeroInputLayout, @NonNull LinearLayout container,
      @NonNull ScrollView ctaCteForm, @NonNull TextInputEditText emailEditText,
      @NonNull TextInputLayout emailInputLayout, @NonNull ScrollView facturacionLayout,
      @NonNull LinearLayout formTransaccion, @NonNull MaterialButton iniciarTokenButton,
      @NonNull MaterialButton iniciarVposButton, @NonNull LinearLayout layoutCedula,
      @NonNull LinearLayout layoutRuc, @NonNull Spinner listTiposDocumento,
      @NonNull TextInputEditText montoEditText, @NonNull TextInputLayout montoInputLayout,
      @NonNull TextInputEditText rucDenominacionEditText,
      @NonNull TextInputLayout rucDenominacionInputLayout, @NonNull TextInputEditText rucDvEditText,
      @NonNull TextInputLayout rucDvInputLayout, @NonNull TextInputEditText rucNumeroEditText,
      @NonNull TextInputLayout rucNumeroInputLayout, @NonNull TextView textAvisoCarga) {
    // Each argument is stored unchanged with no null check. The constructor is private, and bind
    // calls it only after every lookup has returned a view.
    this.rootView = rootView;
    this.cedulaNombreApellidoEditText = cedulaNombreApellidoEditText;
    this.cedulaNombreApellidoInputLayout = cedulaNombreApellidoInputLayout;
    this.cedulaNumeroEditText = cedulaNumeroEditText;
    this.cedulaNumeroInputLayout = cedulaNumeroInputLayout;
    this.container = container;
    this.ctaCteForm = ctaCteForm;
    this.emailEditText = emailEditText;
    this.emailInputLayout = emailInputLayout;
    this.facturacionLayout = facturacionLayout;
    this.formTransaccion = formTransaccion;
    this.iniciarTokenButton = iniciarTokenButton;
    this.iniciarVposButton = iniciarVposButton;
    this.layoutCedula = layoutCedula;
    this.layoutRuc = layoutRuc;
    this.listTiposDocumento = listTiposDocumento;
    this.montoEditText = montoEditText;
    this.montoInputLayout = montoInputLayout;
    this.rucDenominacionEditText = rucDenominacionEditText;
    this.rucDenominacionInputLayout = rucDenominacionInputLayout;
    this.rucDvEditText = rucDvEditText;
    this.rucDvInputLayout = rucDvInputLayout;
    this.rucNumeroEditText = rucNumeroEditText;
    this.rucNumeroInputLayout = rucNumeroInputLayout;
    this.textAvisoCarga = textAvisoCarga;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityComprarCreditoBancardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent layout params and is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComprarCreditoBancardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, because attaching would make inflate return the parent and
    // bind would then search the wrong tree. Attaching is done below instead.
    View root = inflater.inflate(R_2.layout.activity_comprar_credito_bancard, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityComprarCreditoBancardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id always holds the id being looked up. For example, if cedula_numero_edit_text is absent,
      // the block exits at the third check with id still set to R_2.id.cedula_numero_edit_text,
      // and the views found before it are dropped.
      id = R_2.id.cedula_nombre_apellido_edit_text;
      // findChildViewById searches the root's descendants, not the root itself. Assigning the
      // result to a TextInputEditText throws ClassCastException if the view found has another
      // class.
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

      // No lookup is made here, since the root is reused as container. The cast fails only when
      // the layout root is not a LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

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

      // The two button lookups run in field order, so if both are absent, only
      // iniciar_token_button is named.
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

      // Assigning to a Spinner means a view of another class under this id ends bind with
      // ClassCastException rather than the missing-id message.
      id = R_2.id.listTiposDocumento;
      Spinner listTiposDocumento = ViewBindings.findChildViewById(rootView, id);
      if (listTiposDocumento == null) {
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

      id = R_2.id.text_aviso_carga;
      TextView textAvisoCarga = ViewBindings.findChildViewById(rootView, id);
      if (textAvisoCarga == null) {
        break missingId;
      }

      // Reached only when all 23 lookups returned non-null. rootView is cast again for the root
      // field, so container and getRoot return the same object.
      return new ActivityComprarCreditoBancardBinding((LinearLayout) rootView,
          cedulaNombreApellidoEditText, cedulaNombreApellidoInputLayout, cedulaNumeroEditText,
          cedulaNumeroInputLayout, container, ctaCteForm, emailEditText, emailInputLayout,
          facturacionLayout, formTransaccion, iniciarTokenButton, iniciarVposButton, layoutCedula,
          layoutRuc, listTiposDocumento, montoEditText, montoInputLayout, rucDenominacionEditText,
          rucDenominacionInputLayout, rucDvEditText, rucDvInputLayout, rucNumeroEditText,
          rucNumeroInputLayout, textAvisoCarga);
    }
    // Reached only through a break. getResourceName turns the failing id into its full resource
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
