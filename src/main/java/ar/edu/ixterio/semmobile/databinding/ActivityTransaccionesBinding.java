/*
 * Gives typed access to the activity_transacciones layout: its LinearLayout root and a TextView
 * with ID buscarInfraccionButton. Both inflate methods inflate the layout and delegate to bind,
 * which finds the TextView, reuses the root as container and builds the binding. A missing
 * TextView ends in a NullPointerException carrying its resource name.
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

public final class ActivityTransaccionesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView; whatever view is found under this ID is returned by the generic lookup as
   * that type.
   */
  @NonNull
  public final TextView buscarInfraccionButton;

  @NonNull
  public final LinearLayout container;

  private ActivityTransaccionesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buscarInfraccionButton, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.buscarInfraccionButton = buscarInfraccionButton;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransaccionesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransaccionesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding afterwards means attachToParent true requires a non-null
    // parent; with false, parent only lends layout parameters.
    View root = inflater.inflate(R_2.layout.activity_transacciones, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransaccionesBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, which names its ID.
    int id;
    missingId: {
      id = R_2.id.buscarInfraccionButton;
      TextView buscarInfraccionButton = ViewBindings.findChildViewById(rootView, id);
      if (buscarInfraccionButton == null) {
        break missingId;
      }

      // The root doubles as container, so both fields reference one object.
      LinearLayout container = (LinearLayout) rootView;

      return new ActivityTransaccionesBinding((LinearLayout) rootView, buscarInfraccionButton,
          container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
