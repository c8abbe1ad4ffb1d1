/*
 * Binds the fragment_buscar_infracciones layout to typed fields: a LinearLayout root, also exposed
 * as comercio, one MaterialButton, six LinearLayout rows and twelve TextViews split into title and
 * value pairs for Acta, Domicilio, FechaInfraccion, FechaVencimiento, Monto and Patente. Both
 * inflate overloads funnel into bind. bind finds nineteen children in a fixed order and either
 * builds the binding or throws, naming the first absent id.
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

import com.google.android.material.button.MaterialButton;

public final class FragmentBuscarInfraccionesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonPagar;

  /**
   * comercio is the root view itself, the same object as rootView, not a separate child.
   */
  @NonNull
  public final LinearLayout comercio;

  /**
   * The pairing of each layout row with its title and value follows the names only; bind looks
   * each one up separately anywhere below rootView and does not check that a title or value sits
   * inside its row.
   */
  @NonNull
  public final LinearLayout layoutActa;

  @NonNull
  public final LinearLayout layoutDomicilio;

  @NonNull
  public final LinearLayout layoutFechaInfraccion;

  @NonNull
  public final LinearLayout layoutFechaVencimiento;

  @NonNull
  public final LinearLayout layoutMonto;

  @NonNull
  public final LinearLayout layoutPatente;

  @NonNull
  public final TextView titleActa;

  @NonNull
  public final TextView titleDomicilio;

  @NonNull
  public final TextView titleFechaInfraccion;

  @NonNull
  public final TextView titleFechaVencimiento;

  @NonNull
  public final TextView titleMonto;

  @NonNull
  public final TextView titlePatente;

  @NonNull
  public final TextView valueActa;

  @NonNull
  public final TextView valueDomicilio;

  @NonNull
  public final TextView valueFechaInfraccion;

  @NonNull
  public final TextView valueFechaVencimiento;

  @NonNull
  public final TextView valueMonto;

  @NonNull
  public final TextView valuePatente;

  /**
   * Private so that instances come only from bind, after every reference has been found non-null.
   */
  private FragmentBuscarInfraccionesBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonPagar, @NonNull LinearLayout comercio,
      @NonNull LinearLayout layoutActa, @NonNull LinearLayout layoutDomicilio,
      @NonNull LinearLayout layoutFechaInfraccion, @NonNull LinearLayout layoutFechaVencimiento,
      @NonNull LinearLayout layoutMonto, @NonNull LinearLayout layoutPatente,
      @NonNull TextView titleActa, @NonNull TextView titleDomicilio,
      @NonNull TextView titleFechaInfraccion, @NonNull TextView titleFechaVencimiento,
      @NonNull TextView titleMonto, @NonNull TextView titlePatente, @NonNull TextView valueActa,
      @NonNull TextView valueDomicilio, @NonNull TextView valueFechaInfraccion,
      @NonNull TextView valueFechaVencimiento, @NonNull TextView valueMonto,
      @NonNull TextView valuePatente) {
    this.rootView = rootView;
    this.buttonPagar = buttonPagar;
    this.comercio = comercio;
    this.layoutActa = layoutActa;
    this.layoutDomicilio = layoutDomicilio;
    this.layoutFechaInfraccion = layoutFechaInfraccion;
    this.layoutFechaVencimiento = layoutFechaVencimiento;
    this.layoutMonto = layoutMonto;
    this.layoutPatente = layoutPatente;
    this.titleActa = titleActa;
    this.titleDomicilio = titleDomicilio;
    this.titleFechaInfraccion = titleFechaInfraccion;
    this.titleFechaVencimiento = titleFechaVencimiento;
    this.titleMonto = titleMonto;
    this.titlePatente = titlePatente;
    this.valueActa = valueActa;
    this.valueDomicilio = valueDomicilio;
    this.valueFechaInfraccion = valueFechaInfraccion;
    this.valueFechaVencimiento = valueFechaVencimiento;
    this.valueMonto = valueMonto;
    this.valuePatente = valuePatente;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that comercio holds.
    return rootView;
  }

  @NonNull
  public static FragmentBuscarInfraccionesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBuscarInfraccionesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only supplies layout params; the addView below
    // attaches the view once, and a true attachToParent with a null parent throws there.
    View root = inflater.inflate(R_2.layout.fragment_buscar_infracciones, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBuscarInfraccionesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // buttonPagar is checked before the root cast, so a missing button is reported even when the
      // root is not a LinearLayout; with the button present, a root of another type throws
      // ClassCastException at the cast below.
      id = R_2.id.buttonPagar;
      MaterialButton buttonPagar = ViewBindings.findChildViewById(rootView, id);
      if (buttonPagar == null) {
        break missingId;
      }

      // No lookup for comercio: the root is the field, so it can never be the id reported as
      // missing.
      LinearLayout comercio = (LinearLayout) rootView;
      id = R_2.id.layoutActa;
      LinearLayout layoutActa = ViewBindings.findChildViewById(rootView, id);
      if (layoutActa == null) {
        break missingId;
      }

      id = R_2.id.layoutDomicilio;
      LinearLayout layoutDomicilio = ViewBindings.findChildViewById(rootView, id);
      if (layoutDomicilio == null) {
        break missingId;
      }

      id = R_2.id.layoutFechaInfraccion;
      LinearLayout layoutFechaInfraccion = ViewBindings.findChildViewById(rootView, id);
      if (layoutFechaInfraccion == null) {
        break missingId;
      }

      id = R_2.id.layoutFechaVencimiento;
      LinearLayout layoutFechaVencimiento = ViewBindings.findChildViewById(rootView, id);
      if (layoutFechaVencimiento == null) {
        break missingId;
      }

      id = R_2.id.layoutMonto;
      LinearLayout layoutMonto = ViewBindings.findChildViewById(rootView, id);
      if (layoutMonto == null) {
        break missingId;
      }

      // layout_patente is the only snake_case id among the rows; the field is still layoutPatente,
      // and the lookup goes by the id.
      id = R_2.id.layout_patente;
      LinearLayout layoutPatente = ViewBindings.findChildViewById(rootView, id);
      if (layoutPatente == null) {
        break missingId;
      }

      // All six titles are checked after all six rows and before all six values, so the reported
      // id follows this grouping rather than going row by row.
      id = R_2.id.titleActa;
      TextView titleActa = ViewBindings.findChildViewById(rootView, id);
      if (titleActa == null) {
        break missingId;
      }

      id = R_2.id.titleDomicilio;
      TextView titleDomicilio = ViewBindings.findChildViewById(rootView, id);
      if (titleDomicilio == null) {
        break missingId;
      }

      id = R_2.id.titleFechaInfraccion;
      TextView titleFechaInfraccion = ViewBindings.findChildViewById(rootView, id);
      if (titleFechaInfraccion == null) {
        break missingId;
      }

      id = R_2.id.titleFechaVencimiento;
      TextView titleFechaVencimiento = ViewBindings.findChildViewById(rootView, id);
      if (titleFechaVencimiento == null) {
        break missingId;
      }

      id = R_2.id.titleMonto;
      TextView titleMonto = ViewBindings.findChildViewById(rootView, id);
      if (titleMonto == null) {
        break missingId;
      }

      id = R_2.id.titlePatente;
      TextView titlePatente = ViewBindings.findChildViewById(rootView, id);
      if (titlePatente == null) {
        break missingId;
      }

      id = R_2.id.valueActa;
      TextView valueActa = ViewBindings.findChildViewById(rootView, id);
      if (valueActa == null) {
        break missingId;
      }

      id = R_2.id.valueDomicilio;
      TextView valueDomicilio = ViewBindings.findChildViewById(rootView, id);
      if (valueDomicilio == null) {
        break missingId;
      }

      id = R_2.id.valueFechaInfraccion;
      TextView valueFechaInfraccion = ViewBindings.findChildViewById(rootView, id);
      if (valueFechaInfraccion == null) {
        break missingId;
      }

      id = R_2.id.valueFechaVencimiento;
      TextView valueFechaVencimiento = ViewBindings.findChildViewById(rootView, id);
      if (valueFechaVencimiento == null) {
        break missingId;
      }

      id = R_2.id.valueMonto;
      TextView valueMonto = ViewBindings.findChildViewById(rootView, id);
      if (valueMonto == null) {
        break missingId;
      }

      id = R_2.id.valuePatente;
      TextView valuePatente = ViewBindings.findChildViewById(rootView, id);
      if (valuePatente == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; the root is cast again here for
      // rootView, so rootView and comercio end up as the same object.
      return new FragmentBuscarInfraccionesBinding((LinearLayout) rootView, buttonPagar, comercio,
          layoutActa, layoutDomicilio, layoutFechaInfraccion, layoutFechaVencimiento, layoutMonto,
          layoutPatente, titleActa, titleDomicilio, titleFechaInfraccion, titleFechaVencimiento,
          titleMonto, titlePatente, valueActa, valueDomicilio, valueFechaInfraccion,
          valueFechaVencimiento, valueMonto, valuePatente);
    }
    // id is the last one assigned before the break; for example, if layoutMonto and titleActa are
    // both absent, the message names layoutMonto, since rows are checked before titles. A view
    // that is present but of another type never gets here, because it throws ClassCastException at
    // its own assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
