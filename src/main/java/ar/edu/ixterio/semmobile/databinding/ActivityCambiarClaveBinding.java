/*
 * Binds the activity_cambiar_clave layout under a root LinearLayout that is also exposed as
 * container. The layout holds a button, a ScrollView named form, and three pairs of
 * TextInputEditText and TextInputLayout. inflate builds the view tree and calls bind, which
 * fetches the eight children by id one at a time and either returns a fully populated binding or
 * throws. Each field is final and set once in the private constructor, so a binding never changes
 * which views it points at. Callers reach the views only through these fields and getRoot.
 */
package ar.edu.ixterio.semmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ar.edu.ixterio.semmobile.R_2;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityCambiarClaveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cambiarClaveButton;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ScrollView form;

  /**
   * Each edit text is looked up by its own id, separately from its input layout; bind does not
   * check that one sits inside the other.
   */
  @NonNull
  public final TextInputEditText passActualEditText;

  @NonNull
  public final TextInputLayout passActualInputLayout;

  @NonNull
  public final TextInputEditText passNuevaEditText;

  @NonNull
  public final TextInputLayout passNuevaInputLayout;

  @NonNull
  public final TextInputEditText passRepetirEditText;

  @NonNull
  public final TextInputLayout passRepetirInputLayout;

  private ActivityCambiarClaveBinding(@NonNull LinearLayout rootView,
      @NonNull Button cambiarClaveButton, @NonNull LinearLayout container,
      @NonNull ScrollView form, @NonNull TextInputEditText passActualEditText,
      @NonNull TextInputLayout passActualInputLayout,
      @NonNull TextInputEditText passNuevaEditText, @NonNull TextInputLayout passNuevaInputLayout,
      @NonNull TextInputEditText passRepetirEditText,
      @NonNull TextInputLayout passRepetirInputLayout) {
    this.rootView = rootView;
    this.cambiarClaveButton = cambiarClaveButton;
    this.container = container;
    this.form = form;
    this.passActualEditText = passActualEditText;
    this.passActualInputLayout = passActualInputLayout;
    this.passNuevaEditText = passNuevaEditText;
    this.passNuevaInputLayout = passNuevaInputLayout;
    this.passRepetirEditText = passRepetirEditText;
    this.passRepetirInputLayout = passRepetirInputLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCambiarClaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCambiarClaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but with attach set to false keeps parent's layout params on the root,
    // while the check below decides whether to add it.
    View root = inflater.inflate(R_2.layout.activity_cambiar_clave, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCambiarClaveBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this block with id set to that lookup's id, so the throw
    // after it names exactly the first view that was missing.
    missingId: {
      id = R_2.id.cambiar_clave_button;
      Button cambiarClaveButton = ViewBindings.findChildViewById(rootView, id);
      if (cambiarClaveButton == null) {
        break missingId;
      }

      // The root cast sits after the button lookup, so a missing button is reported before a wrong
      // root type would throw ClassCastException.
      LinearLayout container = (LinearLayout) rootView;

      id = R_2.id.form;
      ScrollView form = ViewBindings.findChildViewById(rootView, id);
      if (form == null) {
        break missingId;
      }

      // Order matters for the message: if, for example, all three edit texts were absent, only
      // pass_actual_edit_text would be named, because the first miss ends the search.
      id = R_2.id.pass_actual_edit_text;
      TextInputEditText passActualEditText = ViewBindings.findChildViewById(rootView, id);
      if (passActualEditText == null) {
        break missingId;
      }

      id = R_2.id.pass_actual_input_layout;
      TextInputLayout passActualInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (passActualInputLayout == null) {
        break missingId;
      }

      id = R_2.id.pass_nueva_edit_text;
      TextInputEditText passNuevaEditText = ViewBindings.findChildViewById(rootView, id);
      if (passNuevaEditText == null) {
        break missingId;
      }

      id = R_2.id.pass_nueva_input_layout;
      TextInputLayout passNuevaInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (passNuevaInputLayout == null) {
        break missingId;
      }

      id = R_2.id.pass_repetir_edit_text;
      TextInputEditText passRepetirEditText = ViewBindings.findChildViewById(rootView, id);
      if (passRepetirEditText == null) {
        break missingId;
      }

      id = R_2.id.pass_repetir_input_layout;
      TextInputLayout passRepetirInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (passRepetirInputLayout == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as container, so getRoot and container return
      // the same LinearLayout.
      return new ActivityCambiarClaveBinding((LinearLayout) rootView, cambiarClaveButton, container,
          form, passActualEditText, passActualInputLayout, passNuevaEditText, passNuevaInputLayout,
          passRepetirEditText, passRepetirInputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
