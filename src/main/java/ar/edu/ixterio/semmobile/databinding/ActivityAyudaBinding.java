/*
 * Holds typed references to the views of the activity_ayuda layout: a root LinearLayout, a
 * MaterialCardView, an ImageView and a TextView. Either inflate overload builds the view tree and
 * hands it to bind. bind looks up each child by id and either returns a binding or throws, naming
 * the first id it could not find. The root serves twice, as rootView behind getRoot and as the
 * public container field, so both point at the same LinearLayout.
 */
package ar.edu.ixterio.semmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ar.edu.ixterio.semmobile.R_2;

import com.google.android.material.card.MaterialCardView;

public final class ActivityAyudaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root, not a child; bind casts rootView itself into this field.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final MaterialCardView tarifasCard;

  @NonNull
  public final ImageView unlpImg;

  @NonNull
  public final TextView unlpText;

  private ActivityAyudaBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull MaterialCardView tarifasCard, @NonNull ImageView unlpImg,
      @NonNull TextView unlpText) {
    this.rootView = rootView;
    this.container = container;
    this.tarifasCard = tarifasCard;
    this.unlpImg = unlpImg;
    this.unlpText = unlpText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAyudaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAyudaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root takes layout params from it; attaching happens
    // separately below, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R_2.layout.activity_ayuda, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAyudaBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException rather than the missing-view error.
      LinearLayout container = (LinearLayout) rootView;

      id = R_2.id.tarifas_card;
      MaterialCardView tarifasCard = ViewBindings.findChildViewById(rootView, id);
      if (tarifasCard == null) {
        break missingId;
      }

      id = R_2.id.unlpImg;
      ImageView unlpImg = ViewBindings.findChildViewById(rootView, id);
      if (unlpImg == null) {
        break missingId;
      }

      id = R_2.id.unlpText;
      TextView unlpText = ViewBindings.findChildViewById(rootView, id);
      if (unlpText == null) {
        break missingId;
      }

      return new ActivityAyudaBinding((LinearLayout) rootView, container, tarifasCard, unlpImg,
          unlpText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
