/*
 * Gives typed access to the views of the fragment_compra_abono_mp layout. The inflate methods
 * inflate it and hand the root to bind. bind checks eleven child views by id, among them a third
 * button, boton_finalizar_pago, and returns a binding only when all are present. The first absent
 * id ends the search and is reported in a NullPointerException. The object keeps only final
 * references to those views.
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
 * Instances exist only through bind and the private constructor, so a caller holding one may use
 * every field without null checks.
 */
public final class FragmentCompraAbonoMpBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton botonCancelar;

  @NonNull
  public final AppCompatButton botonConfirmar;

  @NonNull
  public final AppCompatButton botonFinalizarPago;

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
  public final LinearLayout form;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final TextView montoView;

  /**
   * Assigns references as given; bind is the only caller and has already checked each for null.
   */
  private FragmentCompraAbonoMpBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton botonCancelar, @NonNull AppCompatButton botonConfirmar,
      @NonNull AppCompatButton botonFinalizarPago, @NonNull MaterialCardView cardView,
      @NonNull LinearLayout containerNuevoPago, @NonNull LinearLayout containerPagoExistente,
      @NonNull TextInputEditText emailEditText, @NonNull TextView estadoView,
      @NonNull LinearLayout form, @NonNull TextInputLayout inputLayout,
      @NonNull TextView montoView) {
    this.rootView = rootView;
    this.botonCancelar = botonCancelar;
    this.botonConfirmar = botonConfirmar;
    this.botonFinalizarPago = botonFinalizarPago;
    this.cardView = cardView;
    this.containerNuevoPago = containerNuevoPago;
    this.containerPagoExistente = containerPagoExistente;
    this.emailEditText = emailEditText;
    this.estadoView = estadoView;
    this.form = form;
    this.inputLayout = inputLayout;
    this.montoView = montoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompraAbonoMpBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with a null parent and no attach, leaving the caller to place getRoot() in
    // a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompraAbonoMpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps inflate from attaching, so the parent only shapes layout params;
    // attaching happens once, through addView, and only when asked. A true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R_2.layout.fragment_compra_abono_mp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing-view exception from bind comes after the root was already added to parent when
    // attaching was requested.
    return bind(root);
  }

  @NonNull
  public static FragmentCompraAbonoMpBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with id holding that view's id.
    int id;
    missingId: {
      // Order matters only for the error: the first absent view in this sequence is the one named.
      // Example: if form and monto_view are both absent, form comes first and is the id reported.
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

      id = R_2.id.boton_finalizar_pago;
      AppCompatButton botonFinalizarPago = ViewBindings.findChildViewById(rootView, id);
      if (botonFinalizarPago == null) {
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

      id = R_2.id.form;
      LinearLayout form = ViewBindings.findChildViewById(rootView, id);
      if (form == null) {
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

      // Casting the root to FrameLayout throws ClassCastException if the layout root has another
      // type, even though every lookup passed.
      return new FragmentCompraAbonoMpBinding((FrameLayout) rootView, botonCancelar,
          botonConfirmar, botonFinalizarPago, cardView, containerNuevoPago,
          containerPagoExistente, emailEditText, estadoView, form, inputLayout, montoView);
    }
    // The numeric id becomes its package:type/entry resource name so the message says which view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
