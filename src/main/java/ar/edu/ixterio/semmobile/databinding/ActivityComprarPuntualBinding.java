/*
 * Binds the views of the activity_comprar_puntual layout to typed, final fields so callers reach
 * each widget without their own lookups. Either inflate overload inflates that layout and hands
 * the root to bind. bind resolves seventeen child views by id in a fixed order and builds the
 * object only when all of them are found. The root must be a LinearLayout, and getRoot returns it.
 * Every field is set once in the constructor and never changes afterwards.
 */
package ar.edu.ixterio.semmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ar.edu.ixterio.semmobile.R_2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityComprarPuntualBinding implements ViewBinding {
  /**
   * The inflated layout root, kept private and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is set once by the constructor from a lookup that bind has already
   * checked for null, so code holding a binding can use them without null checks.
   */
  @NonNull
  public final FloatingActionButton aumentarHoraButton;

  @NonNull
  public final FloatingActionButton disminuirHoraButton;

  @NonNull
  public final TextInputEditText emailEditText;

  @NonNull
  public final TextInputLayout emailInputLayout;

  @NonNull
  public final ScrollView form;

  @NonNull
  public final TextInputEditText hiEditText;

  @NonNull
  public final TextInputLayout hiInputLayout;

  @NonNull
  public final TextView horaInicioTextView;

  @NonNull
  public final TextView horas;

  @NonNull
  public final TextInputEditText horasEditText;

  @NonNull
  public final TextInputLayout horasInputLayout;

  @NonNull
  public final Button iniciarButton;

  @NonNull
  public final TextInputEditText patenteEditText;

  @NonNull
  public final TextInputLayout patenteInputLayout;

  @NonNull
  public final FloatingActionButton zonaFabButton;

  @NonNull
  public final Spinner zonaSpinner;

  @NonNull
  public final TextView zonaTextView;

  /**
   * Private, so instances come only from bind, directly or through inflate. It takes the root plus
   * the seventeen views in the order bind passes them and stores them without further checks.
   */
  private ActivityComprarPuntualBinding(@NonNull LinearLayout rootView,
      @NonNull FloatingActionButton aumentarHoraButton,
      @NonNull FloatingActionButton disminuirHoraButton,
      @NonNull TextInputEditText emailEditText, @NonNull TextInputLayout emailInputLayout,
      @NonNull ScrollView form, @NonNull TextInputEditText hiEditText,
      @NonNull TextInputLayout hiInputLayout, @NonNull TextView horaInicioTextView,
      @NonNull TextView horas, @NonNull TextInputEditText horasEditText,
      @NonNull TextInputLayout horasInputLayout, @NonNull Button iniciarButton,
      @NonNull TextInputEditText patenteEditText, @NonNull TextInputLayout patenteInputLayout,
      @NonNull FloatingActionButton zonaFabButton, @NonNull Spinner zonaSpinner,
      @NonNull TextView zonaTextView) {
    this.rootView = rootView;
    this.aumentarHoraButton = aumentarHoraButton;
    this.disminuirHoraButton = disminuirHoraButton;
    this.emailEditText = emailEditText;
    this.emailInputLayout = emailInputLayout;
    this.form = form;
    this.hiEditText = hiEditText;
    this.hiInputLayout = hiInputLayout;
    this.horaInicioTextView = horaInicioTextView;
    this.horas = horas;
    this.horasEditText = horasEditText;
    this.horasInputLayout = horasInputLayout;
    this.iniciarButton = iniciarButton;
    this.patenteEditText = patenteEditText;
    this.patenteInputLayout = patenteInputLayout;
    this.zonaFabButton = zonaFabButton;
    this.zonaSpinner = zonaSpinner;
    this.zonaTextView = zonaTextView;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout; this is the same object bind cast from
   * its argument.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout params are not resolved
   * against any container and the caller must place the returned root itself.
   */
  @NonNull
  public static ActivityComprarPuntualBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, when given, only supplies layout params for the root. attachToParent true requires a
   * non-null parent, otherwise addView throws a NullPointerException.
   */
  @NonNull
  public static ActivityComprarPuntualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout root itself rather than
    // the parent; attachment happens separately below.
    View root = inflater.inflate(R_2.layout.activity_comprar_puntual, parent, false);
    if (attachToParent) {
      // The root is added before bind runs, so if a view turns out to be missing it stays attached
      // to parent even though bind throws.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in declaration order, and the first one returning null ends the search, so only
   * that id is reported even when several are missing. For example, if both hi_edit_text and
   * zonaSpinner are absent, the message names hi_edit_text, because it is checked sixth and
   * zonaSpinner sixteenth.
   */
  @NonNull
  public static ActivityComprarPuntualBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Labeled block: a break skips the return and lands on the error path with id still holding
    // the id that was not found.
    missingId: {
      // The generic result is cast to the declared variable type, so a view with this id but a
      // different class fails with ClassCastException instead of the missing-view error.
      id = R_2.id.aumentarHoraButton;
      FloatingActionButton aumentarHoraButton = ViewBindings.findChildViewById(rootView, id);
      if (aumentarHoraButton == null) {
        break missingId;
      }

      id = R_2.id.disminuirHoraButton;
      FloatingActionButton disminuirHoraButton = ViewBindings.findChildViewById(rootView, id);
      if (disminuirHoraButton == null) {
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

      id = R_2.id.form;
      ScrollView form = ViewBindings.findChildViewById(rootView, id);
      if (form == null) {
        break missingId;
      }

      id = R_2.id.hi_edit_text;
      TextInputEditText hiEditText = ViewBindings.findChildViewById(rootView, id);
      if (hiEditText == null) {
        break missingId;
      }

      id = R_2.id.hi_input_layout;
      TextInputLayout hiInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (hiInputLayout == null) {
        break missingId;
      }

      id = R_2.id.horaInicioTextView;
      TextView horaInicioTextView = ViewBindings.findChildViewById(rootView, id);
      if (horaInicioTextView == null) {
        break missingId;
      }

      id = R_2.id.horas;
      TextView horas = ViewBindings.findChildViewById(rootView, id);
      if (horas == null) {
        break missingId;
      }

      id = R_2.id.horas_edit_text;
      TextInputEditText horasEditText = ViewBindings.findChildViewById(rootView, id);
      if (horasEditText == null) {
        break missingId;
      }

      id = R_2.id.horas_input_layout;
      TextInputLayout horasInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (horasInputLayout == null) {
        break missingId;
      }

      id = R_2.id.iniciar_button;
      Button iniciarButton = ViewBindings.findChildViewById(rootView, id);
      if (iniciarButton == null) {
        break missingId;
      }

      id = R_2.id.patente_edit_text;
      TextInputEditText patenteEditText = ViewBindings.findChildViewById(rootView, id);
      if (patenteEditText == null) {
        break missingId;
      }

      id = R_2.id.patente_input_layout;
      TextInputLayout patenteInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (patenteInputLayout == null) {
        break missingId;
      }

      id = R_2.id.zonaFabButton;
      FloatingActionButton zonaFabButton = ViewBindings.findChildViewById(rootView, id);
      if (zonaFabButton == null) {
        break missingId;
      }

      id = R_2.id.zonaSpinner;
      Spinner zonaSpinner = ViewBindings.findChildViewById(rootView, id);
      if (zonaSpinner == null) {
        break missingId;
      }

      id = R_2.id.zonaTextView;
      TextView zonaTextView = ViewBindings.findChildViewById(rootView, id);
      if (zonaTextView == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded. The cast assumes the root is a
      // LinearLayout and throws ClassCastException otherwise.
      return new ActivityComprarPuntualBinding((LinearLayout) rootView, aumentarHoraButton,
          disminuirHoraButton, emailEditText, emailInputLayout, form, hiEditText, hiInputLayout,
          horaInicioTextView, horas, horasEditText, horasInputLayout, iniciarButton,
          patenteEditText, patenteInputLayout, zonaFabButton, zonaSpinner, zonaTextView);
    }
    // Turns the numeric id of the first missing view into its full resource name, in
    // package:type/entry form, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a required view absent from the layout; no binding object is returned in this case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
