/*
 * Binds a layout with a LinearLayout root, a RecyclerView and an inner LinearLayout. bind finds
 * the two children by ID and wraps them with the root, throwing a NullPointerException that names
 * the first one missing.
 */
package ar.edu.ixterio.semmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ar.edu.ixterio.semmobile.R_2;

public final class ActivityMisAbonosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView abonosView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout form;

  private ActivityMisAbonosBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView abonosView, @NonNull LinearLayout container,
      @NonNull LinearLayout form) {
    this.rootView = rootView;
    this.abonosView = abonosView;
    this.container = container;
    this.form = form;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMisAbonosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMisAbonosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is done separately below and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R_2.layout.activity_mis_abonos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMisAbonosBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // Order matters only for reporting: if both children are missing, the message names the
    // recycler view's ID because it is tried first.
    missingId: {
      id = R_2.id.abonos_view;
      RecyclerView abonosView = ViewBindings.findChildViewById(rootView, id);
      if (abonosView == null) {
        break missingId;
      }

      // Taken from the root itself, not searched for; because this cast comes after the first
      // lookup, a missing recycler view raises the missing-ID error before the cast is reached.
      LinearLayout container = (LinearLayout) rootView;

      id = R_2.id.form;
      LinearLayout form = ViewBindings.findChildViewById(rootView, id);
      if (form == null) {
        break missingId;
      }

      return new ActivityMisAbonosBinding((LinearLayout) rootView, abonosView, container, form);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
