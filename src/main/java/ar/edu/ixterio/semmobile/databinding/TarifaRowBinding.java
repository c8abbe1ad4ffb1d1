/*
 * Wraps the tarifa_row layout, whose LinearLayout root is exposed through getRoot and again as the
 * public tarifa field. No children are bound, so bind only null-checks and casts.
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

public final class TarifaRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout tarifa;

  private TarifaRowBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout tarifa) {
    this.rootView = rootView;
    this.tarifa = tarifa;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TarifaRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TarifaRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching happens in addView below.
    View root = inflater.inflate(R_2.layout.tarifa_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TarifaRowBinding bind(@NonNull View rootView) {
    // This is the only guard in bind, since no id is looked up.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tarifa and rootView end up as the same LinearLayout object.
    LinearLayout tarifa = (LinearLayout) rootView;

    return new TarifaRowBinding((LinearLayout) rootView, tarifa);
  }
}
