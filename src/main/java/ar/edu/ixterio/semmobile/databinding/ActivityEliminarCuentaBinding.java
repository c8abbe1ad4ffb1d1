/*
 * Wraps the activity_eliminar_cuenta view tree, rooted at a LinearLayout, and exposes a
 * MaterialButton, a ConstraintLayout form and three TextViews as public final fields. inflate
 * creates the tree and passes the root to bind. bind finds each child by ID under the root and
 * constructs the binding only when all five are present, so every field is non-null on any
 * instance. container is the root itself, not a searched child.
 */
package ar.edu.ixterio.semmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ar.edu.ixterio.semmobile.R_2;

import com.google.android.material.button.MaterialButton;

public final class ActivityEliminarCuentaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only a reference to the button; this class attaches no click listener.
   */
  @NonNull
  public final MaterialButton btnEnviarCodigo;

  /**
   * Same object as rootView: bind casts the root instead of searching for an ID.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ConstraintLayout form;

  @NonNull
  public final TextView textAvisoCarga;

  @NonNull
  public final TextView tvEliminarCuentaNro;

  @NonNull
  public final TextView tvEnvioCodigoCelular;

  /**
   * Private; bind calls it only after every lookup has succeeded.
   */
  private ActivityEliminarCuentaBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnEnviarCodigo, @NonNull LinearLayout container,
      @NonNull ConstraintLayout form, @NonNull TextView textAvisoCarga,
      @NonNull TextView tvEliminarCuentaNro, @NonNull TextView tvEnvioCodigoCelular) {
    this.rootView = rootView;
    this.btnEnviarCodigo = btnEnviarCodigo;
    this.container = container;
    this.form = form;
    this.textAvisoCarga = textAvisoCarga;
    this.tvEliminarCuentaNro = tvEliminarCuentaNro;
    this.tvEnvioCodigoCelular = tvEnvioCodigoCelular;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEliminarCuentaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEliminarCuentaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater; parent only supplies layout parameters, and attachToParent
    // true with a null parent throws at addView.
    View root = inflater.inflate(R_2.layout.activity_eliminar_cuenta, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEliminarCuentaBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // btnEnviarCodigo is checked before the root cast, so a missing button is reported by ID
      // even if the root type is also wrong.
      id = R_2.id.btnEnviarCodigo;
      MaterialButton btnEnviarCodigo = ViewBindings.findChildViewById(rootView, id);
      if (btnEnviarCodigo == null) {
        break missingId;
      }

      // After the button is found, a root that is not a LinearLayout throws ClassCastException
      // here.
      LinearLayout container = (LinearLayout) rootView;

      id = R_2.id.form;
      ConstraintLayout form = ViewBindings.findChildViewById(rootView, id);
      if (form == null) {
        break missingId;
      }

      id = R_2.id.text_aviso_carga;
      TextView textAvisoCarga = ViewBindings.findChildViewById(rootView, id);
      if (textAvisoCarga == null) {
        break missingId;
      }

      id = R_2.id.tv_eliminar_cuenta_nro;
      TextView tvEliminarCuentaNro = ViewBindings.findChildViewById(rootView, id);
      if (tvEliminarCuentaNro == null) {
        break missingId;
      }

      id = R_2.id.tv_envio_codigo_celular;
      TextView tvEnvioCodigoCelular = ViewBindings.findChildViewById(rootView, id);
      if (tvEnvioCodigoCelular == null) {
        break missingId;
      }

      // Three arguments are TextViews; keeping their order matched to the constructor matters,
      // since a swap still compiles.
      return new ActivityEliminarCuentaBinding((LinearLayout) rootView, btnEnviarCodigo, container,
          form, textAvisoCarga, tvEliminarCuentaNro, tvEnvioCodigoCelular);
    }
    // Example: if btnEnviarCodigo and form resolve but text_aviso_carga is null, id still holds
    // R_2.id.text_aviso_carga, and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
