/*
 * Holds typed, non-null references to the views of one inflated layout whose root is a ScrollView:
 * a help text view, the form and a button. Both inflate overloads inflate the layout and hand the
 * root to bind. bind looks up each child by id and builds the instance, so bind alone decides
 * whether a view tree is accepted.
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

public final class FragmentOlvideClaveTelBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView ayudaOlvideClaveTextView;

  @NonNull
  public final ScrollView form;

  @NonNull
  public final Button olvideClaveButton;

  private FragmentOlvideClaveTelBinding(@NonNull ScrollView rootView,
      @NonNull TextView ayudaOlvideClaveTextView, @NonNull ScrollView form,
      @NonNull Button olvideClaveButton) {
    this.rootView = rootView;
    this.ayudaOlvideClaveTextView = ayudaOlvideClaveTextView;
    this.form = form;
    this.olvideClaveButton = olvideClaveButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOlvideClaveTelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOlvideClaveTelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here, so the inflater uses parent only for layout parameters. Attaching
    // is done by addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R_2.layout.fragment_olvide_clave_tel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOlvideClaveTelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so breaking out leaves it on the first missing view, and the
    // message after the block names that view's resource.
    missingId: {
      id = R_2.id.ayudaOlvideClaveTextView;
      TextView ayudaOlvideClaveTextView = ViewBindings.findChildViewById(rootView, id);
      if (ayudaOlvideClaveTextView == null) {
        break missingId;
      }

      // form is the root itself, not a child, so it needs no lookup and no null check.
      ScrollView form = (ScrollView) rootView;

      id = R_2.id.olvide_clave_button;
      Button olvideClaveButton = ViewBindings.findChildViewById(rootView, id);
      if (olvideClaveButton == null) {
        break missingId;
      }

      return new FragmentOlvideClaveTelBinding((ScrollView) rootView, ayudaOlvideClaveTextView,
          form, olvideClaveButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
