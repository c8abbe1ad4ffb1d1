/*
 * Binds the activity_cambiar_cuenta layout under a root LinearLayout. The layout holds a
 * TextInputEditText with a TextInputLayout, a child LinearLayout named form, a Spinner and a
 * Button. inflate builds the tree and calls bind, which looks up the five children in order inside
 * a labeled block and either returns the binding or throws, naming the first missing id. The root
 * has no public container field and is reachable only through getRoot.
 */
package ar.edu.ixterio.semmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ar.edu.ixterio.semmobile.R_2;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityCambiarCuentaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText celEditText;

  @NonNull
  public final TextInputLayout celInputLayout;

  /**
   * Unlike container in the other bindings, form is a separate child found by id, not the root
   * itself.
   */
  @NonNull
  public final LinearLayout form;

  @NonNull
  public final Spinner listCarriers;

  @NonNull
  public final Button olvideClaveButton;

  private ActivityCambiarCuentaBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText celEditText, @NonNull TextInputLayout celInputLayout,
      @NonNull LinearLayout form, @NonNull Spinner listCarriers,
      @NonNull Button olvideClaveButton) {
    this.rootView = rootView;
    this.celEditText = celEditText;
    this.celInputLayout = celInputLayout;
    this.form = form;
    this.listCarriers = listCarriers;
    this.olvideClaveButton = olvideClaveButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCambiarCuentaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCambiarCuentaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The single-argument inflate reaches here with null and false, so the root is built detached
    // and never added to a parent.
    View root = inflater.inflate(R_2.layout.activity_cambiar_cuenta, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCambiarCuentaBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R_2.id.cel_edit_text;
      TextInputEditText celEditText = ViewBindings.findChildViewById(rootView, id);
      if (celEditText == null) {
        break missingId;
      }

      id = R_2.id.cel_input_layout;
      TextInputLayout celInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (celInputLayout == null) {
        break missingId;
      }

      // ActivityCambiarClaveBinding also uses the form id and takes it as a ScrollView. Here it is
      // taken as a LinearLayout, so a view of another type under this id fails with
      // ClassCastException.
      id = R_2.id.form;
      LinearLayout form = ViewBindings.findChildViewById(rootView, id);
      if (form == null) {
        break missingId;
      }

      id = R_2.id.listCarriers;
      Spinner listCarriers = ViewBindings.findChildViewById(rootView, id);
      if (listCarriers == null) {
        break missingId;
      }

      id = R_2.id.olvide_clave_button;
      Button olvideClaveButton = ViewBindings.findChildViewById(rootView, id);
      if (olvideClaveButton == null) {
        break missingId;
      }

      // The root cast happens only here, after all five lookups succeed, so a missing child is
      // always reported ahead of a wrong root type.
      return new ActivityCambiarCuentaBinding((LinearLayout) rootView, celEditText, celInputLayout,
          form, listCarriers, olvideClaveButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
