/*
 * Binds the fragment_mapa_sensor layout, a FrameLayout root holding a floating button, fbToList,
 * and a nested FrameLayout, mapContainer. bind checks fb_to_list first and map_container second
 * and returns a binding only when both exist; otherwise it throws with the name of the first id
 * not found.
 */
package ar.edu.ixterio.semmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ar.edu.ixterio.semmobile.R_2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentMapaSensorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FloatingActionButton fbToList;

  /**
   * A FrameLayout distinct from the root; bind finds it by id below the root rather than reusing
   * rootView.
   */
  @NonNull
  public final FrameLayout mapContainer;

  private FragmentMapaSensorBinding(@NonNull FrameLayout rootView,
      @NonNull FloatingActionButton fbToList, @NonNull FrameLayout mapContainer) {
    this.rootView = rootView;
    this.fbToList = fbToList;
    this.mapContainer = mapContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapaSensorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapaSensorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, inflation is unattached and is followed by an optional manual
    // addView and then bind.
    View root = inflater.inflate(R_2.layout.fragment_mapa_sensor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapaSensorBinding bind(@NonNull View rootView) {
    // If fb_to_list is found but map_container is not, id holds map_container at the break, so the
    // error names map_container.
    int id;
    missingId: {
      id = R_2.id.fb_to_list;
      FloatingActionButton fbToList = ViewBindings.findChildViewById(rootView, id);
      if (fbToList == null) {
        break missingId;
      }

      id = R_2.id.map_container;
      FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      return new FragmentMapaSensorBinding((FrameLayout) rootView, fbToList, mapContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
