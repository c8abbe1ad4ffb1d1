/*
 * Binds the zone screen layout, whose LinearLayout root holds a TextView title, a LinearLayout
 * named zonas, a CoordinatorLayout, a FrameLayout fragment container and a NestedScrollView named
 * bottomSheet. bind resolves these by id in declaration order, and the inflate overloads feed it a
 * freshly inflated root, so every entry point returns a fully populated, immutable binding or
 * throws.
 */
package ar.edu.ixterio.semmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ar.edu.ixterio.semmobile.R_2;

public final class ActivityZonaEmBinding implements ViewBinding {
  /**
   * Returned by getRoot and identical to container.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NestedScrollView bottomSheet;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final CoordinatorLayout contenido;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final TextView tituloZonaEM;

  @NonNull
  public final LinearLayout zonas;

  private ActivityZonaEmBinding(@NonNull LinearLayout rootView,
      @NonNull NestedScrollView bottomSheet, @NonNull LinearLayout container,
      @NonNull CoordinatorLayout contenido, @NonNull FrameLayout fragmentContainer,
      @NonNull TextView tituloZonaEM, @NonNull LinearLayout zonas) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.container = container;
    this.contenido = contenido;
    this.fragmentContainer = fragmentContainer;
    this.tituloZonaEM = tituloZonaEM;
    this.zonas = zonas;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZonaEmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZonaEmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root rather than the parent, which bind
    // needs; addView then attaches it only on request and needs a non-null parent.
    View root = inflater.inflate(R_2.layout.activity_zona_em, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZonaEmBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup updates id first, so a break leaves it at the first absent view; a missing
    // contenido, say, makes the message end with the resource name of R_2.id.contenido.
    missingId: {
      id = R_2.id.bottomSheet;
      NestedScrollView bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      // The root serves as container; since findChildViewById looks only at descendants, it is
      // cast instead of searched.
      LinearLayout container = (LinearLayout) rootView;

      id = R_2.id.contenido;
      CoordinatorLayout contenido = ViewBindings.findChildViewById(rootView, id);
      if (contenido == null) {
        break missingId;
      }

      id = R_2.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R_2.id.tituloZonaEM;
      TextView tituloZonaEM = ViewBindings.findChildViewById(rootView, id);
      if (tituloZonaEM == null) {
        break missingId;
      }

      id = R_2.id.zonas;
      LinearLayout zonas = ViewBindings.findChildViewById(rootView, id);
      if (zonas == null) {
        break missingId;
      }

      return new ActivityZonaEmBinding((LinearLayout) rootView, bottomSheet, container, contenido,
          fragmentContainer, tituloZonaEM, zonas);
    }
    // Runs only after a break; the numeric id is converted to its resource name so the exception
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
