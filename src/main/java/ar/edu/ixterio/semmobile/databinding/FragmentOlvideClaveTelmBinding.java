/*
 * Binds a ScrollView-rooted layout with a text field and its TextInputLayout, a Spinner, a
 * LinearLayout, a Material text view and a Material button. The static inflate methods and bind
 * form one path: inflate builds the tree from the layout resource and passes it on. bind walks six
 * child ids in declaration order and returns a binding only when all six are present. Otherwise it
 * throws a NullPointerException for the first one absent.
 */
package ar.edu.ixterio.semmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ar.edu.ixterio.semmobile.R_2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentOlvideClaveTelmBinding implements ViewBinding {
  /**
   * rootView and form refer to the same ScrollView; getRoot returns it so the caller can place it
   * in its container.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextInputEditText celEditText;

  @NonNull
  public final TextInputLayout celInputLayout;

  @NonNull
  public final ScrollView form;

  @NonNull
  public final LinearLayout layoutEjemplo;

  /**
   * listPaises is typed Spinner, so bind needs the view under that id to be a Spinner or a
   * subclass; a view of another class under that id throws ClassCastException in bind.
   */
  @NonNull
  public final Spinner listPaises;

  @NonNull
  public final MaterialButton olvideClaveButton;

  @NonNull
  public final MaterialTextView telefonoEjemplo;

  private FragmentOlvideClaveTelmBinding(@NonNull ScrollView rootView,
      @NonNull TextInputEditText celEditText, @NonNull TextInputLayout celInputLayout,
      @NonNull ScrollView form, @NonNull LinearLayout layoutEjemplo, @NonNull Spinner listPaises,
      @NonNull MaterialButton olvideClaveButton, @NonNull MaterialTextView telefonoEjemplo) {
    this.rootView = rootView;
    this.celEditText = celEditText;
    this.celInputLayout = celInputLayout;
    this.form = form;
    this.layoutEjemplo = layoutEjemplo;
    this.listPaises = listPaises;
    this.olvideClaveButton = olvideClaveButton;
    this.telefonoEjemplo = telefonoEjemplo;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOlvideClaveTelmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOlvideClaveTelmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters. With attachToParent true the root is added
    // afterwards, so a null parent is allowed only when attachToParent is false.
    View root = inflater.inflate(R_2.layout.fragment_olvide_clave_telm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOlvideClaveTelmBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Six lookups share the one id variable, so after a break id holds whichever was tried last.
    // If layout_ejemplo is the first absent view, the earlier two lookups succeed and id is
    // R_2.id.layout_ejemplo. The thrown message then names layout_ejemplo even if later views are
    // also absent.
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

      ScrollView form = (ScrollView) rootView;

      id = R_2.id.layout_ejemplo;
      LinearLayout layoutEjemplo = ViewBindings.findChildViewById(rootView, id);
      if (layoutEjemplo == null) {
        break missingId;
      }

      id = R_2.id.listPaises;
      Spinner listPaises = ViewBindings.findChildViewById(rootView, id);
      if (listPaises == null) {
        break missingId;
      }

      id = R_2.id.olvide_clave_button;
      MaterialButton olvideClaveButton = ViewBindings.findChildViewById(rootView, id);
      if (olvideClaveButton == null) {
        break missingId;
      }

      id = R_2.id.telefono_ejemplo;
      MaterialTextView telefonoEjemplo = ViewBindings.findChildViewById(rootView, id);
      if (telefonoEjemplo == null) {
        break missingId;
      }

      return new FragmentOlvideClaveTelmBinding((ScrollView) rootView, celEditText, celInputLayout,
          form, layoutEjemplo, listPaises, olvideClaveButton, telefonoEjemplo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
