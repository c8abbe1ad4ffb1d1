/*
 * Holds typed references to the views of the confirmar_pago_infracciones layout: five text views,
 * two buttons, a card and the root LinearLayout. Both inflate overloads inflate that layout and
 * delegate to bind, which resolves each child by id and throws on the first one that is absent.
 * The field set matches the credit confirmation holder except for the added actaUltop text view,
 * which bind checks first.
 */
package ar.edu.ixterio.semmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ar.edu.ixterio.semmobile.R_2;

import com.google.android.material.card.MaterialCardView;

public final class ConfirmarPagoInfraccionesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actaUltop;

  @NonNull
  public final AppCompatButton cancelarButton;

  @NonNull
  public final MaterialCardView cardView;

  /**
   * This is the same object as the root: bind assigns the cast root view here instead of searching
   * for a child.
   */
  @NonNull
  public final LinearLayout confirmarPago;

  @NonNull
  public final TextView estadoUltOp;

  @NonNull
  public final TextView fechaUltOp;

  @NonNull
  public final TextView montoUltOp;

  @NonNull
  public final TextView msjUltOp;

  @NonNull
  public final AppCompatButton pagoButton;

  private ConfirmarPagoInfraccionesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView actaUltop, @NonNull AppCompatButton cancelarButton,
      @NonNull MaterialCardView cardView, @NonNull LinearLayout confirmarPago,
      @NonNull TextView estadoUltOp, @NonNull TextView fechaUltOp, @NonNull TextView montoUltOp,
      @NonNull TextView msjUltOp, @NonNull AppCompatButton pagoButton) {
    this.rootView = rootView;
    this.actaUltop = actaUltop;
    this.cancelarButton = cancelarButton;
    this.cardView = cardView;
    this.confirmarPago = confirmarPago;
    this.estadoUltOp = estadoUltOp;
    this.fechaUltOp = fechaUltOp;
    this.montoUltOp = montoUltOp;
    this.msjUltOp = msjUltOp;
    this.pagoButton = pagoButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmarPagoInfraccionesBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, leaving the caller to place getRoot() into a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmarPagoInfraccionesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater build layout parameters
    // from the parent and still return the inflated view itself rather than the parent. The
    // explicit addView then attaches it only when asked. A null parent combined with
    // attachToParent true cannot reach addView safely, so callers that attach must supply one.
    View root = inflater.inflate(R_2.layout.confirmar_pago_infracciones, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmarPagoInfraccionesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookups run in field order starting with actaUltop, and id is overwritten before each
    // one. If actaUltop is missing, the exception names actaUltop even when later views are also
    // absent.
    missingId: {
      id = R_2.id.actaUltop;
      TextView actaUltop = ViewBindings.findChildViewById(rootView, id);
      if (actaUltop == null) {
        break missingId;
      }

      id = R_2.id.cancelar_button;
      AppCompatButton cancelarButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelarButton == null) {
        break missingId;
      }

      id = R_2.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // The root doubles as confirmarPago. The cast here throws ClassCastException if the layout
      // root is not a LinearLayout, ahead of the estadoUltOp check.
      LinearLayout confirmarPago = (LinearLayout) rootView;

      id = R_2.id.estadoUltOp;
      TextView estadoUltOp = ViewBindings.findChildViewById(rootView, id);
      if (estadoUltOp == null) {
        break missingId;
      }

      id = R_2.id.fechaUltOp;
      TextView fechaUltOp = ViewBindings.findChildViewById(rootView, id);
      if (fechaUltOp == null) {
        break missingId;
      }

      id = R_2.id.montoUltOp;
      TextView montoUltOp = ViewBindings.findChildViewById(rootView, id);
      if (montoUltOp == null) {
        break missingId;
      }

      id = R_2.id.msjUltOp;
      TextView msjUltOp = ViewBindings.findChildViewById(rootView, id);
      if (msjUltOp == null) {
        break missingId;
      }

      id = R_2.id.pago_button;
      AppCompatButton pagoButton = ViewBindings.findChildViewById(rootView, id);
      if (pagoButton == null) {
        break missingId;
      }

      // This holder is built only when all eight searched views are non-null.
      return new ConfirmarPagoInfraccionesBinding((LinearLayout) rootView, actaUltop, cancelarButton,
          cardView, confirmarPago, estadoUltOp, fechaUltOp, montoUltOp, msjUltOp, pagoButton);
    }
    // The id left from the failed step is converted to its package:type/entry resource name so
    // that the NullPointerException text identifies the missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
