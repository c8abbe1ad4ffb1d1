/*
 * Wraps the activity_servicio_no_disponible layout, giving typed access to its LinearLayout root,
 * a TextView with ID pregunta and a RatingBar with ID rating. bind looks the two children up in
 * that order and stops at the first one missing, throwing an exception that carries its resource
 * name. The inflate methods only create the tree and pass it to bind.
 */
package ar.edu.ixterio.semmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ar.edu.ixterio.semmobile.R_2;

public final class ActivityServicioNoDisponibleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the root view again under the container name; bind takes it by cast.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView pregunta;

  @NonNull
  public final RatingBar rating;

  private ActivityServicioNoDisponibleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull TextView pregunta, @NonNull RatingBar rating) {
    this.rootView = rootView;
    this.container = container;
    this.pregunta = pregunta;
    this.rating = rating;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServicioNoDisponibleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServicioNoDisponibleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached; attaching, if asked for, happens in the next step.
    View root = inflater.inflate(R_2.layout.activity_servicio_no_disponible, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServicioNoDisponibleBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, which names its ID.
    int id;
    missingId: {
      LinearLayout container = (LinearLayout) rootView;

      id = R_2.id.pregunta;
      TextView pregunta = ViewBindings.findChildViewById(rootView, id);
      if (pregunta == null) {
        break missingId;
      }

      // id is overwritten before each lookup, so when rating is absent the exception below names
      // rating. If pregunta and rating are both absent, only pregunta is reported, because its
      // check comes first.
      id = R_2.id.rating;
      RatingBar rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      return new ActivityServicioNoDisponibleBinding((LinearLayout) rootView, container, pregunta,
          rating);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
