/*
 * Binds the download_kotlin_app_dialog layout, exposing the ConstraintLayout root, a
 * MaterialButton and a MaterialTextView. inflate passes the new tree to bind, which checks
 * button_download_kotlin and then tv_kotlin_text. It builds the holder only if both are present
 * and otherwise throws naming the first one absent.
 */
package ar.edu.ixterio.semmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ar.edu.ixterio.semmobile.R_2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class DownloadKotlinAppDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonDownloadKotlin;

  @NonNull
  public final MaterialTextView tvKotlinText;

  private DownloadKotlinAppDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonDownloadKotlin, @NonNull MaterialTextView tvKotlinText) {
    this.rootView = rootView;
    this.buttonDownloadKotlin = buttonDownloadKotlin;
    this.tvKotlinText = tvKotlinText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadKotlinAppDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadKotlinAppDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R_2.layout.download_kotlin_app_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadKotlinAppDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The button is searched first, so a layout lacking both views reports
      // button_download_kotlin.
      id = R_2.id.button_download_kotlin;
      MaterialButton buttonDownloadKotlin = ViewBindings.findChildViewById(rootView, id);
      if (buttonDownloadKotlin == null) {
        break missingId;
      }

      id = R_2.id.tv_kotlin_text;
      MaterialTextView tvKotlinText = ViewBindings.findChildViewById(rootView, id);
      if (tvKotlinText == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after both children are found; another root type
      // then fails with ClassCastException.
      return new DownloadKotlinAppDialogBinding((ConstraintLayout) rootView, buttonDownloadKotlin,
          tvKotlinText);
    }
    // Reached only through a break, so id still holds whichever of the two ids was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
