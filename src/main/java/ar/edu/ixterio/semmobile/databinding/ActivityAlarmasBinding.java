/*
 * Binds the alarm list screen: a LinearLayout root also exposed as container, a CoordinatorLayout
 * contentFrame, a ListView alarmasList and a FloatingActionButton agregarAlarmaButton. Both
 * inflate overloads end in bind. bind checks the button, then the list, then the frame, and throws
 * on the first one that is absent.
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

public final class ActivityAlarmasBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FloatingActionButton agregarAlarmaButton;

  @NonNull
  public final ListView alarmasList;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final CoordinatorLayout contentFrame;

  private ActivityAlarmasBinding(@NonNull LinearLayout rootView,
      @NonNull FloatingActionButton agregarAlarmaButton, @NonNull ListView alarmasList,
      @NonNull LinearLayout container, @NonNull CoordinatorLayout contentFrame) {
    this.rootView = rootView;
    this.agregarAlarmaButton = agregarAlarmaButton;
    this.alarmasList = alarmasList;
    this.container = container;
    this.contentFrame = contentFrame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlarmasBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlarmasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R_2.layout.activity_alarmas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlarmasBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R_2.id.agregarAlarmaButton;
      FloatingActionButton agregarAlarmaButton = ViewBindings.findChildViewById(rootView, id);
      if (agregarAlarmaButton == null) {
        break missingId;
      }

      id = R_2.id.alarmas_list;
      ListView alarmasList = ViewBindings.findChildViewById(rootView, id);
      if (alarmasList == null) {
        break missingId;
      }

      // The root cast sits between the lookups. A missing button or list is reported before a
      // wrong root type, but a missing content_frame is reported only after the cast has passed.
      LinearLayout container = (LinearLayout) rootView;

      // content_frame is looked up under the root, so contentFrame holds a separate
      // CoordinatorLayout and not the root itself.
      id = R_2.id.content_frame;
      CoordinatorLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      return new ActivityAlarmasBinding((LinearLayout) rootView, agregarAlarmaButton, alarmasList,
          container, contentFrame);
    }
    // When a view is missing, the message names the last id assigned. For example, it ends in
    // :id/alarmas_list when the button was found but the list was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
