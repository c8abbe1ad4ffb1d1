/*
 * Binds the fragment_registrar_telg layout, a ScrollView holding a phone text field with its
 * layout, a Spinner and a Button. inflate produces the view tree and passes it to bind. bind
 * checks the four children in a fixed order, and the first one missing aborts with its resource
 * name. form is the root cast to ScrollView, not a separate child, so the binding holds five
 * distinct views. An instance only exists once every lookup succeeded.
 */
package ar.edu.ixterio.semmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ar.edu.ixterio.semmobile.R_2;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentRegistrarTelgBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextInputEditText celularEditText;

  @NonNull
  public final TextInputLayout celularInputLayout;

  @NonNull
  public final ScrollView form;

  /**
   * Resolved after the phone input views, so a missing Spinner is reported only when both celular
   * views were found.
   */
  @NonNull
  public final Spinner listCarriers;

  /**
   * Uses the same resource id constant as the registrar button in the mail layout; because the
   * lookup is scoped to this root, each binding gets the button from its own tree.
   */
  @NonNull
  public final Button registrarButton;

  private FragmentRegistrarTelgBinding(@NonNull ScrollView rootView,
      @NonNull TextInputEditText celularEditText, @NonNull TextInputLayout celularInputLayout,
      @NonNull ScrollView form, @NonNull Spinner listCarriers, @NonNull Button registrarButton) {
    this.rootView = rootView;
    this.celularEditText = celularEditText;
    this.celularInputLayout = celularInputLayout;
    this.form = form;
    this.listCarriers = listCarriers;
    this.registrarButton = registrarButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegistrarTelgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrarTelgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; the parent only provides LayoutParams, and the flag below
    // decides whether addView is called.
    View root = inflater.inflate(R_2.layout.fragment_registrar_telg, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrarTelgBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      // id is set before each lookup so that the error path can name whichever view caused the
      // break.
      id = R_2.id.celular_edit_text;
      TextInputEditText celularEditText = ViewBindings.findChildViewById(rootView, id);
      if (celularEditText == null) {
        break missingId;
      }

      id = R_2.id.celular_input_layout;
      TextInputLayout celularInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (celularInputLayout == null) {
        break missingId;
      }

      // The root is the form itself; the cast skips the missing-view path and throws
      // ClassCastException if the root is not a ScrollView.
      ScrollView form = (ScrollView) rootView;

      id = R_2.id.listCarriers;
      Spinner listCarriers = ViewBindings.findChildViewById(rootView, id);
      if (listCarriers == null) {
        break missingId;
      }

      id = R_2.id.registrar_button;
      Button registrarButton = ViewBindings.findChildViewById(rootView, id);
      if (registrarButton == null) {
        break missingId;
      }

      // Reached only when all four lookups are non-null; the root is cast a second time for the
      // rootView field.
      return new FragmentRegistrarTelgBinding((ScrollView) rootView, celularEditText,
          celularInputLayout, form, listCarriers, registrarButton);
    }
    // For example, if celular_edit_text and celular_input_layout are found but listCarriers is
    // not, id still equals listCarriers and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
