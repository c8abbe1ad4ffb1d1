/*
 * Binds the activity_bancard_web layout, whose root LinearLayout holds a WebView, and exposes the
 * WebView and the root (again as container) as final fields. The inflate overloads inflate the
 * layout and delegate to bind. bind throws a NullPointerException naming the id when the WebView
 * is missing.
 */
package ar.edu.ixterio.semmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ar.edu.ixterio.semmobile.R_2;

public final class ActivityBancardWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView bancardWebview;

  @NonNull
  public final LinearLayout container;

  private ActivityBancardWebBinding(@NonNull LinearLayout rootView,
      @NonNull WebView bancardWebview, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.bancardWebview = bancardWebview;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBancardWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBancardWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the root take layout params from parent
    // without being added twice; addView below attaches only when asked.
    View root = inflater.inflate(R_2.layout.activity_bancard_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBancardWebBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R_2.id.bancard_webview;
      WebView bancardWebview = ViewBindings.findChildViewById(rootView, id);
      if (bancardWebview == null) {
        break missingId;
      }

      // The root itself is the container. Unlike in ActivityAyudaBinding, this cast comes after
      // the WebView lookup, so a missing WebView is reported before a wrong root type.
      LinearLayout container = (LinearLayout) rootView;

      return new ActivityBancardWebBinding((LinearLayout) rootView, bancardWebview, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
