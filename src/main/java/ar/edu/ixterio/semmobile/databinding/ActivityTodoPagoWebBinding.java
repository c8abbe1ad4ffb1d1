/*
 * Inflates or wraps the activity_todo_pago_web layout and exposes its LinearLayout root and the
 * WebView with ID webview. inflate creates the tree and passes it to bind, and bind can also be
 * called directly on an existing tree. In both paths the WebView must be found, or a
 * NullPointerException naming its ID is thrown.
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

public final class ActivityTodoPagoWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Never null in a built instance, since bind refuses to construct one without it.
   */
  @NonNull
  public final WebView webview;

  private ActivityTodoPagoWebBinding(@NonNull LinearLayout rootView, @NonNull WebView webview) {
    this.rootView = rootView;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTodoPagoWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTodoPagoWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R_2.layout.activity_todo_pago_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTodoPagoWebBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, which names its ID.
    int id;
    missingId: {
      id = R_2.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // rootView is cast only after the WebView is found, so a non-LinearLayout root shows up here
      // as ClassCastException rather than as the missing-view message.
      return new ActivityTodoPagoWebBinding((LinearLayout) rootView, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
