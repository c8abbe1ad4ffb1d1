/*
 * Holds typed references to the views of the fragment_inicio_estacionamiento layout, so callers
 * reach each widget as a field instead of searching by id. Either inflate builds the hierarchy and
 * passes its root to bind, or a caller passes an already inflated root straight to bind. bind
 * resolves twenty-nine child views in a fixed order and stops at the first id it cannot find. It
 * then either returns a binding holding every reference or throws an exception naming that id.
 * Every field is final and set once in the private constructor, so a binding never changes after
 * it is built.
 */
package ar.edu.ixterio.semmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ar.edu.ixterio.semmobile.R_2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * Each public field points to one view inside getRoot() and is marked non-null because bind
 * refuses to create an instance when any of them is absent.
 */
public final class FragmentInicioEstacionamientoBinding implements ViewBinding {
  /**
   * Kept private and typed as LinearLayout; bind casts the view it receives to this type, so the
   * layout's top element has to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FloatingActionButton agregarPatenteButton;

  @NonNull
  public final ImageButton bttnAvailableMoney;

  @NonNull
  public final MaterialButton buscarLugaresLibresButton;

  @NonNull
  public final FloatingActionButton buscarsensorButton;

  @NonNull
  public final MaterialCardView cardSaldo;

  /**
   * Found by id among the views below the root, like the other fields, so it is a separate
   * LinearLayoutCompat and not the root itself.
   */
  @NonNull
  public final LinearLayoutCompat form;

  @NonNull
  public final MaterialButton iniciarEstacionamientoButton;

  @NonNull
  public final LinearLayout layoutIngresarDinero;

  @NonNull
  public final LinearLayoutCompat loSensorSeleccionado;

  @NonNull
  public final TextView nroCuentaTextView;

  @NonNull
  public final Spinner patenteSpinner;

  @NonNull
  public final TextView saldoTextView;

  @NonNull
  public final TextView sensorAddress;

  @NonNull
  public final MaterialCardView sensorAlertCardView;

  @NonNull
  public final MaterialCardView sensorCardView;

  @NonNull
  public final TextView sensorCode;

  @NonNull
  public final LinearLayoutCompat sensorContainer;

  @NonNull
  public final TextInputEditText sensorIdInput;

  @NonNull
  public final TextView sensorStatus;

  @NonNull
  public final ImageView sensorStatusImage;

  @NonNull
  public final LinearLayoutCompat separatorZonaContainer;

  @NonNull
  public final TextInputLayout textField;

  @NonNull
  public final MaterialCardView trasaccionesButton;

  @NonNull
  public final MaterialTextView tvSeleccionarLugarLabel;

  @NonNull
  public final MaterialTextView tvSensorDisclaimer;

  @NonNull
  public final FloatingActionButton zonaButton;

  @NonNull
  public final LinearLayoutCompat zonaContainer;

  @NonNull
  public final Spinner zonaSpinner;

  @NonNull
  public final TextView zonaTextView;

  /**
   * Private, so instances come only from bind, which has already checked every argument; the
   * constructor itself checks nothing and just stores the references.
   */
  private FragmentInicioEstacionamientoBinding(@NonNull LinearLayout rootView,
      @NonNull FloatingActionButton agregarPatenteButton, @NonNull ImageButton bttnAvailableMoney,
      @NonNull MaterialButton buscarLugaresLibresButton,
      @NonNull FloatingActionButton buscarsensorButton, @NonNull MaterialCardView cardSaldo,
      @NonNull LinearLayoutCompat form, @NonNull MaterialButton iniciarEstacionamientoButton,
      @NonNull LinearLayout layoutIngresarDinero,
      @NonNull LinearLayoutCompat loSensorSeleccionado, @NonNull TextView nroCuentaTextView,
      @NonNull Spinner patenteSpinner, @NonNull TextView saldoTextView,
      @NonNull TextView sensorAddress, @NonNull MaterialCardView sensorAlertCardView,
      @NonNull MaterialCardView sensorCardView, @NonNull TextView sensorCode,
      @NonNull LinearLayoutCompat sensorContainer, @NonNull TextInputEditText sensorIdInput,
      @NonNull TextView sensorStatus, @NonNull ImageView sensorStatusImage,
      @NonNull LinearLayoutCompat separatorZonaContainer, @NonNull TextInputLayout textField,
      @NonNull MaterialCardView trasaccionesButton,
      @NonNull MaterialTextView tvSeleccionarLugarLabel,
      @NonNull MaterialTextView tvSensorDisclaimer, @NonNull FloatingActionButton zonaButton,
      @NonNull LinearLayoutCompat zonaContainer, @NonNull Spinner zonaSpinner,
      @NonNull TextView zonaTextView) {
    this.rootView = rootView;
    this.agregarPatenteButton = agregarPatenteButton;
    this.bttnAvailableMoney = bttnAvailableMoney;
    this.buscarLugaresLibresButton = buscarLugaresLibresButton;
    this.buscarsensorButton = buscarsensorButton;
    this.cardSaldo = cardSaldo;
    this.form = form;
    this.iniciarEstacionamientoButton = iniciarEstacionamientoButton;
    this.layoutIngresarDinero = layoutIngresarDinero;
    this.loSensorSeleccionado = loSensorSeleccionado;
    this.nroCuentaTextView = nroCuentaTextView;
    this.patenteSpinner = patenteSpinner;
    this.saldoTextView = saldoTextView;
    this.sensorAddress = sensorAddress;
    this.sensorAlertCardView = sensorAlertCardView;
    this.sensorCardView = sensorCardView;
    this.sensorCode = sensorCode;
    this.sensorContainer = sensorContainer;
    this.sensorIdInput = sensorIdInput;
    this.sensorStatus = sensorStatus;
    this.sensorStatusImage = sensorStatusImage;
    this.separatorZonaContainer = separatorZonaContainer;
    this.textField = textField;
    this.trasaccionesButton = trasaccionesButton;
    this.tvSeleccionarLugarLabel = tvSeleccionarLugarLabel;
    this.tvSensorDisclaimer = tvSensorDisclaimer;
    this.zonaButton = zonaButton;
    this.zonaContainer = zonaContainer;
    this.zonaSpinner = zonaSpinner;
    this.zonaTextView = zonaTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view bind received, the top of the hierarchy whose descendants all the
    // public fields point into.
    return rootView;
  }

  @NonNull
  public static FragmentInicioEstacionamientoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; with a null parent, the layout_ attributes of the
    // root element have no parent to build layout parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInicioEstacionamientoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the inflater returns the layout's own root rather than
    // the parent, because bind must search that root's children and cast it to LinearLayout.
    // Passing parent still lets the inflater build layout parameters suited to it.
    View root = inflater.inflate(R_2.layout.fragment_inicio_estacionamiento, parent, false);
    // Attachment is done by hand with addView, so a caller passing true must also pass a non-null
    // parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInicioEstacionamientoBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. It is assigned before each lookup so that after a
    // break it still names the view that was not found.
    int id;
    // The labeled block gives one shared failure exit: each null check breaks to the throw below,
    // and success returns from inside, so the code after the block runs only when a view is
    // missing.
    missingId: {
      id = R_2.id.agregarPatenteButton;
      // findChildViewById searches the views below rootView and returns null when none has the id.
      // Because the lookups run in this fixed order, if both agregarPatenteButton and zonaTextView
      // are absent, only agregarPatenteButton is reported.
      FloatingActionButton agregarPatenteButton = ViewBindings.findChildViewById(rootView, id);
      if (agregarPatenteButton == null) {
        break missingId;
      }

      id = R_2.id.bttnAvailableMoney;
      ImageButton bttnAvailableMoney = ViewBindings.findChildViewById(rootView, id);
      if (bttnAvailableMoney == null) {
        break missingId;
      }

      // Ids in snake_case still map to camelCase fields, for example buscar_lugares_libres_button
      // to buscarLugaresLibresButton, so a field's name need not match its id text.
      id = R_2.id.buscar_lugares_libres_button;
      MaterialButton buscarLugaresLibresButton = ViewBindings.findChildViewById(rootView, id);
      if (buscarLugaresLibresButton == null) {
        break missingId;
      }

      id = R_2.id.buscarsensorButton;
      FloatingActionButton buscarsensorButton = ViewBindings.findChildViewById(rootView, id);
      if (buscarsensorButton == null) {
        break missingId;
      }

      id = R_2.id.cardSaldo;
      MaterialCardView cardSaldo = ViewBindings.findChildViewById(rootView, id);
      if (cardSaldo == null) {
        break missingId;
      }

      id = R_2.id.form;
      LinearLayoutCompat form = ViewBindings.findChildViewById(rootView, id);
      if (form == null) {
        break missingId;
      }

      id = R_2.id.iniciarEstacionamientoButton;
      MaterialButton iniciarEstacionamientoButton = ViewBindings.findChildViewById(rootView, id);
      if (iniciarEstacionamientoButton == null) {
        break missingId;
      }

      id = R_2.id.layout_ingresar_dinero;
      LinearLayout layoutIngresarDinero = ViewBindings.findChildViewById(rootView, id);
      if (layoutIngresarDinero == null) {
        break missingId;
      }

      id = R_2.id.lo_sensorSeleccionado;
      LinearLayoutCompat loSensorSeleccionado = ViewBindings.findChildViewById(rootView, id);
      if (loSensorSeleccionado == null) {
        break missingId;
      }

      id = R_2.id.nroCuentaTextView;
      TextView nroCuentaTextView = ViewBindings.findChildViewById(rootView, id);
      if (nroCuentaTextView == null) {
        break missingId;
      }

      id = R_2.id.patenteSpinner;
      Spinner patenteSpinner = ViewBindings.findChildViewById(rootView, id);
      if (patenteSpinner == null) {
        break missingId;
      }

      id = R_2.id.saldoTextView;
      TextView saldoTextView = ViewBindings.findChildViewById(rootView, id);
      if (saldoTextView == null) {
        break missingId;
      }

      id = R_2.id.sensor_address;
      TextView sensorAddress = ViewBindings.findChildViewById(rootView, id);
      if (sensorAddress == null) {
        break missingId;
      }

      id = R_2.id.sensor_alert_card_view;
      MaterialCardView sensorAlertCardView = ViewBindings.findChildViewById(rootView, id);
      if (sensorAlertCardView == null) {
        break missingId;
      }

      id = R_2.id.sensor_card_view;
      MaterialCardView sensorCardView = ViewBindings.findChildViewById(rootView, id);
      if (sensorCardView == null) {
        break missingId;
      }

      id = R_2.id.sensor_code;
      TextView sensorCode = ViewBindings.findChildViewById(rootView, id);
      if (sensorCode == null) {
        break missingId;
      }

      id = R_2.id.sensor_container;
      LinearLayoutCompat sensorContainer = ViewBindings.findChildViewById(rootView, id);
      if (sensorContainer == null) {
        break missingId;
      }

      id = R_2.id.sensorIdInput;
      TextInputEditText sensorIdInput = ViewBindings.findChildViewById(rootView, id);
      if (sensorIdInput == null) {
        break missingId;
      }

      id = R_2.id.sensor_status;
      TextView sensorStatus = ViewBindings.findChildViewById(rootView, id);
      if (sensorStatus == null) {
        break missingId;
      }

      id = R_2.id.sensor_status_image;
      ImageView sensorStatusImage = ViewBindings.findChildViewById(rootView, id);
      if (sensorStatusImage == null) {
        break missingId;
      }

      id = R_2.id.separator_zona_container;
      LinearLayoutCompat separatorZonaContainer = ViewBindings.findChildViewById(rootView, id);
      if (separatorZonaContainer == null) {
        break missingId;
      }

      id = R_2.id.textField;
      TextInputLayout textField = ViewBindings.findChildViewById(rootView, id);
      if (textField == null) {
        break missingId;
      }

      id = R_2.id.trasacciones_button;
      MaterialCardView trasaccionesButton = ViewBindings.findChildViewById(rootView, id);
      if (trasaccionesButton == null) {
        break missingId;
      }

      id = R_2.id.tv_seleccionar_lugar_label;
      MaterialTextView tvSeleccionarLugarLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSeleccionarLugarLabel == null) {
        break missingId;
      }

      id = R_2.id.tvSensorDisclaimer;
      MaterialTextView tvSensorDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (tvSensorDisclaimer == null) {
        break missingId;
      }

      id = R_2.id.zonaButton;
      FloatingActionButton zonaButton = ViewBindings.findChildViewById(rootView, id);
      if (zonaButton == null) {
        break missingId;
      }

      id = R_2.id.zona_container;
      LinearLayoutCompat zonaContainer = ViewBindings.findChildViewById(rootView, id);
      if (zonaContainer == null) {
        break missingId;
      }

      id = R_2.id.zonaSpinner;
      Spinner zonaSpinner = ViewBindings.findChildViewById(rootView, id);
      if (zonaSpinner == null) {
        break missingId;
      }

      id = R_2.id.zonaTextView;
      TextView zonaTextView = ViewBindings.findChildViewById(rootView, id);
      if (zonaTextView == null) {
        break missingId;
      }

      // Reached only after all twenty-nine lookups succeed, so every argument is non-null. The
      // cast throws ClassCastException if the root is not a LinearLayout, even though every child
      // was found.
      return new FragmentInicioEstacionamientoBinding((LinearLayout) rootView, agregarPatenteButton,
          bttnAvailableMoney, buscarLugaresLibresButton, buscarsensorButton, cardSaldo, form,
          iniciarEstacionamientoButton, layoutIngresarDinero, loSensorSeleccionado,
          nroCuentaTextView, patenteSpinner, saldoTextView, sensorAddress, sensorAlertCardView,
          sensorCardView, sensorCode, sensorContainer, sensorIdInput, sensorStatus,
          sensorStatusImage, separatorZonaContainer, textField, trasaccionesButton,
          tvSeleccionarLugarLabel, tvSensorDisclaimer, zonaButton, zonaContainer, zonaSpinner,
          zonaTextView);
    }
    // getResourceName turns the numeric id into its package:type/entry name for a readable
    // message, and it throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view ends here; for example, a missing sensorIdInput gives a
    // message ending in the resource name of R_2.id.sensorIdInput.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
