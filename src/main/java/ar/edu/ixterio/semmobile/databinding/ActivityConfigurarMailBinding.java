/*
 * Binds the activity_configurar_mail layout's views into final fields. inflate inflates the layout
 * and passes its root to bind, which looks up four ids in order and throws naming the first absent
 * one. The root LinearLayout is exposed both by getRoot and as the public container field, and
 * both refer to the same object.
 */
package ar.edu.ixterio.semmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ar.edu.ixterio.semmobile.R_2;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityConfigurarMailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button botonSetearMail;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout form;

  @NonNull
  public final TextInputEditText mailText;

  @NonNull
  public final TextInputLayout passActualInputLayout;

  /**
   * Private; instances come only from bind, which passes rootView twice, as the root and as
   * container.
   */
  private ActivityConfigurarMailBinding(@NonNull LinearLayout rootView,
      @NonNull Button botonSetearMail, @NonNull LinearLayout container, @NonNull LinearLayout form,
      @NonNull TextInputEditText mailText, @NonNull TextInputLayout passActualInputLayout) {
    this.rootView = rootView;
    this.botonSetearMail = botonSetearMail;
    this.container = container;
    this.form = form;
    this.mailText = mailText;
    this.passActualInputLayout = passActualInputLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfigurarMailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfigurarMailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the layout root itself is returned. parent only
    // informs its layout params, and attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R_2.layout.activity_configurar_mail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks boton_setear_mail, form, mail_text and pass_actual_input_layout in that order; the
   * first null ends the block, and its id is the one reported.
   */
  @NonNull
  public static ActivityConfigurarMailBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R_2.id.boton_setear_mail;
      Button botonSetearMail = ViewBindings.findChildViewById(rootView, id);
      if (botonSetearMail == null) {
        break missingId;
      }

      // container is the root itself rather than a child lookup, so it can never be missing and id
      // is left unchanged. A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout container = (LinearLayout) rootView;

      id = R_2.id.form;
      LinearLayout form = ViewBindings.findChildViewById(rootView, id);
      if (form == null) {
        break missingId;
      }

      id = R_2.id.mail_text;
      TextInputEditText mailText = ViewBindings.findChildViewById(rootView, id);
      if (mailText == null) {
        break missingId;
      }

      id = R_2.id.pass_actual_input_layout;
      TextInputLayout passActualInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (passActualInputLayout == null) {
        break missingId;
      }

      return new ActivityConfigurarMailBinding((LinearLayout) rootView, botonSetearMail, container,
          form, mailText, passActualInputLayout);
    }
    // Reached only by a break, when id still names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
