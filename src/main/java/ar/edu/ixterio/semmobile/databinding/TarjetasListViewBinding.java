/*
 * Gives typed access to the tarjetas_list_view layout: a LinearLayout root holding a delete image
 * and a text view. inflate creates the views and calls bind. bind requires both children in a
 * fixed order and either builds the instance or throws with the name of the first missing id.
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

public final class TarjetasListViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView deleteTarjeta;

  @NonNull
  public final TextView tarjetaText;

  private TarjetasListViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView deleteTarjeta, @NonNull TextView tarjetaText) {
    this.rootView = rootView;
    this.deleteTarjeta = deleteTarjeta;
    this.tarjetaText = tarjetaText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TarjetasListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TarjetasListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater borrows parent only for layout params; attaching is done by addView below and
    // fails when parent is null.
    View root = inflater.inflate(R_2.layout.tarjetas_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TarjetasListViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // delete_tarjeta is searched before tarjeta_text. Because id is reassigned just before each
    // lookup, a break leaves it naming the view that failed, e.g. tarjeta_text when only that view
    // is absent.
    missingId: {
      id = R_2.id.delete_tarjeta;
      ImageView deleteTarjeta = ViewBindings.findChildViewById(rootView, id);
      if (deleteTarjeta == null) {
        break missingId;
      }

      id = R_2.id.tarjeta_text;
      TextView tarjetaText = ViewBindings.findChildViewById(rootView, id);
      if (tarjetaText == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; a layout with another root type throws
      // ClassCastException even when both children exist.
      return new TarjetasListViewBinding((LinearLayout) rootView, deleteTarjeta, tarjetaText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
