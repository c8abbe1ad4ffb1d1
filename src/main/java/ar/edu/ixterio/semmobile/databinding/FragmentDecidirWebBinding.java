/*
 * Gives typed access to the fragment_decidir_web layout, whose only bound child is the WebView
 * with id web_view_decidir. The inflate overloads inflate the layout and pass the root to bind.
 * bind returns a binding only if that WebView is found; otherwise it throws a NullPointerException
 * naming its id.
 */
package ar.edu.ixterio.semmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ar.edu.ixterio.semmobile.R_2;

/**
 * Built only by bind, so webViewDecidir is never null on an instance.
 */
public final class FragmentDecidirWebBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WebView webViewDecidir;

  private FragmentDecidirWebBinding(@NonNull FrameLayout rootView,
      @NonNull WebView webViewDecidir) {
    this.rootView = rootView;
    this.webViewDecidir = webViewDecidir;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDecidirWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDecidirWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; parent only provides layout params, and addView attaches it when asked,
    // which needs a non-null parent.
    View root = inflater.inflate(R_2.layout.fragment_decidir_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDecidirWebBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with id holding that view's id.
    int id;
    missingId: {
      id = R_2.id.web_view_decidir;
      WebView webViewDecidir = ViewBindings.findChildViewById(rootView, id);
      if (webViewDecidir == null) {
        break missingId;
      }

      // The layout root must be a FrameLayout or this cast throws ClassCastException.
      return new FragmentDecidirWebBinding((FrameLayout) rootView, webViewDecidir);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
