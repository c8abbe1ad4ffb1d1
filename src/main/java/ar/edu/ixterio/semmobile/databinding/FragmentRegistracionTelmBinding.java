/*
 * Binds a ScrollView-rooted layout of twenty-four required child views to public fields of exact
 * widget types. These are seven pairs of TextInputEditText and TextInputLayout, four
 * LinearLayouts, two Spinners, an ImageView, a MaterialButton, a MaterialTextView and a TextView.
 * Both inflate overloads end in bind, which checks each child in declaration order. bind builds
 * the instance only when every one is found and throws on the first that is not. The result holds
 * no state beyond these view references, all taken from the same tree.
 */
package ar.edu.ixterio.semmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ar.edu.ixterio.semmobile.R_2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * ViewBinding declares only getRoot, so generic code sees just the root; every other field serves
 * code written against this layout.
 */
public final class FragmentRegistracionTelmBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * An ImageView, not a Button: the view under boton_elegir_fecha_nacimiento must be an ImageView
   * or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final ImageView botonElegirFechaNacimiento;

  /**
   * Each input comes as a TextInputEditText and a TextInputLayout sharing a name prefix; both are
   * bound separately and both are required.
   */
  @NonNull
  public final TextInputEditText celularEditText;

  @NonNull
  public final TextInputLayout celularInputLayout;

  @NonNull
  public final LinearLayout containerFechaNacimiento;

  @NonNull
  public final LinearLayout dniContainer;

  @NonNull
  public final TextInputEditText dniEditText;

  @NonNull
  public final TextInputLayout dniInputLayout;

  @NonNull
  public final TextInputEditText emailEditText;

  @NonNull
  public final TextInputLayout emailInputLayout;

  /**
   * email and emailRepetir, like pass and passRepetir, are distinct ids in distinct fields;
   * nothing in the binding compares their contents.
   */
  @NonNull
  public final TextInputEditText emailRepetirEditText;

  @NonNull
  public final TextInputLayout emailRepetirInputLayout;

  @NonNull
  public final TextInputEditText fechaNacimientoEditText;

  @NonNull
  public final TextInputLayout fechaNacimientoInputLayout;

  /**
   * bind assigns the root to form, so form and rootView are one object and getRoot and form can be
   * used interchangeably.
   */
  @NonNull
  public final ScrollView form;

  @NonNull
  public final LinearLayout layoutEjemplo;

  /**
   * The binding only stores the two Spinners; it sets no adapter and no selection on them.
   */
  @NonNull
  public final Spinner listCarriers;

  @NonNull
  public final Spinner listPaises;

  @NonNull
  public final LinearLayout passContainer;

  @NonNull
  public final TextInputEditText passEditText;

  @NonNull
  public final TextInputLayout passInputLayout;

  @NonNull
  public final TextInputEditText passRepetirEditText;

  @NonNull
  public final TextInputLayout passRepetirInputLayout;

  @NonNull
  public final MaterialButton registrarButton;

  @NonNull
  public final MaterialTextView telefonoEjemplo;

  @NonNull
  public final TextView tvCompania;

  /**
   * The constructor is private, so instances come only from bind, which has checked every argument
   * for null before calling it.
   */
  private FragmentRegistracionTelmBinding(@NonNull ScrollView rootView,
      @NonNull ImageView botonElegirFechaNacimiento, @NonNull TextInputEditText celularEditText,
      @NonNull TextInputLayout celularInputLayout,
      @NonNull LinearLayout containerFechaNacimiento, @NonNull LinearLayout dniContainer,
      @NonNull TextInputEditText dniEditText, @NonNull TextInputLayout dniInputLayout,
      @NonNull TextInputEditText emailEditText, @NonNull TextInputLayout emailInputLayout,
      @NonNull TextInputEditText emailRepetirEditText,
      @NonNull TextInputLayout emailRepetirInputLayout,
      @NonNull TextInputEditText fechaNacimientoEditText,
      @NonNull TextInputLayout fechaNacimientoInputLayout, @NonNull ScrollView form,
      @NonNull LinearLayout layoutEjemplo, @NonNull Spinner listCarriers,
      @NonNull Spinner listPaises, @NonNull LinearLayout passContainer,
      @NonNull TextInputEditText passEditText, @NonNull TextInputLayout passInputLayout,
      @NonNull TextInputEditText passRepetirEditText,
      @NonNull TextInputLayout passRepetirInputLayout, @NonNull MaterialButton registrarButton,
      @NonNull MaterialTextView telefonoEjemplo, @NonNull TextView tvCompania) {
    this.rootView = rootView;
    this.botonElegirFechaNacimiento = botonElegirFechaNacimiento;
    this.celularEditText = celularEditText;
    this.celularInputLayout = celularInputLayout;
    this.containerFechaNacimiento = containerFechaNacimiento;
    this.dniContainer = dniContainer;
    this.dniEditText = dniEditText;
    this.dniInputLayout = dniInputLayout;
    this.emailEditText = emailEditText;
    this.emailInputLayout = emailInputLayout;
    this.emailRepetirEditText = emailRepetirEditText;
    this.emailRepetirInputLayout = emailRepetirInputLayout;
    this.fechaNacimientoEditText = fechaNacimientoEditText;
    this.fechaNacimientoInputLayout = fechaNacimientoInputLayout;
    this.form = form;
    this.layoutEjemplo = layoutEjemplo;
    this.listCarriers = listCarriers;
    this.listPaises = listPaises;
    this.passContainer = passContainer;
    this.passEditText = passEditText;
    this.passInputLayout = passInputLayout;
    this.passRepetirEditText = passRepetirEditText;
    this.passRepetirInputLayout = passRepetirInputLayout;
    this.registrarButton = registrarButton;
    this.telefonoEjemplo = telefonoEjemplo;
    this.tvCompania = tvCompania;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegistracionTelmBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root gets no parent and no layout parameters
    // from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistracionTelmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only supplies layout parameters. The attachToParent
    // branch then adds the root, so a true flag with a null parent throws on addView.
    View root = inflater.inflate(R_2.layout.fragment_registracion_telm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistracionTelmBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The block runs twenty-four lookups in the order the fields are declared. The first null
    // breaks out with id still set to that view's resource id, and the code after the block turns
    // it into the exception message.
    missingId: {
      id = R_2.id.boton_elegir_fecha_nacimiento;
      ImageView botonElegirFechaNacimiento = ViewBindings.findChildViewById(rootView, id);
      if (botonElegirFechaNacimiento == null) {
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

      id = R_2.id.container_fecha_nacimiento;
      LinearLayout containerFechaNacimiento = ViewBindings.findChildViewById(rootView, id);
      if (containerFechaNacimiento == null) {
        break missingId;
      }

      id = R_2.id.dni_container;
      LinearLayout dniContainer = ViewBindings.findChildViewById(rootView, id);
      if (dniContainer == null) {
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

      // Example: if the layout lacks fecha_nacimiento_edit_text, the eleven earlier lookups
      // succeed and this one returns null. The NullPointerException message then ends with
      // id/fecha_nacimiento_edit_text, and later views are never checked.
      id = R_2.id.fecha_nacimiento_edit_text;
      TextInputEditText fechaNacimientoEditText = ViewBindings.findChildViewById(rootView, id);
      if (fechaNacimientoEditText == null) {
        break missingId;
      }

      id = R_2.id.fecha_nacimiento_input_layout;
      TextInputLayout fechaNacimientoInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (fechaNacimientoInputLayout == null) {
        break missingId;
      }

      // The cast sits between the thirteenth and fourteenth lookups. A root that is not a
      // ScrollView therefore throws ClassCastException only after the first thirteen children were
      // found.
      ScrollView form = (ScrollView) rootView;

      id = R_2.id.layout_ejemplo;
      LinearLayout layoutEjemplo = ViewBindings.findChildViewById(rootView, id);
      if (layoutEjemplo == null) {
        break missingId;
      }

      id = R_2.id.listCarriers;
      Spinner listCarriers = ViewBindings.findChildViewById(rootView, id);
      if (listCarriers == null) {
        break missingId;
      }

      // listCarriers and listPaises are separate ids; swapping them in the layout would still
      // bind, since both fields are Spinners.
      id = R_2.id.listPaises;
      Spinner listPaises = ViewBindings.findChildViewById(rootView, id);
      if (listPaises == null) {
        break missingId;
      }

      id = R_2.id.pass_container;
      LinearLayout passContainer = ViewBindings.findChildViewById(rootView, id);
      if (passContainer == null) {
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

      // The button is looked up after every input pair, so a layout missing both an input and the
      // button reports the input.
      id = R_2.id.registrar_button;
      MaterialButton registrarButton = ViewBindings.findChildViewById(rootView, id);
      if (registrarButton == null) {
        break missingId;
      }

      id = R_2.id.telefono_ejemplo;
      MaterialTextView telefonoEjemplo = ViewBindings.findChildViewById(rootView, id);
      if (telefonoEjemplo == null) {
        break missingId;
      }

      // tvCompania is the last lookup; reaching the return means all twenty-four children were
      // found and no field can be null.
      id = R_2.id.tv_compania;
      TextView tvCompania = ViewBindings.findChildViewById(rootView, id);
      if (tvCompania == null) {
        break missingId;
      }

      // The cast rootView passed first and form are the same object, filling both the private
      // rootView and the public form field.
      return new FragmentRegistracionTelmBinding((ScrollView) rootView, botonElegirFechaNacimiento,
          celularEditText, celularInputLayout, containerFechaNacimiento, dniContainer, dniEditText,
          dniInputLayout, emailEditText, emailInputLayout, emailRepetirEditText,
          emailRepetirInputLayout, fechaNacimientoEditText, fechaNacimientoInputLayout, form,
          layoutEjemplo, listCarriers, listPaises, passContainer, passEditText, passInputLayout,
          passRepetirEditText, passRepetirInputLayout, registrarButton, telefonoEjemplo,
          tvCompania);
    }
    // getResourceName yields the package:type/entry form of id, so the message names the view's id
    // as written in the layout rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
