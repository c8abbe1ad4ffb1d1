/*
 * Binds the activity_estado_infraccion_mp layout, keeping its LinearLayout root, which is exposed
 * both as getRoot and as container, and the ScrollView with id pago_infraccion_form. Both inflate
 * overloads end in bind, which either builds the instance or throws when the form is missing.
 */
package ar.edu.ixterio.semmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ar.edu.ixterio.semmobile.R_2;

public final class ActivityEstadoInfraccionMpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the root view itself, so it is never a separate child layout.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ScrollView pagoInfraccionForm;

  private ActivityEstadoInfraccionMpBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull ScrollView pagoInfraccionForm) {
    this.rootView = rootView;
    this.container = container;
    this.pagoInfraccionForm = pagoInfraccionForm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEstadoInfraccionMpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEstadoInfraccionMpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is not delegated to the inflater; when attachToParent is true, addView below
    // attaches the root, which needs a non-null parent.
    View root = inflater.inflate(R_2.layout.activity_estado_infraccion_mp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEstadoInfraccionMpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      LinearLayout container = (LinearLayout) rootView;

      id = R_2.id.pago_infraccion_form;
      // The search covers the views inside rootView, and a null result means the layout has no
      // view with this id.
      ScrollView pagoInfraccionForm = ViewBindings.findChildViewById(rootView, id);
      if (pagoInfraccionForm == null) {
        break missingId;
      }

      return new ActivityEstadoInfraccionMpBinding((LinearLayout) rootView, container,
          pagoInfraccionForm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown with the resource name of the missing id appended to the
    // message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
