/*
 * Binds the activity_tarjetas layout, whose LinearLayout root holds a FloatingActionButton
 * agregarTarjetaButton, a CoordinatorLayout content_frame and a ListView tarjetas_list. The
 * inflate methods inflate the layout and pass its root to bind. bind looks up the three children
 * in order, takes the root itself as container, and throws a NullPointerException naming the first
 * ID it cannot find. A returned instance therefore always holds four non-null public views plus
 * the root.
 */
package ar.edu.ixterio.semmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ar.edu.ixterio.semmobile.R_2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityTarjetasBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FloatingActionButton agregarTarjetaButton;

  /**
   * Same view as rootView, set by cast rather than lookup.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final CoordinatorLayout contentFrame;

  @NonNull
  public final ListView tarjetasList;

  private ActivityTarjetasBinding(@NonNull LinearLayout rootView,
      @NonNull FloatingActionButton agregarTarjetaButton, @NonNull LinearLayout container,
      @NonNull CoordinatorLayout contentFrame, @NonNull ListView tarjetasList) {
    this.rootView = rootView;
    this.agregarTarjetaButton = agregarTarjetaButton;
    this.container = container;
    this.contentFrame = contentFrame;
    this.tarjetasList = tarjetasList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTarjetasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTarjetasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R_2.layout.activity_tarjetas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTarjetasBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, which names its ID.
    int id;
    missingId: {
      // The button lookup comes before the root cast, so a missing button is reported by ID
      // whatever the root's type. A non-LinearLayout root with the button present fails later,
      // with ClassCastException at the cast.
      id = R_2.id.agregarTarjetaButton;
      FloatingActionButton agregarTarjetaButton = ViewBindings.findChildViewById(rootView, id);
      if (agregarTarjetaButton == null) {
        break missingId;
      }

      LinearLayout container = (LinearLayout) rootView;

      id = R_2.id.content_frame;
      CoordinatorLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R_2.id.tarjetas_list;
      ListView tarjetasList = ViewBindings.findChildViewById(rootView, id);
      if (tarjetasList == null) {
        break missingId;
      }

      return new ActivityTarjetasBinding((LinearLayout) rootView, agregarTarjetaButton, container,
          contentFrame, tarjetasList);
    }
    // id names whichever lookup failed, e.g. R_2.id.tarjetas_list when only the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
