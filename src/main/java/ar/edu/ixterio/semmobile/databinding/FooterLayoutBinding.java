/*
 * Wraps footer_layout: a LinearLayout root with one MaterialButton, informationButton, that bind
 * must find beneath it. Both inflate overloads create the view and pass it to bind. bind either
 * returns the binding or throws a NullPointerException naming the missing id.
 */
package ar.edu.ixterio.semmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ar.edu.ixterio.semmobile.R_2;

import com.google.android.material.button.MaterialButton;

public final class FooterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton informationButton;

  private FooterLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton informationButton) {
    this.rootView = rootView;
    this.informationButton = informationButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; attaching is done by addView, so the view is added
    // exactly once, and a null parent with attachToParent true fails there.
    View root = inflater.inflate(R_2.layout.footer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R_2.id.information_button;
      MaterialButton informationButton = ViewBindings.findChildViewById(rootView, id);
      if (informationButton == null) {
        break missingId;
      }

      // The cast runs only after the button is found, so a root of another type fails with
      // ClassCastException rather than with the missing-view message.
      return new FooterLayoutBinding((LinearLayout) rootView, informationButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
