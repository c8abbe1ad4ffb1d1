/*
 * Wraps the inflated empty_tarjetas_layout, whose root is a LinearLayout, so callers reach it
 * through typed fields instead of lookups by id. Both inflate overloads end in bind, the one place
 * instances are built. The view exposed as emptyTarjetasLayout is the very root that getRoot
 * returns.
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

public final class EmptyTarjetasLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout emptyTarjetasLayout;

  private EmptyTarjetasLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emptyTarjetasLayout) {
    this.rootView = rootView;
    this.emptyTarjetasLayout = emptyTarjetasLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyTarjetasLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyTarjetasLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so parent only supplies layout params; attaching happens
    // below, and a true attachToParent with a null parent throws on addView.
    View root = inflater.inflate(R_2.layout.empty_tarjetas_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyTarjetasLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout emptyTarjetasLayout = (LinearLayout) rootView;

    return new EmptyTarjetasLayoutBinding((LinearLayout) rootView, emptyTarjetasLayout);
  }
}
