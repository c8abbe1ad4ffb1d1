/*
 * Binds the about screen layout: a LinearLayout root that also serves as container, plus two
 * TextViews, texto1 and texto2. inflate builds the view tree and calls bind. bind looks up each
 * child by id in a fixed order and stops at the first one that is missing.
 */
package ar.edu.ixterio.semmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ar.edu.ixterio.semmobile.R_2;

public final class ActivityAcercaDeSemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView texto1;

  @NonNull
  public final TextView texto2;

  private ActivityAcercaDeSemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull TextView texto1, @NonNull TextView texto2) {
    this.rootView = rootView;
    this.container = container;
    this.texto1 = texto1;
    this.texto2 = texto2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAcercaDeSemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent, and it stays detached until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAcercaDeSemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R_2.layout.activity_acerca_de_sem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAcercaDeSemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException even when texto1 or texto2 is also missing.
      LinearLayout container = (LinearLayout) rootView;

      id = R_2.id.texto1;
      TextView texto1 = ViewBindings.findChildViewById(rootView, id);
      if (texto1 == null) {
        break missingId;
      }

      id = R_2.id.texto2;
      TextView texto2 = ViewBindings.findChildViewById(rootView, id);
      if (texto2 == null) {
        break missingId;
      }

      return new ActivityAcercaDeSemBinding((LinearLayout) rootView, container, texto1, texto2);
    }
    // id still holds the last id tried. If texto1 is found but texto2 is not, the message ends in
    // :id/texto2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
