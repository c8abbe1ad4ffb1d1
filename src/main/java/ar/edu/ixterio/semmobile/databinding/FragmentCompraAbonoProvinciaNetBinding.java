/*
 * Gives typed access to the views of the fragment_compra_abono_provincia_net layout. Inflating
 * goes through the inflate overloads, which hand the layout root to bind. bind looks up thirteen
 * child views by id in a fixed order and returns a binding only if all are found; otherwise it
 * throws naming the first missing id. The binding holds final references to those views and no
 * other state.
 */
package ar.edu.ixterio.semmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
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

/**
 * The private constructor is reached only from bind, so every public field here is non-null for
 * the life of the instance.
 */
public final class FragmentCompraAbonoProvinciaNetBinding implements ViewBinding {
  /**
   * Returned by getRoot; its declared type fixes what bind casts the layout root to.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton botonCancelar;

  @NonNull
  public final AppCompatButton botonConfirmar;

  @NonNull
  public final MaterialCardView cardView;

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
   * Plain field assignment with no validation, since bind has null-checked every argument before
   * calling.
   */
  private FragmentCompraAbonoProvinciaNetBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton botonCancelar, @NonNull AppCompatButton botonConfirmar,
      @NonNull MaterialCardView cardView, @NonNull LinearLayout containerNuevoPago,
      @NonNull LinearLayout containerPagoExistente, @NonNull TextInputEditText emailEditText,
      @NonNull TextView estadoView, @NonNull TextView finAbonoView, @NonNull LinearLayout form,
      @NonNull TextView inicioAbonoView, @NonNull TextInputLayout inputLayout,
      @NonNull TextView montoView, @NonNull TextView zonaView) {
    this.rootView = rootView;
    this.botonCancelar = botonCancelar;
    this.botonConfirmar = botonConfirmar;
    this.cardView = cardView;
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

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompraAbonoProvinciaNetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout params and is not attached; the caller
    // places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompraAbonoProvinciaNetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false whatever the caller asked, so parent is used only for layout params
    // and attaching is left to addView below; attachToParent true with a null parent fails there.
    View root = inflater.inflate(R_2.layout.fragment_compra_abono_provincia_net, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind is called after the optional attach, so a missing view throws while the root is already
    // in parent.
    return bind(root);
  }

  @NonNull
  public static FragmentCompraAbonoProvinciaNetBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with id holding that view's id.
    int id;
    missingId: {
      // When more than one view is absent, the error names only the first in this order. Example:
      // with zona_view and monto_view both absent, monto_view is checked first and is the one
      // named.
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

      // The root must be a FrameLayout; another root type throws ClassCastException here, even
      // after all thirteen lookups passed.
      return new FragmentCompraAbonoProvinciaNetBinding((FrameLayout) rootView, botonCancelar,
          botonConfirmar, cardView, containerNuevoPago, containerPagoExistente, emailEditText,
          estadoView, finAbonoView, form, inicioAbonoView, inputLayout, montoView, zonaView);
    }
    // getResourceName maps the numeric id to its package:type/entry name, which the message
    // appends after its fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
