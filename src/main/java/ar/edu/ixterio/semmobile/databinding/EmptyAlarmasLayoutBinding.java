/*
 * Binds the empty_alarmas_layout, whose root LinearLayout is itself the only exposed view. bind
 * performs no child lookups: it casts the root once and stores it in both the private root field
 * and emptyAlarmaLayout.
 */
package ar.edu.ixterio.semmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ar.edu.ixterio.semmobile.R_2;

public final class EmptyAlarmasLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout emptyAlarmaLayout;

  private EmptyAlarmasLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emptyAlarmaLayout) {
    this.rootView = rootView;
    this.emptyAlarmaLayout = emptyAlarmaLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyAlarmasLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyAlarmasLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R_2.layout.empty_alarmas_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyAlarmasLayoutBinding bind(@NonNull View rootView) {
    // This check is the only null handling, because no findChildViewById call runs before the
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root serves as emptyAlarmaLayout, so the field and getRoot() return the same object; a
    // non-LinearLayout root throws ClassCastException here.
    LinearLayout emptyAlarmaLayout = (LinearLayout) rootView;

    return new EmptyAlarmasLayoutBinding((LinearLayout) rootView, emptyAlarmaLayout);
  }
}
