/*
 * Wraps the views of the fragment_finalizar_estacionamiento layout in typed references: a
 * ScrollView root plus twenty-one required descendant views, each exposed as a public final field.
 * Callers either inflate the layout through one of the two inflate overloads or hand an already
 * inflated root to bind. Both paths end in bind, which looks up every view by id and reaches the
 * private constructor only when all of them exist. If any view is absent, bind throws instead of
 * returning a partly filled binding, so a held instance never has a null field.
 */
package ar.edu.ixterio.semmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ar.edu.ixterio.semmobile.R_2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Every reference is final and set once in the constructor, so an instance is a fixed snapshot of
 * one inflated view tree.
 */
public final class FragmentFinalizarEstacionamientoBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as ScrollView because bind casts the
   * inflated root to that type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialCardView cardSaldo;

  @NonNull
  public final TextView horaInicioTextView;

  @NonNull
  public final ImageView icAviso;

  @NonNull
  public final TextView infraccionesTextView;

  @NonNull
  public final MaterialButton inicioMultipleButton;

  @NonNull
  public final ConstraintLayout layoutInfraccionesPv;

  @NonNull
  public final LinearLayoutCompat loEmEstacionamientoInfraccionesInicio;

  @NonNull
  public final LinearLayoutCompat loEmInicio;

  @NonNull
  public final LinearLayoutCompat loEmNroControl;

  @NonNull
  public final LinearLayoutCompat loEmSensor;

  @NonNull
  public final LinearLayoutCompat loEmTiempo;

  @NonNull
  public final TextView mensajeAvisoInfracciones;

  @NonNull
  public final TextView nroCtrlTextView;

  @NonNull
  public final TextView nroCuentaTextView;

  @NonNull
  public final TextView patenteTextView;

  @NonNull
  public final TextView saldoTextView;

  @NonNull
  public final TextView sensorTextView;

  @NonNull
  public final Chronometer tiempo;

  @NonNull
  public final TextView tituloAvisoInfracciones;

  @NonNull
  public final MaterialCardView trasaccionesButton;

  @NonNull
  public final TextView zonaTextView;

  private FragmentFinalizarEstacionamientoBinding(@NonNull ScrollView rootView,
      @NonNull MaterialCardView cardSaldo, @NonNull TextView horaInicioTextView,
      @NonNull ImageView icAviso, @NonNull TextView infraccionesTextView,
      @NonNull MaterialButton inicioMultipleButton, @NonNull ConstraintLayout layoutInfraccionesPv,
      @NonNull LinearLayoutCompat loEmEstacionamientoInfraccionesInicio,
      @NonNull LinearLayoutCompat loEmInicio, @NonNull LinearLayoutCompat loEmNroControl,
      @NonNull LinearLayoutCompat loEmSensor, @NonNull LinearLayoutCompat loEmTiempo,
      @NonNull TextView mensajeAvisoInfracciones, @NonNull TextView nroCtrlTextView,
      @NonNull TextView nroCuentaTextView, @NonNull TextView patenteTextView,
      @NonNull TextView saldoTextView, @NonNull TextView sensorTextView,
      @NonNull Chronometer tiempo, @NonNull TextView tituloAvisoInfracciones,
      @NonNull MaterialCardView trasaccionesButton, @NonNull TextView zonaTextView) {
    this.rootView = rootView;
    this.cardSaldo = cardSaldo;
    this.horaInicioTextView = horaInicioTextView;
    this.icAviso = icAviso;
    this.infraccionesTextView = infraccionesTextView;
    this.inicioMultipleButton = inicioMultipleButton;
    this.layoutInfraccionesPv = layoutInfraccionesPv;
    this.loEmEstacionamientoInfraccionesInicio = loEmEstacionamientoInfraccionesInicio;
    this.loEmInicio = loEmInicio;
    this.loEmNroControl = loEmNroControl;
    this.loEmSensor = loEmSensor;
    this.loEmTiempo = loEmTiempo;
    this.mensajeAvisoInfracciones = mensajeAvisoInfracciones;
    this.nroCtrlTextView = nroCtrlTextView;
    this.nroCuentaTextView = nroCuentaTextView;
    this.patenteTextView = patenteTextView;
    this.saldoTextView = saldoTextView;
    this.sensorTextView = sensorTextView;
    this.tiempo = tiempo;
    this.tituloAvisoInfracciones = tituloAvisoInfracciones;
    this.trasaccionesButton = trasaccionesButton;
    this.zonaTextView = zonaTextView;
  }

  /**
   * Returns ScrollView rather than View through a covariant override, so callers get the concrete
   * root type without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFinalizarEstacionamientoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflated root gets no LayoutParams from a container and is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFinalizarEstacionamientoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because LayoutInflater.inflate returns
    // the parent rather than the new view when attaching, and bind needs the new root; the parent
    // is still passed so it can supply LayoutParams.
    View root = inflater.inflate(R_2.layout.fragment_finalizar_estacionamiento, parent, false);
    // Attaching happens here, after inflation, and dereferences parent, so parent must be non-null
    // whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFinalizarEstacionamientoBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Each failed lookup breaks out of this labeled block, which skips the return and falls
    // through to the exception below; only a run where all twenty-one lookups succeed reaches the
    // constructor.
    missingId: {
      id = R_2.id.cardSaldo;
      // ViewBindings.findChildViewById searches the descendants of rootView for the id and yields
      // null when none matches, which is the case every check below tests.
      MaterialCardView cardSaldo = ViewBindings.findChildViewById(rootView, id);
      if (cardSaldo == null) {
        break missingId;
      }

      id = R_2.id.horaInicioTextView;
      TextView horaInicioTextView = ViewBindings.findChildViewById(rootView, id);
      if (horaInicioTextView == null) {
        break missingId;
      }

      id = R_2.id.ic_aviso;
      ImageView icAviso = ViewBindings.findChildViewById(rootView, id);
      if (icAviso == null) {
        break missingId;
      }

      id = R_2.id.infraccionesTextView;
      TextView infraccionesTextView = ViewBindings.findChildViewById(rootView, id);
      if (infraccionesTextView == null) {
        break missingId;
      }

      id = R_2.id.inicio_multiple_button;
      MaterialButton inicioMultipleButton = ViewBindings.findChildViewById(rootView, id);
      if (inicioMultipleButton == null) {
        break missingId;
      }

      id = R_2.id.layout_infracciones_pv;
      ConstraintLayout layoutInfraccionesPv = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfraccionesPv == null) {
        break missingId;
      }

      id = R_2.id.lo_em_estacionamiento_infracciones_inicio;
      LinearLayoutCompat loEmEstacionamientoInfraccionesInicio = ViewBindings.findChildViewById(rootView, id);
      if (loEmEstacionamientoInfraccionesInicio == null) {
        break missingId;
      }

      id = R_2.id.lo_em_inicio;
      LinearLayoutCompat loEmInicio = ViewBindings.findChildViewById(rootView, id);
      if (loEmInicio == null) {
        break missingId;
      }

      id = R_2.id.lo_em_nro_control;
      LinearLayoutCompat loEmNroControl = ViewBindings.findChildViewById(rootView, id);
      if (loEmNroControl == null) {
        break missingId;
      }

      id = R_2.id.lo_em_sensor;
      LinearLayoutCompat loEmSensor = ViewBindings.findChildViewById(rootView, id);
      if (loEmSensor == null) {
        break missingId;
      }

      id = R_2.id.lo_em_tiempo;
      LinearLayoutCompat loEmTiempo = ViewBindings.findChildViewById(rootView, id);
      if (loEmTiempo == null) {
        break missingId;
      }

      id = R_2.id.mensaje_aviso_infracciones;
      TextView mensajeAvisoInfracciones = ViewBindings.findChildViewById(rootView, id);
      if (mensajeAvisoInfracciones == null) {
        break missingId;
      }

      id = R_2.id.nroCtrlTextView;
      TextView nroCtrlTextView = ViewBindings.findChildViewById(rootView, id);
      if (nroCtrlTextView == null) {
        break missingId;
      }

      id = R_2.id.nroCuentaTextView;
      TextView nroCuentaTextView = ViewBindings.findChildViewById(rootView, id);
      if (nroCuentaTextView == null) {
        break missingId;
      }

      id = R_2.id.patenteTextView;
      TextView patenteTextView = ViewBindings.findChildViewById(rootView, id);
      if (patenteTextView == null) {
        break missingId;
      }

      id = R_2.id.saldoTextView;
      TextView saldoTextView = ViewBindings.findChildViewById(rootView, id);
      if (saldoTextView == null) {
        break missingId;
      }

      id = R_2.id.sensorTextView;
      TextView sensorTextView = ViewBindings.findChildViewById(rootView, id);
      if (sensorTextView == null) {
        break missingId;
      }

      id = R_2.id.tiempo;
      Chronometer tiempo = ViewBindings.findChildViewById(rootView, id);
      if (tiempo == null) {
        break missingId;
      }

      id = R_2.id.titulo_aviso_infracciones;
      TextView tituloAvisoInfracciones = ViewBindings.findChildViewById(rootView, id);
      if (tituloAvisoInfracciones == null) {
        break missingId;
      }

      id = R_2.id.trasacciones_button;
      MaterialCardView trasaccionesButton = ViewBindings.findChildViewById(rootView, id);
      if (trasaccionesButton == null) {
        break missingId;
      }

      id = R_2.id.zonaTextView;
      TextView zonaTextView = ViewBindings.findChildViewById(rootView, id);
      if (zonaTextView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ScrollView; any other root type fails here
      // with a ClassCastException even though every child was found.
      return new FragmentFinalizarEstacionamientoBinding((ScrollView) rootView, cardSaldo,
          horaInicioTextView, icAviso, infraccionesTextView, inicioMultipleButton,
          layoutInfraccionesPv, loEmEstacionamientoInfraccionesInicio, loEmInicio, loEmNroControl,
          loEmSensor, loEmTiempo, mensajeAvisoInfracciones, nroCtrlTextView, nroCuentaTextView,
          patenteTextView, saldoTextView, sensorTextView, tiempo, tituloAvisoInfracciones,
          trasaccionesButton, zonaTextView);
    }
    // Converts the numeric id into its resource name for the message. For example, if the first
    // five views are found but layout_infracciones_pv is absent, id still holds
    // R_2.id.layout_infracciones_pv, that name is reported, and the later lookups are never
    // attempted.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported, so fixing it can expose another
    // missing id on the next run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
