/*
 * Binds the info_slide_adapter layout, a LinearLayout root holding a title, a description and an
 * image, to typed fields. inflate creates the tree and passes it to bind. bind looks up
 * descripcion, imageView and titulo in that order, and the first missing one aborts with its
 * resource name. A binding is built only after all three are found.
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

/**
 * Unlike the registration bindings, the root here is a LinearLayout, and no field aliases the
 * root.
 */
public final class InfoSlideAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView descripcion;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titulo;

  private InfoSlideAdapterBinding(@NonNull LinearLayout rootView, @NonNull TextView descripcion,
      @NonNull ImageView imageView, @NonNull TextView titulo) {
    this.rootView = rootView;
    this.descripcion = descripcion;
    this.imageView = imageView;
    this.titulo = titulo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoSlideAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoSlideAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the root get LayoutParams from that parent
    // while leaving the actual add to the caller's flag.
    View root = inflater.inflate(R_2.layout.info_slide_adapter, parent, false);
    // Attaching requires a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoSlideAdapterBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      // id is updated before each lookup, so the error path reports the first missing view, in the
      // order descripcion, imageView, titulo.
      id = R_2.id.descripcion;
      TextView descripcion = ViewBindings.findChildViewById(rootView, id);
      if (descripcion == null) {
        break missingId;
      }

      id = R_2.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R_2.id.titulo;
      TextView titulo = ViewBindings.findChildViewById(rootView, id);
      if (titulo == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a root of another type throws ClassCastException
      // after all three children have been found.
      return new InfoSlideAdapterBinding((LinearLayout) rootView, descripcion, imageView, titulo);
    }
    // Only reached through a break; getResourceName turns the saved id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
