/*
 * Binds the activity_buscar_abono layout: an ImageView, a Spinner and a TextView under a root
 * LinearLayout that is also exposed as container. inflate creates the view tree and calls bind,
 * which resolves the three children in a fixed order inside a labeled block. Any miss breaks out
 * to code that turns the last tried id into a resource name and throws. A binding is therefore
 * only returned with every field non-null.
 */
package ar.edu.ixterio.semmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ar.edu.ixterio.semmobile.R_2;

public final class ActivityBuscarAbonoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView botonElegirFechaRealInicio;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final Spinner patenteSpinner;

  @NonNull
  public final TextView textFechaInicio;

  private ActivityBuscarAbonoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView botonElegirFechaRealInicio, @NonNull LinearLayout container,
      @NonNull Spinner patenteSpinner, @NonNull TextView textFechaInicio) {
    this.rootView = rootView;
    this.botonElegirFechaRealInicio = botonElegirFechaRealInicio;
    this.container = container;
    this.patenteSpinner = patenteSpinner;
    this.textFechaInicio = textFechaInicio;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuscarAbonoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuscarAbonoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R_2.layout.activity_buscar_abono, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuscarAbonoBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the return, so control reaches the throw below only when a
    // lookup has failed, with id still set to that lookup's id.
    missingId: {
      id = R_2.id.boton_elegir_fecha_real_inicio;
      ImageView botonElegirFechaRealInicio = ViewBindings.findChildViewById(rootView, id);
      if (botonElegirFechaRealInicio == null) {
        break missingId;
      }

      LinearLayout container = (LinearLayout) rootView;

      // Lookups run in field order. If both the Spinner and the TextView are absent, only the
      // Spinner's id appears in the message, since the first miss stops the search.
      id = R_2.id.patenteSpinner;
      Spinner patenteSpinner = ViewBindings.findChildViewById(rootView, id);
      if (patenteSpinner == null) {
        break missingId;
      }

      id = R_2.id.text_fecha_inicio;
      TextView textFechaInicio = ViewBindings.findChildViewById(rootView, id);
      if (textFechaInicio == null) {
        break missingId;
      }

      return new ActivityBuscarAbonoBinding((LinearLayout) rootView, botonElegirFechaRealInicio,
          container, patenteSpinner, textFechaInicio);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
