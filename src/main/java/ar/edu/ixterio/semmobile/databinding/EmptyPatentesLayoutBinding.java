/*
 * Binds the empty_patentes_layout, a layout whose root LinearLayout is also the emptyPatenteLayout
 * field. inflate builds the view and hands it to bind, which only null-checks and casts it, so
 * this holder never throws the missing-view error used by the other bindings.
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

public final class EmptyPatentesLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout emptyPatenteLayout;

  private EmptyPatentesLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emptyPatenteLayout) {
    this.rootView = rootView;
    this.emptyPatenteLayout = emptyPatenteLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyPatentesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyPatentesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R_2.layout.empty_patentes_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyPatentesLayoutBinding bind(@NonNull View rootView) {
    // This guard replaces the usual lookup failure path, since there is no child id to report.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casting the root into emptyPatenteLayout makes the field an alias of rootView; a root of
    // another type throws ClassCastException before the constructor runs.
    LinearLayout emptyPatenteLayout = (LinearLayout) rootView;

    return new EmptyPatentesLayoutBinding((LinearLayout) rootView, emptyPatenteLayout);
  }
}
