/*
 * Holds typed references to the views of the login validation layout under a LinearLayout root: a
 * material button, a form, an EditText with its TextView label and a resend button. Both inflate
 * methods end in bind, which resolves every view once and throws if any is absent, so a returned
 * instance always has every field set. All references are final and set only by the private
 * constructor.
 */
package ar.edu.ixterio.semmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ar.edu.ixterio.semmobile.R_2;

import com.google.android.material.button.MaterialButton;

public final class ActivityValidateLoginBinding implements ViewBinding {
  /**
   * Same object as container; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout form;

  @NonNull
  public final EditText inputCodigoValidacion;

  @NonNull
  public final TextView labelCodigoValidacion;

  @NonNull
  public final Button reenviarButton;

  private ActivityValidateLoginBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton button, @NonNull LinearLayout container, @NonNull LinearLayout form,
      @NonNull EditText inputCodigoValidacion, @NonNull TextView labelCodigoValidacion,
      @NonNull Button reenviarButton) {
    this.rootView = rootView;
    this.button = button;
    this.container = container;
    this.form = form;
    this.inputCodigoValidacion = inputCodigoValidacion;
    this.labelCodigoValidacion = labelCodigoValidacion;
    this.reenviarButton = reenviarButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityValidateLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityValidateLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets a non-null parent supply LayoutParams without adding the
    // view; when attachToParent is true, parent must not be null, or addView throws.
    View root = inflater.inflate(R_2.layout.activity_validate_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityValidateLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so a break leaves id at the first missing view; a
    // missing form, for example, reports the name of R_2.id.form.
    missingId: {
      id = R_2.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // findChildViewById only searches below the root, so the root, which serves as container, is
      // cast instead; a root that is not a LinearLayout throws ClassCastException.
      LinearLayout container = (LinearLayout) rootView;

      id = R_2.id.form;
      LinearLayout form = ViewBindings.findChildViewById(rootView, id);
      if (form == null) {
        break missingId;
      }

      id = R_2.id.input_codigo_validacion;
      EditText inputCodigoValidacion = ViewBindings.findChildViewById(rootView, id);
      if (inputCodigoValidacion == null) {
        break missingId;
      }

      id = R_2.id.label_codigo_validacion;
      TextView labelCodigoValidacion = ViewBindings.findChildViewById(rootView, id);
      if (labelCodigoValidacion == null) {
        break missingId;
      }

      id = R_2.id.reenviar_button;
      Button reenviarButton = ViewBindings.findChildViewById(rootView, id);
      if (reenviarButton == null) {
        break missingId;
      }

      return new ActivityValidateLoginBinding((LinearLayout) rootView, button, container, form,
          inputCodigoValidacion, labelCodigoValidacion, reenviarButton);
    }
    // getResourceName turns the numeric id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
