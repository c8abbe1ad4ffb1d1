/*
 * Binds the fragment_registrar_tel layout, a ScrollView root holding a help TextView and one
 * Button, to typed fields. inflate builds the view tree and then defers to bind. bind checks the
 * two children in order and reports the first missing one by resource name. The form field is the
 * root itself, not a separate child.
 */
package ar.edu.ixterio.semmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ar.edu.ixterio.semmobile.R_2;

public final class FragmentRegistrarTelBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView ayudaTelTextView;

  @NonNull
  public final ScrollView form;

  @NonNull
  public final Button registrarClaveButton;

  private FragmentRegistrarTelBinding(@NonNull ScrollView rootView,
      @NonNull TextView ayudaTelTextView, @NonNull ScrollView form,
      @NonNull Button registrarClaveButton) {
    this.rootView = rootView;
    this.ayudaTelTextView = ayudaTelTextView;
    this.form = form;
    this.registrarClaveButton = registrarClaveButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegistrarTelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrarTelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater does not attach the view; the parent is used only for
    // LayoutParams, and attaching is left to the check below.
    View root = inflater.inflate(R_2.layout.fragment_registrar_tel, parent, false);
    // A true flag requires a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrarTelBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R_2.id.ayudaTelTextView;
      TextView ayudaTelTextView = ViewBindings.findChildViewById(rootView, id);
      if (ayudaTelTextView == null) {
        break missingId;
      }

      // Cast instead of looked up, so it cannot fail the null check; a root of another type throws
      // ClassCastException.
      ScrollView form = (ScrollView) rootView;

      id = R_2.id.registrar_clave_button;
      Button registrarClaveButton = ViewBindings.findChildViewById(rootView, id);
      if (registrarClaveButton == null) {
        break missingId;
      }

      // Only reached once both lookups succeeded; rootView and form receive the same object.
      return new FragmentRegistrarTelBinding((ScrollView) rootView, ayudaTelTextView, form,
          registrarClaveButton);
    }
    // If ayudaTelTextView is missing, the break happens before id is reassigned, so the message
    // names ayudaTelTextView and registrar_clave_button is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
