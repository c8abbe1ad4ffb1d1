/*
 * Gives typed access to the 14 views of the fragment_compra_abono_epago layout, following the same
 * path as the bancard binding. inflate inflates the layout and hands the root to bind. bind finds
 * each id in order and either throws naming the first missing one or builds the binding through
 * the private constructor. Unlike that binding, it binds a single confirm button and a
 * cmb_metodo_pago Spinner, and has no document-type, cedula, ruc or facturacion views.
 */
package ar.edu.ixterio.semmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ar.edu.ixterio.semmobile.R_2;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentCompraAbonoEpagoBinding implements ViewBinding {
  /**
   * This is cast from the view passed to bind, so the root must be a FrameLayout, as getRoot's
   * return type promises.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton botonCancelar;

  @NonNull
  public final AppCompatButton botonConfirmar;

  @NonNull
  public final MaterialCardView cardView;

  /**
   * Found under cmb_metodo_pago. Binding only locates it, leaving its adapter and selection to
   * callers.
   */
  @NonNull
  public final Spinner cmbMetodoPago;

  @NonNull
  public final LinearLayout containerNuevoPago;

  @NonNull
  public final LinearLayout containerPagoExistente;

  @NonNull
  public final TextInputEditText emailEditText;

  @NonNull
  public final TextView estadoView;

  @NonNull
  public final TextView finAbonoView;

  @NonNull
  public final LinearLayout form;

  @NonNull
  public final TextView inicioAbonoView;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final TextView montoView;

  @NonNull
  public final TextView zonaView;

  /**
   * Stores references that bind has already null-checked, and does no validation of its own.
   */
  private FragmentCompraAbonoEpagoBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton botonCancelar, @NonNull AppCompatButton botonConfirmar,
      @NonNull MaterialCardView cardView, @NonNull Spinner cmbMetodoPago,
      @NonNull LinearLayout containerNuevoPago, @NonNull LinearLayout containerPagoExistente,
      @NonNull TextInputEditText emailEditText, @NonNull TextView estadoView,
      @NonNull TextView finAbonoView, @NonNull LinearLayout form,
      @NonNull TextView inicioAbonoView, @NonNull TextInputLayout inputLayout,
      @NonNull TextView montoView, @NonNull TextView zonaView) {
    this.rootView = rootView;
    this.botonCancelar = botonCancelar;
    this.botonConfirmar = botonConfirmar;
    this.cardView = cardView;
    this.cmbMetodoPago = cmbMetodoPago;
    this.containerNuevoPago = containerNuevoPago;
    this.containerPagoExistente = containerPagoExistente;
    this.emailEditText = emailEditText;
    this.estadoView = estadoView;
    this.finAbonoView = finAbonoView;
    this.form = form;
    this.inicioAbonoView = inicioAbonoView;
    this.inputLayout = inputLayout;
    this.montoView = montoView;
    this.zonaView = zonaView;
  }

  /**
   * Narrows ViewBinding's View return type to FrameLayout and returns the exact object bind
   * received.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompraAbonoEpagoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since addView is called on it. The inflater
   * itself is never asked to attach, so the root returned is always the layout's own root and
   * never parent.
   */
  @NonNull
  public static FragmentCompraAbonoEpagoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R_2.layout.fragment_compra_abono_epago, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs 14 lookups in the order written and stops at the first null. For example, if every view
   * is present except inicio_abono_view, the lookups for input_layout, monto_view and zona_view
   * are skipped and the exception names inicio_abono_view.
   */
  @NonNull
  public static FragmentCompraAbonoEpagoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // The block cannot be left by reaching its end, because its last statement returns. Reaching
    // the lines after it always means a lookup failed.
    missingId: {
      id = R_2.id.boton_cancelar;
      AppCompatButton botonCancelar = ViewBindings.findChildViewById(rootView, id);
      if (botonCancelar == null) {
        break missingId;
      }

      id = R_2.id.boton_confirmar;
      AppCompatButton botonConfirmar = ViewBindings.findChildViewById(rootView, id);
      if (botonConfirmar == null) {
        break missingId;
      }

      id = R_2.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R_2.id.cmb_metodo_pago;
      Spinner cmbMetodoPago = ViewBindings.findChildViewById(rootView, id);
      if (cmbMetodoPago == null) {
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

      id = R_2.id.monto_view;
      TextView montoView = ViewBindings.findChildViewById(rootView, id);
      if (montoView == null) {
        break missingId;
      }

      id = R_2.id.zona_view;
      TextView zonaView = ViewBindings.findChildViewById(rootView, id);
      if (zonaView == null) {
        break missingId;
      }

      // Reached only when all 14 views are non-null. A root that is not a FrameLayout fails here
      // with ClassCastException instead of the missing-view message.
      return new FragmentCompraAbonoEpagoBinding((FrameLayout) rootView, botonCancelar,
          botonConfirmar, cardView, cmbMetodoPago, containerNuevoPago, containerPagoExistente,
          emailEditText, estadoView, finAbonoView, form, inicioAbonoView, inputLayout, montoView,
          zonaView);
    }
    // id holds the failed lookup's value, so the message carries that view's full resource name.
    // The method never returns a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
