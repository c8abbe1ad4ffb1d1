/*
 * Wraps the separador_form layout, a single LinearLayout with no bound children, and offers only
 * getRoot plus the usual inflate and bind entry points.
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

public final class SeparadorFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private SeparadorFormBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeparadorFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeparadorFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; attachToParent true adds the view through addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R_2.layout.separador_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeparadorFormBinding bind(@NonNull View rootView) {
    // There are no children to validate, so this null check is the whole of bind's validation
    // before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SeparadorFormBinding((LinearLayout) rootView);
  }
}
