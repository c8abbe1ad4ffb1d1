/*
 * Binds the activity_buscar_infracciones layout, giving access to a TextInputLayout and a
 * TextInputEditText found under the root LinearLayout, plus the root itself as container. The
 * inflate overloads produce the tree and delegate to bind. bind looks each child up by id and
 * throws a NullPointerException naming the first one not found.
 */
package ar.edu.ixterio.semmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ar.edu.ixterio.semmobile.R_2;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityBuscarInfraccionesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextInputLayout editInputLayout;

  @NonNull
  public final TextInputEditText editTextSearch;

  private ActivityBuscarInfraccionesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull TextInputLayout editInputLayout,
      @NonNull TextInputEditText editTextSearch) {
    this.rootView = rootView;
    this.container = container;
    this.editInputLayout = editInputLayout;
    this.editTextSearch = editTextSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuscarInfraccionesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuscarInfraccionesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and only added to parent when attachToParent is set; the
    // single-argument overload passes null and false, so it never attaches.
    View root = inflater.inflate(R_2.layout.activity_buscar_infracciones, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuscarInfraccionesBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // container is just rootView cast; a root that is not a LinearLayout fails here with
      // ClassCastException, before either id is looked up.
      LinearLayout container = (LinearLayout) rootView;

      id = R_2.id.edit_input_layout;
      TextInputLayout editInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (editInputLayout == null) {
        break missingId;
      }

      id = R_2.id.editTextSearch;
      TextInputEditText editTextSearch = ViewBindings.findChildViewById(rootView, id);
      if (editTextSearch == null) {
        break missingId;
      }

      return new ActivityBuscarInfraccionesBinding((LinearLayout) rootView, container,
          editInputLayout, editTextSearch);
    }
    // Reached only through a break, so id is the id of the view that was not found;
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
