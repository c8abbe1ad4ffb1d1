/*
 * Gives typed fields for the activity_estado_infraccion_macroclick layout: its LinearLayout root,
 * the same view again as container, and the ScrollView pago_infraccion_form. Each instance comes
 * from bind, either directly or through the inflate overloads, and an instance exists only when
 * the form was found.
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

public final class ActivityEstadoInfraccionMacroclickBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ScrollView pagoInfraccionForm;

  private ActivityEstadoInfraccionMacroclickBinding(@NonNull LinearLayout rootView,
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
  public static ActivityEstadoInfraccionMacroclickBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout attributes the root declares for its parent are not turned
    // into layout params until the caller adds the root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEstadoInfraccionMacroclickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R_2.layout.activity_estado_infraccion_macroclick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEstadoInfraccionMacroclickBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Because the cast comes first, a root of another type fails with ClassCastException even
      // when the form is present.
      LinearLayout container = (LinearLayout) rootView;

      id = R_2.id.pago_infraccion_form;
      ScrollView pagoInfraccionForm = ViewBindings.findChildViewById(rootView, id);
      // A null lookup leaves the block with id holding the form's id, for the error below.
      if (pagoInfraccionForm == null) {
        break missingId;
      }

      return new ActivityEstadoInfraccionMacroclickBinding((LinearLayout) rootView, container,
          pagoInfraccionForm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
