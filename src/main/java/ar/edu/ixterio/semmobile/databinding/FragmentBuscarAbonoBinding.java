/*
 * Binds the fragment_buscar_abono layout to typed fields: a LinearLayout root, also exposed as
 * buscarAbonos, one MaterialCardView and six TextViews. Every inflate path ends in bind. bind
 * checks the children in the order card_pagar, valueMonto, valueNombre, valuePeriodoAbonoView,
 * valueTipo, value_tipo_frentista, valueZona, and stops at the first absent one. The fields are
 * references to the views themselves, so text set through them changes what is shown.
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

public final class FragmentBuscarAbonoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buscarAbonos;

  @NonNull
  public final MaterialCardView cardPagar;

  @NonNull
  public final TextView valueMonto;

  @NonNull
  public final TextView valueNombre;

  @NonNull
  public final TextView valuePeriodoAbonoView;

  @NonNull
  public final TextView valueTipo;

  @NonNull
  public final TextView valueTipoFrentista;

  @NonNull
  public final TextView valueZona;

  private FragmentBuscarAbonoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buscarAbonos, @NonNull MaterialCardView cardPagar,
      @NonNull TextView valueMonto, @NonNull TextView valueNombre,
      @NonNull TextView valuePeriodoAbonoView, @NonNull TextView valueTipo,
      @NonNull TextView valueTipoFrentista, @NonNull TextView valueZona) {
    this.rootView = rootView;
    this.buscarAbonos = buscarAbonos;
    this.cardPagar = cardPagar;
    this.valueMonto = valueMonto;
    this.valueNombre = valueNombre;
    this.valuePeriodoAbonoView = valuePeriodoAbonoView;
    this.valueTipo = valueTipo;
    this.valueTipoFrentista = valueTipoFrentista;
    this.valueZona = valueZona;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBuscarAbonoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBuscarAbonoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; parent still shapes the root's layout params, and
    // the addView below attaches the view once when asked, which requires a non-null parent.
    View root = inflater.inflate(R_2.layout.fragment_buscar_abono, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBuscarAbonoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // buscarAbonos is the root view, not a child, so it needs no lookup and can never be
      // reported missing; a root that is not a LinearLayout throws ClassCastException here.
      LinearLayout buscarAbonos = (LinearLayout) rootView;
      id = R_2.id.card_pagar;
      // The lookup searches below rootView; an absent id gives null and leaves the block, while a
      // match of the wrong type throws ClassCastException at this assignment instead.
      MaterialCardView cardPagar = ViewBindings.findChildViewById(rootView, id);
      if (cardPagar == null) {
        break missingId;
      }

      id = R_2.id.valueMonto;
      TextView valueMonto = ViewBindings.findChildViewById(rootView, id);
      if (valueMonto == null) {
        break missingId;
      }

      id = R_2.id.valueNombre;
      TextView valueNombre = ViewBindings.findChildViewById(rootView, id);
      if (valueNombre == null) {
        break missingId;
      }

      id = R_2.id.valuePeriodoAbonoView;
      TextView valuePeriodoAbonoView = ViewBindings.findChildViewById(rootView, id);
      if (valuePeriodoAbonoView == null) {
        break missingId;
      }

      id = R_2.id.valueTipo;
      TextView valueTipo = ViewBindings.findChildViewById(rootView, id);
      if (valueTipo == null) {
        break missingId;
      }

      // Unlike its neighbours this id is snake_case while the field is valueTipoFrentista; the
      // lookup goes by the id, not by the field name.
      id = R_2.id.value_tipo_frentista;
      TextView valueTipoFrentista = ViewBindings.findChildViewById(rootView, id);
      if (valueTipoFrentista == null) {
        break missingId;
      }

      id = R_2.id.valueZona;
      TextView valueZona = ViewBindings.findChildViewById(rootView, id);
      if (valueZona == null) {
        break missingId;
      }

      return new FragmentBuscarAbonoBinding((LinearLayout) rootView, buscarAbonos, cardPagar,
          valueMonto, valueNombre, valuePeriodoAbonoView, valueTipo, valueTipoFrentista, valueZona);
    }
    // getResourceName turns the numeric id back into its full resource name for the message; for
    // example, with valueNombre and valueZona both absent, the message names valueNombre, the
    // earlier check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
