/*
 * Binds the fragment_olvide_clave_mail layout, whose root is a ScrollView containing an email
 * TextInputLayout, its TextInputEditText and a Button. bind finds those three children by id,
 * reuses the root itself for the form field, and throws a NullPointerException naming the first
 * missing id.
 */
package ar.edu.ixterio.semmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ar.edu.ixterio.semmobile.R_2;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentOlvideClaveMailBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextInputEditText emailEditText;

  @NonNull
  public final TextInputLayout emailInputLayout;

  /**
   * The same object as rootView, so form and getRoot() give one ScrollView; it has no lookup of
   * its own and can never be the view reported missing.
   */
  @NonNull
  public final ScrollView form;

  @NonNull
  public final Button olvideClaveButton;

  private FragmentOlvideClaveMailBinding(@NonNull ScrollView rootView,
      @NonNull TextInputEditText emailEditText, @NonNull TextInputLayout emailInputLayout,
      @NonNull ScrollView form, @NonNull Button olvideClaveButton) {
    this.rootView = rootView;
    this.emailEditText = emailEditText;
    this.emailInputLayout = emailInputLayout;
    this.form = form;
    this.olvideClaveButton = olvideClaveButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOlvideClaveMailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOlvideClaveMailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R_2.layout.fragment_olvide_clave_mail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOlvideClaveMailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The edit text is searched before its layout, so if both are absent, email_edit_text is the
      // one named in the error.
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

      // The root view itself serves as the form container.
      ScrollView form = (ScrollView) rootView;

      // By this point rootView has already been cast to ScrollView for form, so a root of another
      // type throws ClassCastException before this button is searched for.
      id = R_2.id.olvide_clave_button;
      Button olvideClaveButton = ViewBindings.findChildViewById(rootView, id);
      if (olvideClaveButton == null) {
        break missingId;
      }

      // rootView and form are passed as the same ScrollView; this second cast repeats the first
      // and cannot fail once the first has succeeded.
      return new FragmentOlvideClaveMailBinding((ScrollView) rootView, emailEditText,
          emailInputLayout, form, olvideClaveButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
