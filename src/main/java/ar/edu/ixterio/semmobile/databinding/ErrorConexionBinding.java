/*
 * Gives typed access to the error_conexion layout, whose root is a LinearLayout. Callers either
 * inflate it through one of the two overloads or wrap an existing view with bind; every path ends
 * in bind. errorConexionLayout holds the same object as getRoot.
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

public final class ErrorConexionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout errorConexionLayout;

  private ErrorConexionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout errorConexionLayout) {
    this.rootView = rootView;
    this.errorConexionLayout = errorConexionLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorConexionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorConexionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then calling addView keeps parent's layout params on the root while
    // attaching it separately; attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R_2.layout.error_conexion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorConexionBinding bind(@NonNull View rootView) {
    // A null view fails here with the message rootView rather than later at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout errorConexionLayout = (LinearLayout) rootView;

    return new ErrorConexionBinding((LinearLayout) rootView, errorConexionLayout);
  }
}
