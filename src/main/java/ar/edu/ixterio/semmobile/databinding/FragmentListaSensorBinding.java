/*
 * Binds the fragment_lista_sensor layout, whose root is a FrameLayout with one required child,
 * fbSensoresMapa. inflate builds the views and passes the root to bind, which looks up that child
 * and either returns a binding or throws a NullPointerException naming the missing id.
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

public final class FragmentListaSensorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FloatingActionButton fbSensoresMapa;

  private FragmentListaSensorBinding(@NonNull FrameLayout rootView,
      @NonNull FloatingActionButton fbSensoresMapa) {
    this.rootView = rootView;
    this.fbSensoresMapa = fbSensoresMapa;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListaSensorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListaSensorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout root itself, which bind casts
    // to FrameLayout; when attachment is requested, addView does it and needs a non-null parent.
    View root = inflater.inflate(R_2.layout.fragment_lista_sensor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListaSensorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R_2.id.fb_sensores_mapa;
      FloatingActionButton fbSensoresMapa = ViewBindings.findChildViewById(rootView, id);
      if (fbSensoresMapa == null) {
        break missingId;
      }

      // Reached only when the button was found; the cast fails if the layout root is not a
      // FrameLayout.
      return new FragmentListaSensorBinding((FrameLayout) rootView, fbSensoresMapa);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
