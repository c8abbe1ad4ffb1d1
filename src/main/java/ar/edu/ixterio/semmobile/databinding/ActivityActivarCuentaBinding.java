/*
 * Binds the account activation form: a LinearLayout root that is also container, an inner
 * LinearLayout form, a TextInputLayout with a TextInputEditText, and a Button. Both inflate
 * overloads end in bind. bind looks up the button, codEditText, codInputLayout and form in that
 * order, and throws NullPointerException naming the first id it cannot find.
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

public final class ActivityActivarCuentaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button activarCuentaButton;

  @NonNull
  public final TextInputEditText codEditText;

  @NonNull
  public final TextInputLayout codInputLayout;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout form;

  private ActivityActivarCuentaBinding(@NonNull LinearLayout rootView,
      @NonNull Button activarCuentaButton, @NonNull TextInputEditText codEditText,
      @NonNull TextInputLayout codInputLayout, @NonNull LinearLayout container,
      @NonNull LinearLayout form) {
    this.rootView = rootView;
    this.activarCuentaButton = activarCuentaButton;
    this.codEditText = codEditText;
    this.codInputLayout = codInputLayout;
    this.container = container;
    this.form = form;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActivarCuentaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActivarCuentaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for the root
    // from parent. The addView below then attaches it, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R_2.layout.activity_activar_cuenta, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActivarCuentaBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R_2.id.activar_cuenta_button;
      Button activarCuentaButton = ViewBindings.findChildViewById(rootView, id);
      if (activarCuentaButton == null) {
        break missingId;
      }

      id = R_2.id.cod_edit_text;
      TextInputEditText codEditText = ViewBindings.findChildViewById(rootView, id);
      if (codEditText == null) {
        break missingId;
      }

      // codEditText and codInputLayout are each looked up under the root rather than through one
      // another, so both ids must exist in the layout.
      id = R_2.id.cod_input_layout;
      TextInputLayout codInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (codInputLayout == null) {
        break missingId;
      }

      // This cast never yields null. It runs only after the button and both code views have been
      // found, so a missing one of those is reported before a wrong root type.
      LinearLayout container = (LinearLayout) rootView;

      id = R_2.id.form;
      LinearLayout form = ViewBindings.findChildViewById(rootView, id);
      if (form == null) {
        break missingId;
      }

      return new ActivityActivarCuentaBinding((LinearLayout) rootView, activarCuentaButton,
          codEditText, codInputLayout, container, form);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
