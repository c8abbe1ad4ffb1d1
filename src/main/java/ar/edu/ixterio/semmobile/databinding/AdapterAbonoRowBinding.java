/*
 * Binds one row layout: a LinearLayout root holding a material card, a nested LinearLayout and
 * eight text views. Every entry point ends in bind, which looks up the ten descendants one by one
 * and throws on the first that is missing, so a returned binding never holds a null view. The
 * three-argument inflate lets a caller give a parent for LayoutParams while keeping the attach
 * decision separate.
 */
package ar.edu.ixterio.semmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ar.edu.ixterio.semmobile.R_2;

import com.google.android.material.card.MaterialCardView;

public final class AdapterAbonoRowBinding implements ViewBinding {
  /**
   * No field here is the root under another name, so the root is kept only in this field and
   * exposed through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView finAbono;

  @NonNull
  public final TextView inicioAbono;

  @NonNull
  public final TextView montoAbono;

  @NonNull
  public final TextView nombreAbono;

  @NonNull
  public final TextView patenteAbono;

  @NonNull
  public final LinearLayout rowTipoFrentista;

  @NonNull
  public final TextView tipoAbono;

  @NonNull
  public final TextView tipoFrentistaAbono;

  @NonNull
  public final TextView zonaAbono;

  private AdapterAbonoRowBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cardView, @NonNull TextView finAbono,
      @NonNull TextView inicioAbono, @NonNull TextView montoAbono, @NonNull TextView nombreAbono,
      @NonNull TextView patenteAbono, @NonNull LinearLayout rowTipoFrentista,
      @NonNull TextView tipoAbono, @NonNull TextView tipoFrentistaAbono,
      @NonNull TextView zonaAbono) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.finAbono = finAbono;
    this.inicioAbono = inicioAbono;
    this.montoAbono = montoAbono;
    this.nombreAbono = nombreAbono;
    this.patenteAbono = patenteAbono;
    this.rowTipoFrentista = rowTipoFrentista;
    this.tipoAbono = tipoAbono;
    this.tipoFrentistaAbono = tipoFrentistaAbono;
    this.zonaAbono = zonaAbono;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAbonoRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater gives the root no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAbonoRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so inflate returns the row's root and not the parent; attachToParent
    // true with a null parent makes addView throw.
    View root = inflater.inflate(R_2.layout.adapter_abono_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAbonoRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and each first stores its id; if, say, montoAbono is absent, id
    // stays at R_2.id.monto_abono and no later lookup runs.
    missingId: {
      id = R_2.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R_2.id.fin_abono;
      TextView finAbono = ViewBindings.findChildViewById(rootView, id);
      if (finAbono == null) {
        break missingId;
      }

      id = R_2.id.inicio_abono;
      TextView inicioAbono = ViewBindings.findChildViewById(rootView, id);
      if (inicioAbono == null) {
        break missingId;
      }

      id = R_2.id.monto_abono;
      TextView montoAbono = ViewBindings.findChildViewById(rootView, id);
      if (montoAbono == null) {
        break missingId;
      }

      id = R_2.id.nombre_abono;
      TextView nombreAbono = ViewBindings.findChildViewById(rootView, id);
      if (nombreAbono == null) {
        break missingId;
      }

      id = R_2.id.patente_abono;
      TextView patenteAbono = ViewBindings.findChildViewById(rootView, id);
      if (patenteAbono == null) {
        break missingId;
      }

      // The nested row is a required child like the text views; a layout without it fails here
      // even if every text view exists.
      id = R_2.id.row_tipo_frentista;
      LinearLayout rowTipoFrentista = ViewBindings.findChildViewById(rootView, id);
      if (rowTipoFrentista == null) {
        break missingId;
      }

      id = R_2.id.tipo_abono;
      TextView tipoAbono = ViewBindings.findChildViewById(rootView, id);
      if (tipoAbono == null) {
        break missingId;
      }

      id = R_2.id.tipo_frentista_abono;
      TextView tipoFrentistaAbono = ViewBindings.findChildViewById(rootView, id);
      if (tipoFrentistaAbono == null) {
        break missingId;
      }

      id = R_2.id.zona_abono;
      TextView zonaAbono = ViewBindings.findChildViewById(rootView, id);
      if (zonaAbono == null) {
        break missingId;
      }

      // rootView must be a LinearLayout or this cast throws ClassCastException; all ten looked-up
      // views are non-null at this point.
      return new AdapterAbonoRowBinding((LinearLayout) rootView, cardView, finAbono, inicioAbono,
          montoAbono, nombreAbono, patenteAbono, rowTipoFrentista, tipoAbono, tipoFrentistaAbono,
          zonaAbono);
    }
    // A break is the only way here; getResourceName converts the stored id into the name placed in
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
