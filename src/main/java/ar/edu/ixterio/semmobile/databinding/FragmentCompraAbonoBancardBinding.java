/*
 * Gives typed access to the views of the fragment_compra_abono_bancard layout. Callers either
 * inflate the layout through one of the two inflate methods or hand an already inflated root to
 * bind, and both paths end in bind. bind looks up all 28 ids in a fixed order and stops at the
 * first one it cannot find, throwing a NullPointerException that names it. Otherwise it passes
 * every view to the private constructor. The resulting object holds only final references, so it
 * never changes after construction, and getRoot plus the public fields are all it exposes.
 */
package ar.edu.ixterio.semmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentCompraAbonoBancardBinding implements ViewBinding {
  /**
   * This is the view handed to bind, cast to FrameLayout. It is kept private and reached through
   * getRoot, so the public fields are limited to the child views found by id.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field holds the view bind found for the id of matching name, already cast to its
   * declared class. If the layout has a view with that id but of another class, the assignment in
   * bind fails with ClassCastException, so a wrongly typed view never reaches a field.
   */
  @NonNull
  public final AppCompatButton botonCancelar;

  @NonNull
  public final MaterialButton botonConfirmarToken;

  @NonNull
  public final MaterialButton botonConfirmarVpos;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextInputEditText cedulaNombreApellidoEditText;

  @NonNull
  public final TextInputLayout cedulaNombreApellidoInputLayout;

  @NonNull
  public final TextInputEditText cedulaNumeroEditText;

  @NonNull
  public final TextInputLayout cedulaNumeroInputLayout;

  @NonNull
  public final LinearLayout containerNuevoPago;

  @NonNull
  public final LinearLayout containerPagoExistente;

  @NonNull
  public final TextInputEditText emailEditText;

  @NonNull
  public final TextView estadoView;

  @NonNull
  public final ScrollView facturacionLayout;

  @NonNull
  public final TextView finAbonoView;

  @NonNull
  public final LinearLayout form;

  @NonNull
  public final TextView inicioAbonoView;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final LinearLayout layoutCedula;

  @NonNull
  public final LinearLayout layoutRuc;

  /**
   * This is the only Spinner in this binding. Binding only locates it; its items and selection are
   * left to callers.
   */
  @NonNull
  public final Spinner listTiposDocumento;

  @NonNull
  public final TextView montoView;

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
  public final TextView zonaView;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null. The constructor itself stores the references and does no checking.
   */
  private FragmentCompraAbonoBancardBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton botonCancelar, @NonNull MaterialButton botonConfirmarToken,
      @NonNull MaterialButton botonConfirmarVpos, @NonNull MaterialCardView cardView,
      @NonNull TextInputEditText cedulaNombreApellidoEditText,
      @NonNull TextInputLayout cedulaNombreApellidoInputLayout,
      @NonNull TextInputEditText cedulaNumeroEditText,
      @NonNull TextInputLayout cedulaNumeroInputLayout, @NonNull LinearLayout containerNuevoPago,
      @NonNull LinearLayout containerPagoExistente, @NonNull TextInputEditText emailEditText,
      @NonNull TextView estadoView, @NonNull ScrollView facturacionLayout,
      @NonNull TextView finAbonoView, @NonNull LinearLayout form, @NonNull TextView inicioAbonoView,
      @NonNull TextInputLayout inputLayout, @NonNull LinearLayout layoutCedula,
      @NonNull LinearLayout layoutRuc, @NonNull Spinner listTiposDocumento,
      @NonNull TextView montoView, @NonNull TextInputEditText rucDenominacionEditText,
      @NonNull TextInputLayout rucDenominacionInputLayout,
      @NonNull TextInputEditText rucDvEditText, @NonNull TextInputLayout rucDvInputLayout,
      @NonNull TextInputEditText rucNumeroEditText, @NonNull TextInputLayout rucNumeroInputLayout,
      @NonNull TextView zonaView) {
    this.rootView = rootView;
    this.botonCancelar = botonCancelar;
    this.botonConfirmarToken = botonConfirmarToken;
    this.botonConfirmarVpos = botonConfirmarVpos;
    this.cardView = cardView;
    this.cedulaNombreApellidoEditText = cedulaNombreApellidoEditText;
    this.cedulaNombreApellidoInputLayout = cedulaNombreApellidoInputLayout;
    this.cedulaNumeroEditText = cedulaNumeroEditText;
    this.cedulaNumeroInputLayout = cedulaNumeroInputLayout;
    this.containerNuevoPago = containerNuevoPago;
    this.containerPagoExistente = containerPagoExistente;
    this.emailEditText = emailEditText;
    this.estadoView = estadoView;
    this.facturacionLayout = facturacionLayout;
    this.finAbonoView = finAbonoView;
    this.form = form;
    this.inicioAbonoView = inicioAbonoView;
    this.inputLayout = inputLayout;
    this.layoutCedula = layoutCedula;
    this.layoutRuc = layoutRuc;
    this.listTiposDocumento = listTiposDocumento;
    this.montoView = montoView;
    this.rucDenominacionEditText = rucDenominacionEditText;
    this.rucDenominacionInputLayout = rucDenominacionInputLayout;
    this.rucDvEditText = rucDvEditText;
    this.rucDvInputLayout = rucDvInputLayout;
    this.rucNumeroEditText = rucNumeroEditText;
    this.rucNumeroInputLayout = rucNumeroInputLayout;
    this.zonaView = zonaView;
  }

  /**
   * Returns FrameLayout instead of ViewBinding's View, so callers get the root without a cast. It
   * is the same object that was passed to bind or created by inflate.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * This is the form with no parent, so the root is not attached. Because the inflater gets no
   * parent to build layout parameters from, the layout_* attributes on the XML root are not turned
   * into LayoutParams.
   */
  @NonNull
  public static FragmentCompraAbonoBancardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always called with attachToRoot false, and attaching happens afterwards with
   * addView. This way the binding always wraps the layout's own root instead of the parent that
   * LayoutInflater returns when it attaches. parent may be null only when attachToParent is false;
   * a null parent with true fails at addView.
   */
  @NonNull
  public static FragmentCompraAbonoBancardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R_2.layout.fragment_compra_abono_bancard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view is reported only once the root is already
    // inside parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree contains all 28 ids, not only one produced by inflate. The
   * lookups run in the order written, and the first null ends the labeled block early with id
   * still set to the failing id. For example, if boton_cancelar and boton_confirmar_token are
   * found but boton_confirmar_vpos is not, id holds R_2.id.boton_confirmar_vpos and the remaining
   * 25 lookups never run.
   */
  @NonNull
  public static FragmentCompraAbonoBancardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // The block can only complete by returning, because its last statement is the return. Leaving
    // it any other way means a break, so the code after it runs only for a missing view.
    missingId: {
      id = R_2.id.boton_cancelar;
      AppCompatButton botonCancelar = ViewBindings.findChildViewById(rootView, id);
      if (botonCancelar == null) {
        break missingId;
      }

      id = R_2.id.boton_confirmar_token;
      MaterialButton botonConfirmarToken = ViewBindings.findChildViewById(rootView, id);
      if (botonConfirmarToken == null) {
        break missingId;
      }

      id = R_2.id.boton_confirmar_vpos;
      MaterialButton botonConfirmarVpos = ViewBindings.findChildViewById(rootView, id);
      if (botonConfirmarVpos == null) {
        break missingId;
      }

      id = R_2.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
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

      id = R_2.id.container_nuevo_pago;
      LinearLayout containerNuevoPago = ViewBindings.findChildViewById(rootView, id);
      if (containerNuevoPago == null) {
        break missingId;
      }

      id = R_2.id.container_pago_existente;
      LinearLayout containerPagoExistente = ViewBindings.findChildViewById(rootView, id);
      if (containerPagoExistente == null) {
        break missingId;
      }

      id = R_2.id.email_edit_text;
      TextInputEditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R_2.id.estado_view;
      TextView estadoView = ViewBindings.findChildViewById(rootView, id);
      if (estadoView == null) {
        break missingId;
      }

      id = R_2.id.facturacion_layout;
      ScrollView facturacionLayout = ViewBindings.findChildViewById(rootView, id);
      if (facturacionLayout == null) {
        break missingId;
      }

      id = R_2.id.fin_abono_view;
      TextView finAbonoView = ViewBindings.findChildViewById(rootView, id);
      if (finAbonoView == null) {
        break missingId;
      }

      id = R_2.id.form;
      LinearLayout form = ViewBindings.findChildViewById(rootView, id);
      if (form == null) {
        break missingId;
      }

      id = R_2.id.inicio_abono_view;
      TextView inicioAbonoView = ViewBindings.findChildViewById(rootView, id);
      if (inicioAbonoView == null) {
        break missingId;
      }

      id = R_2.id.input_layout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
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

      id = R_2.id.monto_view;
      TextView montoView = ViewBindings.findChildViewById(rootView, id);
      if (montoView == null) {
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

      id = R_2.id.zona_view;
      TextView zonaView = ViewBindings.findChildViewById(rootView, id);
      if (zonaView == null) {
        break missingId;
      }

      // Reached only when all 28 lookups returned non-null. The root has not been cast until this
      // point, so a root of another class throws ClassCastException only after every child was
      // found, instead of the missing-view error.
      return new FragmentCompraAbonoBancardBinding((FrameLayout) rootView, botonCancelar,
          botonConfirmarToken, botonConfirmarVpos, cardView, cedulaNombreApellidoEditText,
          cedulaNombreApellidoInputLayout, cedulaNumeroEditText, cedulaNumeroInputLayout,
          containerNuevoPago, containerPagoExistente, emailEditText, estadoView, facturacionLayout,
          finAbonoView, form, inicioAbonoView, inputLayout, layoutCedula, layoutRuc,
          listTiposDocumento, montoView, rucDenominacionEditText, rucDenominacionInputLayout,
          rucDvEditText, rucDvInputLayout, rucNumeroEditText, rucNumeroInputLayout, zonaView);
    }
    // id still holds the value of the lookup that failed. getResourceName turns it into the full
    // package:type/entry name, which ends in id/zona_view when only the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown as NullPointerException rather than leaving a field null, so since
    // every field is @NonNull, no binding is ever returned with a view missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
