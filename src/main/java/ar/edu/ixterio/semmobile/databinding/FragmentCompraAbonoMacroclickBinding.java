/*
 * Gives typed access to the views of the fragment_compra_abono_macroclick layout. Both inflate
 * methods inflate that layout and pass its root to bind. bind looks up thirteen child views by id
 * in a fixed order and builds the object only when every one is found; otherwise it throws with
 * the name of the first absent id. An instance holds only final references into the view tree it
 * wraps and keeps no other state.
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
 * Only bind can create instances, through the private constructor, so each public field refers to
 * a view that was present under the root when bind ran.
 */
public final class FragmentCompraAbonoMacroclickBinding implements ViewBinding {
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
   * Stores the arguments with no checks of its own; the non-null guarantee rests on bind having
   * tested each one first.
   */
  private FragmentCompraAbonoMacroclickBinding(@NonNull FrameLayout rootView,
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
  public static FragmentCompraAbonoMacroclickBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so no parent layout params are applied and the root stays detached; the
    // caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompraAbonoMacroclickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested, so parent only supplies
    // layout params and the addView below does the attaching; attachToParent true therefore needs
    // a non-null parent.
    View root = inflater.inflate(R_2.layout.fragment_compra_abono_macroclick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentCompraAbonoMacroclickBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with id holding that view's id.
    int id;
    missingId: {
      // If several views are absent, only the first in this order is reported. Example: with
      // boton_cancelar found and boton_confirmar absent, the second check breaks and the message
      // names boton_confirmar.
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

      // The cast requires the layout root to be a FrameLayout; any other root type fails here with
      // ClassCastException, even after all thirteen lookups succeeded.
      return new FragmentCompraAbonoMacroclickBinding((FrameLayout) rootView, botonCancelar,
          botonConfirmar, cardView, containerNuevoPago, containerPagoExistente, emailEditText,
          estadoView, finAbonoView, form, inicioAbonoView, inputLayout, montoView, zonaView);
    }
    // getResourceName turns the numeric id into its package:type/entry resource name, so the
    // message says which view is absent rather than giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
