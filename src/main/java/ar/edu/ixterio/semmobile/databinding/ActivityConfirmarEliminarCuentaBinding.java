/*
 * Binds the activity_confirmar_eliminar_cuenta layout: a MaterialButton, a TextInputEditText, a
 * ConstraintLayout form and a TextView found by id. The LinearLayout root is exposed both as
 * container and through getRoot. inflate produces the root, and bind resolves the four ids in
 * order, throwing with the name of the first one absent.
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
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityConfirmarEliminarCuentaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnEliminarCuenta;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextInputEditText etCode;

  @NonNull
  public final ConstraintLayout form;

  @NonNull
  public final TextView tvIntroducirCodigo;

  /**
   * Private; bind passes rootView as both root and container, so those two fields refer to the
   * same view.
   */
  private ActivityConfirmarEliminarCuentaBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnEliminarCuenta, @NonNull LinearLayout container,
      @NonNull TextInputEditText etCode, @NonNull ConstraintLayout form,
      @NonNull TextView tvIntroducirCodigo) {
    this.rootView = rootView;
    this.btnEliminarCuenta = btnEliminarCuenta;
    this.container = container;
    this.etCode = etCode;
    this.form = form;
    this.tvIntroducirCodigo = tvIntroducirCodigo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfirmarEliminarCuentaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfirmarEliminarCuentaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root itself; it is attached below only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R_2.layout.activity_confirmar_eliminar_cuenta, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order is btnEliminarCuenta, etCode, form, tv_introducir_codigo. container sits between the
   * first two but, being the root, needs no lookup and cannot trigger the missing-view error.
   */
  @NonNull
  public static ActivityConfirmarEliminarCuentaBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R_2.id.btnEliminarCuenta;
      MaterialButton btnEliminarCuenta = ViewBindings.findChildViewById(rootView, id);
      if (btnEliminarCuenta == null) {
        break missingId;
      }

      // Casts the root before etCode is looked up, so a root that is not a LinearLayout throws
      // ClassCastException even if etCode is also missing.
      LinearLayout container = (LinearLayout) rootView;

      id = R_2.id.etCode;
      TextInputEditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R_2.id.form;
      // form is typed ConstraintLayout in this layout; a view with id form of another class fails
      // here with ClassCastException.
      ConstraintLayout form = ViewBindings.findChildViewById(rootView, id);
      if (form == null) {
        break missingId;
      }

      id = R_2.id.tv_introducir_codigo;
      TextView tvIntroducirCodigo = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroducirCodigo == null) {
        break missingId;
      }

      return new ActivityConfirmarEliminarCuentaBinding((LinearLayout) rootView, btnEliminarCuenta,
          container, etCode, form, tvIntroducirCodigo);
    }
    // id holds the last id assigned before the break, which is the missing view's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
