/*
 * Wraps the views of the confirmar_pago_credito layout so that callers reach its two buttons, its
 * card and its four text views through typed final fields instead of repeated id lookups. Either
 * inflate overload builds the view tree and passes it to bind. bind looks up each required child
 * by id and creates the holder only when every one of them is found. The object holds nothing
 * beyond these references, so it stays usable for as long as the inflated tree does, and getRoot
 * gives the top LinearLayout to put on screen.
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

public final class ConfirmarPagoCreditoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton cancelarButton;

  @NonNull
  public final MaterialCardView cardView;

  /**
   * This is not a child view: bind casts the root itself into this field, so confirmarPago and
   * getRoot() return the same LinearLayout object.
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

  private ConfirmarPagoCreditoBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton cancelarButton, @NonNull MaterialCardView cardView,
      @NonNull LinearLayout confirmarPago, @NonNull TextView estadoUltOp,
      @NonNull TextView fechaUltOp, @NonNull TextView montoUltOp, @NonNull TextView msjUltOp,
      @NonNull AppCompatButton pagoButton) {
    this.rootView = rootView;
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
  public static ConfirmarPagoCreditoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing, so the root's own layout_ attributes get no
    // container to resolve against until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmarPagoCreditoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because LayoutInflater returns the parent, not the new view, when
    // it attaches. Calling addView afterwards keeps root pointing at the inflated tree while the
    // parent still supplies layout parameters during inflation. With attachToParent true, parent
    // must be non-null.
    View root = inflater.inflate(R_2.layout.confirmar_pago_credito, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmarPagoCreditoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup sets id before it searches, in field order, so a break carries the id that
    // failed. For example, if cancelar_button is found but cardView is not, the block stops at the
    // second check.
    missingId: {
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

      // No search is done here, since the root is this view. A root that is not a LinearLayout
      // throws ClassCastException at this point, before the remaining lookups run.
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

      // This line is reached only after all seven lookups have returned a view.
      return new ConfirmarPagoCreditoBinding((LinearLayout) rootView, cancelarButton, cardView,
          confirmarPago, estadoUltOp, fechaUltOp, montoUltOp, msjUltOp, pagoButton);
    }
    // getResourceName turns the numeric id into a package:type/entry string, so the message ends
    // in a readable name such as one ending in id/cardView rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
