/*
 * Gives typed access to the patentes_list_view layout: a LinearLayout root holding a delete image
 * and a text view. inflate creates the views and calls bind. bind requires both children and
 * builds the instance only when both are found, otherwise throwing with the id of the first one
 * missing.
 */
package ar.edu.ixterio.semmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ar.edu.ixterio.semmobile.R_2;

public final class PatentesListViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView deletePatente;

  @NonNull
  public final TextView patenteText;

  private PatentesListViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView deletePatente, @NonNull TextView patenteText) {
    this.rootView = rootView;
    this.deletePatente = deletePatente;
    this.patenteText = patenteText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PatentesListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PatentesListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params to the inflater; attaching is done by the addView below
    // and needs a non-null parent.
    View root = inflater.inflate(R_2.layout.patentes_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PatentesListViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // delete_patente is looked up before patente_text, and id always holds the last one tried. If
    // both are absent, the message names delete_patente.
    missingId: {
      id = R_2.id.delete_patente;
      ImageView deletePatente = ViewBindings.findChildViewById(rootView, id);
      if (deletePatente == null) {
        break missingId;
      }

      id = R_2.id.patente_text;
      TextView patenteText = ViewBindings.findChildViewById(rootView, id);
      if (patenteText == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; the children were found, but another root type
      // still throws ClassCastException.
      return new PatentesListViewBinding((LinearLayout) rootView, deletePatente, patenteText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
