/*
 * Binds the Material text fields, the Spinner and the Button of the fragment_registrar_mail layout
 * to typed final fields, so callers do not have to look each view up by id. Callers either inflate
 * the layout through inflate, or pass an already inflated root view to bind. Both routes end in
 * bind, which resolves every child in a fixed order and hands the results to the private
 * constructor. A binding exists only when every listed view was found; otherwise bind throws
 * before any object is built. Once built, the binding only holds references and shares no other
 * state.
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

/**
 * Every field is final and is set once by the constructor, so a binding instance always points at
 * the views of a single inflated tree.
 */
public final class FragmentRegistrarMailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the narrower ScrollView type
   * instead of plain View.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextInputEditText apellidoEditText;

  @NonNull
  public final TextInputLayout apellidoInputLayout;

  @NonNull
  public final TextInputEditText celularEditText;

  @NonNull
  public final TextInputLayout celularInputLayout;

  @NonNull
  public final TextInputEditText dniEditText;

  @NonNull
  public final TextInputLayout dniInputLayout;

  @NonNull
  public final TextInputEditText emailEditText;

  @NonNull
  public final TextInputLayout emailInputLayout;

  @NonNull
  public final TextInputEditText emailRepetirEditText;

  @NonNull
  public final TextInputLayout emailRepetirInputLayout;

  /**
   * Not looked up by id: bind casts the root itself, so form and getRoot() return the same
   * ScrollView object.
   */
  @NonNull
  public final ScrollView form;

  /**
   * The only Spinner in this binding; it is resolved between the email and nombre lookups, so it
   * is checked after those.
   */
  @NonNull
  public final Spinner listTipos;

  @NonNull
  public final TextInputEditText nombreEditText;

  @NonNull
  public final TextInputLayout nombreInputLayout;

  @NonNull
  public final TextInputEditText passEditText;

  @NonNull
  public final TextInputLayout passInputLayout;

  @NonNull
  public final TextInputEditText passRepetirEditText;

  @NonNull
  public final TextInputLayout passRepetirInputLayout;

  /**
   * Found through the shared registrar_button resource id; the lookup is limited to this root, so
   * another layout that uses the same id does not clash.
   */
  @NonNull
  public final Button registrarButton;

  @NonNull
  public final TextInputEditText telefonoEditText;

  @NonNull
  public final TextInputLayout telefonoInputLayout;

  @NonNull
  public final TextInputEditText usuarioEditText;

  @NonNull
  public final TextInputLayout usuarioInputLayout;

  /**
   * Private, so the only way to get an instance is bind, which passes each argument only after
   * checking that it is non-null.
   */
  private FragmentRegistrarMailBinding(@NonNull ScrollView rootView,
      @NonNull TextInputEditText apellidoEditText, @NonNull TextInputLayout apellidoInputLayout,
      @NonNull TextInputEditText celularEditText, @NonNull TextInputLayout celularInputLayout,
      @NonNull TextInputEditText dniEditText, @NonNull TextInputLayout dniInputLayout,
      @NonNull TextInputEditText emailEditText, @NonNull TextInputLayout emailInputLayout,
      @NonNull TextInputEditText emailRepetirEditText,
      @NonNull TextInputLayout emailRepetirInputLayout, @NonNull ScrollView form,
      @NonNull Spinner listTipos, @NonNull TextInputEditText nombreEditText,
      @NonNull TextInputLayout nombreInputLayout, @NonNull TextInputEditText passEditText,
      @NonNull TextInputLayout passInputLayout, @NonNull TextInputEditText passRepetirEditText,
      @NonNull TextInputLayout passRepetirInputLayout, @NonNull Button registrarButton,
      @NonNull TextInputEditText telefonoEditText, @NonNull TextInputLayout telefonoInputLayout,
      @NonNull TextInputEditText usuarioEditText, @NonNull TextInputLayout usuarioInputLayout) {
    this.rootView = rootView;
    this.apellidoEditText = apellidoEditText;
    this.apellidoInputLayout = apellidoInputLayout;
    this.celularEditText = celularEditText;
    this.celularInputLayout = celularInputLayout;
    this.dniEditText = dniEditText;
    this.dniInputLayout = dniInputLayout;
    this.emailEditText = emailEditText;
    this.emailInputLayout = emailInputLayout;
    this.emailRepetirEditText = emailRepetirEditText;
    this.emailRepetirInputLayout = emailRepetirInputLayout;
    this.form = form;
    this.listTipos = listTipos;
    this.nombreEditText = nombreEditText;
    this.nombreInputLayout = nombreInputLayout;
    this.passEditText = passEditText;
    this.passInputLayout = passInputLayout;
    this.passRepetirEditText = passRepetirEditText;
    this.passRepetirInputLayout = passRepetirInputLayout;
    this.registrarButton = registrarButton;
    this.telefonoEditText = telefonoEditText;
    this.telefonoInputLayout = telefonoInputLayout;
    this.usuarioEditText = usuarioEditText;
    this.usuarioInputLayout = usuarioInputLayout;
  }

  /**
   * Covariant override of ViewBinding.getRoot, so callers get the ScrollView type without casting.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the inflater has no ViewGroup from which to build LayoutParams for the
   * root, and the root's layout_ attributes have no parent to apply to.
   */
  @NonNull
  public static FragmentRegistrarMailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrarMailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachment; the parent only supplies LayoutParams here, and
    // attaching is done by the explicit addView below.
    View root = inflater.inflate(R_2.layout.fragment_registrar_mail, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so if a required view is missing the exception comes
    // after the root has already been added to the parent.
    return bind(root);
  }

  /**
   * Resolves the 22 looked-up children in declaration order and casts the root for rootView and
   * form, so the root must be a ScrollView.
   */
  @NonNull
  public static FragmentRegistrarMailBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // The labeled block lets any failed lookup skip straight to the error path below, without
    // nested ifs.
    missingId: {
      // id is written before each lookup, so after a break it still holds the id of the view that
      // was not found.
      id = R_2.id.apellido_edit_text;
      // findChildViewById searches under rootView and returns null when nothing has this id; its
      // result type comes from the variable, so a view of another class with this id would throw
      // ClassCastException here.
      TextInputEditText apellidoEditText = ViewBindings.findChildViewById(rootView, id);
      if (apellidoEditText == null) {
        break missingId;
      }

      id = R_2.id.apellido_input_layout;
      TextInputLayout apellidoInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (apellidoInputLayout == null) {
        break missingId;
      }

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

      id = R_2.id.dni_edit_text;
      TextInputEditText dniEditText = ViewBindings.findChildViewById(rootView, id);
      if (dniEditText == null) {
        break missingId;
      }

      id = R_2.id.dni_input_layout;
      TextInputLayout dniInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (dniInputLayout == null) {
        break missingId;
      }

      id = R_2.id.email_edit_text;
      TextInputEditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R_2.id.email_input_layout;
      TextInputLayout emailInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailInputLayout == null) {
        break missingId;
      }

      id = R_2.id.email_repetir_edit_text;
      TextInputEditText emailRepetirEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailRepetirEditText == null) {
        break missingId;
      }

      id = R_2.id.email_repetir_input_layout;
      TextInputLayout emailRepetirInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailRepetirInputLayout == null) {
        break missingId;
      }

      // No null check is needed because the root cannot be missing; a root that is not a
      // ScrollView throws ClassCastException instead of reaching the error path.
      ScrollView form = (ScrollView) rootView;

      id = R_2.id.listTipos;
      Spinner listTipos = ViewBindings.findChildViewById(rootView, id);
      if (listTipos == null) {
        break missingId;
      }

      id = R_2.id.nombre_edit_text;
      TextInputEditText nombreEditText = ViewBindings.findChildViewById(rootView, id);
      if (nombreEditText == null) {
        break missingId;
      }

      id = R_2.id.nombre_input_layout;
      TextInputLayout nombreInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (nombreInputLayout == null) {
        break missingId;
      }

      id = R_2.id.pass_edit_text;
      TextInputEditText passEditText = ViewBindings.findChildViewById(rootView, id);
      if (passEditText == null) {
        break missingId;
      }

      id = R_2.id.pass_input_layout;
      TextInputLayout passInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (passInputLayout == null) {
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

      id = R_2.id.registrar_button;
      Button registrarButton = ViewBindings.findChildViewById(rootView, id);
      if (registrarButton == null) {
        break missingId;
      }

      id = R_2.id.telefono_edit_text;
      TextInputEditText telefonoEditText = ViewBindings.findChildViewById(rootView, id);
      if (telefonoEditText == null) {
        break missingId;
      }

      id = R_2.id.telefono_input_layout;
      TextInputLayout telefonoInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (telefonoInputLayout == null) {
        break missingId;
      }

      id = R_2.id.usuario_edit_text;
      TextInputEditText usuarioEditText = ViewBindings.findChildViewById(rootView, id);
      if (usuarioEditText == null) {
        break missingId;
      }

      id = R_2.id.usuario_input_layout;
      TextInputLayout usuarioInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (usuarioInputLayout == null) {
        break missingId;
      }

      // Reached only when all 22 lookups returned non-null, so no field of the new binding is ever
      // null.
      return new FragmentRegistrarMailBinding((ScrollView) rootView, apellidoEditText,
          apellidoInputLayout, celularEditText, celularInputLayout, dniEditText, dniInputLayout,
          emailEditText, emailInputLayout, emailRepetirEditText, emailRepetirInputLayout, form,
          listTipos, nombreEditText, nombreInputLayout, passEditText, passInputLayout,
          passRepetirEditText, passRepetirInputLayout, registrarButton, telefonoEditText,
          telefonoInputLayout, usuarioEditText, usuarioInputLayout);
    }
    // Reached only through a break; for example, if apellido_edit_text is found but
    // apellido_input_layout is not, id still holds apellido_input_layout and getResourceName turns
    // it into its full package:id/name string.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException carrying the resource name, so the failure names the exact
    // view that is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
