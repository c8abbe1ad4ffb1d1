/*
 * Provides typed access to the activity_tarifas layout: a LinearLayout root, a nested LinearLayout
 * container_zona, a FrameLayout content_frame, a Spinner zonaSpinner and a TextView zonaTextView.
 * Both inflate methods create the view tree and hand it to bind, which resolves the four child IDs
 * one after another and only then calls the private constructor. A failed lookup ends bind with a
 * NullPointerException naming that ID, so no instance is ever built with a missing view.
 */
package ar.edu.ixterio.semmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ar.edu.ixterio.semmobile.R_2;

public final class ActivityTarifasBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by ID: bind sets it to rootView cast to LinearLayout, so it is the same view as
   * getRoot().
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout containerZona;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final Spinner zonaSpinner;

  @NonNull
  public final TextView zonaTextView;

  private ActivityTarifasBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull LinearLayout containerZona, @NonNull FrameLayout contentFrame,
      @NonNull Spinner zonaSpinner, @NonNull TextView zonaTextView) {
    this.rootView = rootView;
    this.container = container;
    this.containerZona = containerZona;
    this.contentFrame = contentFrame;
    this.zonaSpinner = zonaSpinner;
    this.zonaTextView = zonaTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTarifasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTarifasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here gives the root layout parameters without attaching it. Attachment, if
    // requested, is done below and then needs parent to be non-null.
    View root = inflater.inflate(R_2.layout.activity_tarifas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTarifasBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, which names its ID.
    int id;
    missingId: {
      LinearLayout container = (LinearLayout) rootView;

      // Lookups run in field order. With container_zona present but content_frame and zonaSpinner
      // both absent, id is left at R_2.id.content_frame and the message names content_frame.
      id = R_2.id.container_zona;
      LinearLayout containerZona = ViewBindings.findChildViewById(rootView, id);
      if (containerZona == null) {
        break missingId;
      }

      id = R_2.id.content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R_2.id.zonaSpinner;
      Spinner zonaSpinner = ViewBindings.findChildViewById(rootView, id);
      if (zonaSpinner == null) {
        break missingId;
      }

      id = R_2.id.zonaTextView;
      TextView zonaTextView = ViewBindings.findChildViewById(rootView, id);
      if (zonaTextView == null) {
        break missingId;
      }

      return new ActivityTarifasBinding((LinearLayout) rootView, container, containerZona,
          contentFrame, zonaSpinner, zonaTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
