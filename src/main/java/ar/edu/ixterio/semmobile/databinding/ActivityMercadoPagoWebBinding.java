/*
 * Binds a layout whose LinearLayout root holds a WebView: inflate builds the tree, and bind wraps
 * the root and the found web view in a binding, throwing if the web view is absent.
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

public final class ActivityMercadoPagoWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final WebView webview;

  private ActivityMercadoPagoWebBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull WebView webview) {
    this.rootView = rootView;
    this.container = container;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMercadoPagoWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMercadoPagoWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; attaching happens only through addView when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R_2.layout.activity_mercado_pago_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMercadoPagoWebBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    LinearLayout container = (LinearLayout) rootView;

    // container is the root itself rather than a looked-up child, so container and getRoot return
    // the same object; the cast above runs first and fails with ClassCastException before any
    // lookup if the root is not a LinearLayout.
    int id;
    missingId: {
      id = R_2.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new ActivityMercadoPagoWebBinding((LinearLayout) rootView, container, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
