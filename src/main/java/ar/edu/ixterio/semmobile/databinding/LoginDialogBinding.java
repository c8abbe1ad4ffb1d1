/*
 * Gives typed access to the login_dialog layout: its root LinearLayout plus a button, an image and
 * a text view, so callers need not look them up by id. Both inflate overloads end in bind. bind
 * looks up each required child in a fixed order and builds the instance only when every one is
 * found. The private constructor sets every field once, and none of them changes afterwards.
 */
package ar.edu.ixterio.semmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ar.edu.ixterio.semmobile.R_2;

public final class LoginDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView textView4;

  private LoginDialogBinding(@NonNull LinearLayout rootView, @NonNull Button button,
      @NonNull ImageView imageView2, @NonNull TextView textView4) {
    this.rootView = rootView;
    this.button = button;
    this.imageView2 = imageView2;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent but attachToRoot false, so parent only supplies the root's
    // layout params. The addView below does the attaching, which means attachToParent true with a
    // null parent throws NullPointerException.
    View root = inflater.inflate(R_2.layout.login_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run button, imageView2, textView4, and id is set before each one. On a break, id
    // therefore names the view that failed: a layout lacking only imageView2 reports imageView2,
    // and textView4 is never searched.
    missingId: {
      id = R_2.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R_2.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R_2.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new LoginDialogBinding((LinearLayout) rootView, button, imageView2, textView4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
