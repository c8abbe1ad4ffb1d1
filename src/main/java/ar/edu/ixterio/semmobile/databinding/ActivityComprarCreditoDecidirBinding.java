/*
 * Holds eight public, final view references plus the root, all fixed at construction. inflate
 * loads the layout and hands its root to bind, which can also wrap a tree built elsewhere. bind
 * finds seven child ids in order and treats the root itself as container. It either returns a
 * complete binding or throws a NullPointerException that names the first id it could not find.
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

public final class ActivityComprarCreditoDecidirBinding implements ViewBinding {
  /**
   * Same instance as container, because bind passes the cast root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner cmbMetodoPago;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ScrollView ctaCteForm;

  @NonNull
  public final LinearLayout formTransaccion;

  /**
   * Typed as MaterialButton, while the abono binding casts the same iniciar_button id to
   * AppCompatButton. Each cast must match the view in its own layout.
   */
  @NonNull
  public final MaterialButton iniciarButton;

  @NonNull
  public final TextInputEditText montoEditText;

  @NonNull
  public final TextInputLayout montoInputLayout;

  @NonNull
  public final TextView textAvisoCarga;

  private ActivityComprarCreditoDecidirBinding(@NonNull LinearLayout rootView,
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
  public static ActivityComprarCreditoDecidirBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent layout params and is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComprarCreditoDecidirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than the
    // parent. Attaching happens by hand below.
    View root = inflater.inflate(R_2.layout.activity_comprar_credito_decidir, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityComprarCreditoDecidirBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it names the view that was missing. For
      // example, an absent form_transaccion leaves id at R_2.id.form_transaccion.
      id = R_2.id.cmb_metodo_pago;
      Spinner cmbMetodoPago = ViewBindings.findChildViewById(rootView, id);
      if (cmbMetodoPago == null) {
        break missingId;
      }

      // The root is reused as container without a lookup. The cast throws ClassCastException if
      // the layout root is not a LinearLayout.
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

      // Reached only when all seven lookups succeeded. The root is cast again for the root field.
      return new ActivityComprarCreditoDecidirBinding((LinearLayout) rootView, cmbMetodoPago,
          container, ctaCteForm, formTransaccion, iniciarButton, montoEditText, montoInputLayout,
          textAvisoCarga);
    }
    // Reached only through a break. getResourceName converts the failing id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
