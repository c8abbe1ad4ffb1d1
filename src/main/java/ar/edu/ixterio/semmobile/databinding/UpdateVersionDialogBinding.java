/*
 * Wraps the update_version_dialog layout so that callers get its root LinearLayout and the
 * image_playstore ImageView as typed fields instead of looking them up by hand. Both inflate
 * overloads end in bind, which resolves the child once and builds the immutable binding, or throws
 * if the child is absent.
 */
package ar.edu.ixterio.semmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ar.edu.ixterio.semmobile.R_2;

public final class UpdateVersionDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imagePlaystore;

  private UpdateVersionDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imagePlaystore) {
    this.rootView = rootView;
    this.imagePlaystore = imagePlaystore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateVersionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateVersionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params; when
    // attaching is requested, the code adds the view to the parent below.
    View root = inflater.inflate(R_2.layout.update_version_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateVersionDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup skip the constructor and fall through to the shared
    // error path, which turns the id into its resource name for the message.
    missingId: {
      id = R_2.id.image_playstore;
      ImageView imagePlaystore = ViewBindings.findChildViewById(rootView, id);
      if (imagePlaystore == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with ClassCastException.
      return new UpdateVersionDialogBinding((LinearLayout) rootView, imagePlaystore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
