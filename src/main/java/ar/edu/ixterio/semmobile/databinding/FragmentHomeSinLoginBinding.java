/*
 * Binds the fragment_home_sin_login layout, whose LinearLayout root has no child views referenced
 * here, so the binding only wraps the root. The inflate overloads feed bind, which checks the root
 * and casts it.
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

public final class FragmentHomeSinLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentHomeSinLoginBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeSinLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeSinLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams while attaching is left to the step below, so the inflated
    // view itself reaches bind.
    View root = inflater.inflate(R_2.layout.fragment_home_sin_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeSinLoginBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so this check is the only guard against building a binding
    // whose root is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a LinearLayout.
    return new FragmentHomeSinLoginBinding((LinearLayout) rootView);
  }
}
