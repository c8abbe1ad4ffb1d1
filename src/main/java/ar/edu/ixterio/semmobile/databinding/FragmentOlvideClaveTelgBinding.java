/*
 * Binds a layout rooted in a ScrollView that holds a Material text field, its TextInputLayout and
 * a Material button. inflate creates the view tree and forwards it to bind. bind resolves the
 * children in a fixed order. It either returns an instance whose fields all point into that tree
 * or throws, naming the first absent id.
 */
package ar.edu.ixterio.semmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ar.edu.ixterio.semmobile.R_2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentOlvideClaveTelgBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextInputEditText celEditText;

  @NonNull
  public final TextInputLayout celInputLayout;

  @NonNull
  public final ScrollView form;

  @NonNull
  public final MaterialButton olvideClaveButton;

  private FragmentOlvideClaveTelgBinding(@NonNull ScrollView rootView,
      @NonNull TextInputEditText celEditText, @NonNull TextInputLayout celInputLayout,
      @NonNull ScrollView form, @NonNull MaterialButton olvideClaveButton) {
    this.rootView = rootView;
    this.celEditText = celEditText;
    this.celInputLayout = celInputLayout;
    this.form = form;
    this.olvideClaveButton = olvideClaveButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOlvideClaveTelgBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back with no parent and no layout parameters from one; the caller adds
    // getRoot() wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOlvideClaveTelgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R_2.layout.fragment_olvide_clave_telg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOlvideClaveTelgBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order edit text, input layout, button. For a layout missing both
    // cel_input_layout and olvide_clave_button, id stops at cel_input_layout, and only that name
    // reaches the exception.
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

      // The root doubles as form. Because the cast happens here, a root that is not a ScrollView
      // throws ClassCastException even when the two earlier lookups succeeded.
      ScrollView form = (ScrollView) rootView;

      id = R_2.id.olvide_clave_button;
      MaterialButton olvideClaveButton = ViewBindings.findChildViewById(rootView, id);
      if (olvideClaveButton == null) {
        break missingId;
      }

      return new FragmentOlvideClaveTelgBinding((ScrollView) rootView, celEditText, celInputLayout,
          form, olvideClaveButton);
    }
    // getResourceName turns the stored integer id into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
