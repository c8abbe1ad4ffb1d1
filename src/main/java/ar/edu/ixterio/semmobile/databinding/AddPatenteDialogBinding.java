/*
 * Binds a small dialog layout made of a TextInputLayout and a TextInputEditText under a
 * LinearLayout root. Both inflate overloads delegate to bind, which finds the two views and throws
 * if either is missing.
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

public final class AddPatenteDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText patenteEditText;

  @NonNull
  public final TextInputLayout patenteInputLayout;

  private AddPatenteDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText patenteEditText, @NonNull TextInputLayout patenteInputLayout) {
    this.rootView = rootView;
    this.patenteEditText = patenteEditText;
    this.patenteInputLayout = patenteInputLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddPatenteDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater attaches nothing and assigns the root no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddPatenteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached makes inflate return the dialog root itself; a true attachToParent then
    // requires a non-null parent.
    View root = inflater.inflate(R_2.layout.add_patente_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddPatenteDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The edit text is searched before its layout, so when both are missing the message names
    // patente_edit_text.
    missingId: {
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

      // Casting to LinearLayout throws ClassCastException if the root has another type.
      return new AddPatenteDialogBinding((LinearLayout) rootView, patenteEditText,
          patenteInputLayout);
    }
    // Only reached by a break; id holds the missing view's identifier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
