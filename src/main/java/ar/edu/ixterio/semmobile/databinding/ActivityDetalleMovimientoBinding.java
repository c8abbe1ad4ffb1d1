/*
 * Wraps the activity_detalle_movimiento view tree, rooted at a ConstraintLayout, and exposes its
 * card, RelativeLayout rows, LinearLayouts, labels, value text views and RecyclerView as public
 * final fields. Callers get an instance through inflate, which builds the tree from the layout
 * resource and passes its root to bind, or by calling bind on an existing tree. bind resolves each
 * child by ID in alphabetical order of ID name and constructs the object only when every lookup
 * succeeds, so code holding a binding never null-checks a field. The root is kept both as the
 * private rootView behind getRoot and as the public container field.
 */
package ar.edu.ixterio.semmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ar.edu.ixterio.semmobile.R_2;

import com.google.android.material.card.MaterialCardView;

public final class ActivityDetalleMovimientoBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so getRoot hands back that type without a cast at the call site.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardOperacion;

  /**
   * The root itself, not a child: bind casts rootView rather than searching for an ID, so
   * container and getRoot() are one object.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView labelPatente;

  @NonNull
  public final TextView labelSaldoPrevio;

  @NonNull
  public final TextView labelSensor;

  @NonNull
  public final TextView labelZona;

  @NonNull
  public final RelativeLayout layoutPatente;

  @NonNull
  public final RelativeLayout layoutSaldoPrevio;

  @NonNull
  public final RelativeLayout layoutSensor;

  @NonNull
  public final RelativeLayout layoutZona;

  @NonNull
  public final LinearLayout lineaSensor;

  @NonNull
  public final LinearLayout lineaZona;

  @NonNull
  public final LinearLayout loControlFecha;

  /**
   * Only located here; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvOperaciones;

  @NonNull
  public final TextView tvMonto;

  @NonNull
  public final TextView tvNumeroControl;

  @NonNull
  public final TextView tvOperacion;

  @NonNull
  public final TextView tvPatente;

  @NonNull
  public final TextView tvSaldoPrevio;

  @NonNull
  public final TextView tvSensor;

  @NonNull
  public final TextView tvZona;

  /**
   * Private, so bind is the single path to an instance; it passes the root as both rootView and
   * container.
   */
  private ActivityDetalleMovimientoBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardOperacion, @NonNull ConstraintLayout container,
      @NonNull TextView labelPatente, @NonNull TextView labelSaldoPrevio,
      @NonNull TextView labelSensor, @NonNull TextView labelZona,
      @NonNull RelativeLayout layoutPatente, @NonNull RelativeLayout layoutSaldoPrevio,
      @NonNull RelativeLayout layoutSensor, @NonNull RelativeLayout layoutZona,
      @NonNull LinearLayout lineaSensor, @NonNull LinearLayout lineaZona,
      @NonNull LinearLayout loControlFecha, @NonNull RecyclerView rvOperaciones,
      @NonNull TextView tvMonto, @NonNull TextView tvNumeroControl, @NonNull TextView tvOperacion,
      @NonNull TextView tvPatente, @NonNull TextView tvSaldoPrevio, @NonNull TextView tvSensor,
      @NonNull TextView tvZona) {
    this.rootView = rootView;
    this.cardOperacion = cardOperacion;
    this.container = container;
    this.labelPatente = labelPatente;
    this.labelSaldoPrevio = labelSaldoPrevio;
    this.labelSensor = labelSensor;
    this.labelZona = labelZona;
    this.layoutPatente = layoutPatente;
    this.layoutSaldoPrevio = layoutSaldoPrevio;
    this.layoutSensor = layoutSensor;
    this.layoutZona = layoutZona;
    this.lineaSensor = lineaSensor;
    this.lineaZona = lineaZona;
    this.loControlFecha = loControlFecha;
    this.rvOperaciones = rvOperaciones;
    this.tvMonto = tvMonto;
    this.tvNumeroControl = tvNumeroControl;
    this.tvOperacion = tvOperacion;
    this.tvPatente = tvPatente;
    this.tvSaldoPrevio = tvSaldoPrevio;
    this.tvSensor = tvSensor;
    this.tvZona = tvZona;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached and without a parent, so the root's layout_* attributes get no parent layout
   * parameters.
   */
  @NonNull
  public static ActivityDetalleMovimientoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetalleMovimientoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; parent only supplies layout parameters. Attachment,
    // when requested, happens through addView, which throws if parent is null.
    View root = inflater.inflate(R_2.layout.activity_detalle_movimiento, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast: no binding is built unless all twenty looked-up views exist, and the root must be
   * a ConstraintLayout.
   */
  @NonNull
  public static ActivityDetalleMovimientoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // card_operacion is checked before the root is cast, so a tree missing that card reports the
      // missing ID even when the root type is also wrong.
      id = R_2.id.card_operacion;
      MaterialCardView cardOperacion = ViewBindings.findChildViewById(rootView, id);
      if (cardOperacion == null) {
        break missingId;
      }

      // Once the card is found, a root that is not a ConstraintLayout throws ClassCastException
      // here, before any label is searched.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R_2.id.label_patente;
      TextView labelPatente = ViewBindings.findChildViewById(rootView, id);
      if (labelPatente == null) {
        break missingId;
      }

      id = R_2.id.label_saldo_previo;
      TextView labelSaldoPrevio = ViewBindings.findChildViewById(rootView, id);
      if (labelSaldoPrevio == null) {
        break missingId;
      }

      id = R_2.id.label_sensor;
      TextView labelSensor = ViewBindings.findChildViewById(rootView, id);
      if (labelSensor == null) {
        break missingId;
      }

      id = R_2.id.label_zona;
      TextView labelZona = ViewBindings.findChildViewById(rootView, id);
      if (labelZona == null) {
        break missingId;
      }

      id = R_2.id.layout_patente;
      RelativeLayout layoutPatente = ViewBindings.findChildViewById(rootView, id);
      if (layoutPatente == null) {
        break missingId;
      }

      id = R_2.id.layout_saldo_previo;
      RelativeLayout layoutSaldoPrevio = ViewBindings.findChildViewById(rootView, id);
      if (layoutSaldoPrevio == null) {
        break missingId;
      }

      id = R_2.id.layout_sensor;
      RelativeLayout layoutSensor = ViewBindings.findChildViewById(rootView, id);
      if (layoutSensor == null) {
        break missingId;
      }

      id = R_2.id.layout_zona;
      RelativeLayout layoutZona = ViewBindings.findChildViewById(rootView, id);
      if (layoutZona == null) {
        break missingId;
      }

      id = R_2.id.linea_sensor;
      LinearLayout lineaSensor = ViewBindings.findChildViewById(rootView, id);
      if (lineaSensor == null) {
        break missingId;
      }

      id = R_2.id.linea_zona;
      LinearLayout lineaZona = ViewBindings.findChildViewById(rootView, id);
      if (lineaZona == null) {
        break missingId;
      }

      id = R_2.id.lo_control_fecha;
      LinearLayout loControlFecha = ViewBindings.findChildViewById(rootView, id);
      if (loControlFecha == null) {
        break missingId;
      }

      id = R_2.id.rv_operaciones;
      RecyclerView rvOperaciones = ViewBindings.findChildViewById(rootView, id);
      if (rvOperaciones == null) {
        break missingId;
      }

      id = R_2.id.tv_monto;
      TextView tvMonto = ViewBindings.findChildViewById(rootView, id);
      if (tvMonto == null) {
        break missingId;
      }

      id = R_2.id.tv_numero_control;
      TextView tvNumeroControl = ViewBindings.findChildViewById(rootView, id);
      if (tvNumeroControl == null) {
        break missingId;
      }

      id = R_2.id.tv_operacion;
      TextView tvOperacion = ViewBindings.findChildViewById(rootView, id);
      if (tvOperacion == null) {
        break missingId;
      }

      id = R_2.id.tv_patente;
      TextView tvPatente = ViewBindings.findChildViewById(rootView, id);
      if (tvPatente == null) {
        break missingId;
      }

      id = R_2.id.tv_saldo_previo;
      TextView tvSaldoPrevio = ViewBindings.findChildViewById(rootView, id);
      if (tvSaldoPrevio == null) {
        break missingId;
      }

      id = R_2.id.tv_sensor;
      TextView tvSensor = ViewBindings.findChildViewById(rootView, id);
      if (tvSensor == null) {
        break missingId;
      }

      id = R_2.id.tv_zona;
      TextView tvZona = ViewBindings.findChildViewById(rootView, id);
      if (tvZona == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; many are TextViews, so swapping
      // two of them still compiles but binds the wrong views to the fields.
      return new ActivityDetalleMovimientoBinding((ConstraintLayout) rootView, cardOperacion,
          container, labelPatente, labelSaldoPrevio, labelSensor, labelZona, layoutPatente,
          layoutSaldoPrevio, layoutSensor, layoutZona, lineaSensor, lineaZona, loControlFecha,
          rvOperaciones, tvMonto, tvNumeroControl, tvOperacion, tvPatente, tvSaldoPrevio, tvSensor,
          tvZona);
    }
    // Example: if every view through tv_monto resolves but tv_numero_control is null, id holds
    // R_2.id.tv_numero_control, and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    // The unchecked NullPointerException reaches callers of both inflate overloads without any
    // throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
