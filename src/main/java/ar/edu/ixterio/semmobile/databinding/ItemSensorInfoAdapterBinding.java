/*
 * Binds the item_sensor_info_adapter layout, a LinearLayout root holding a Material card, a status
 * ImageView and an address TextView. The two inflate overloads create the tree and pass it to
 * bind; the no-parent overload calls the three-argument one with a null parent and no attachment.
 * bind looks up the card, then the image, then the text, and stops at the first missing one with
 * its resource name. The root is stored only under the rootView field returned by getRoot.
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

public final class ItemSensorInfoAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A MaterialCardView found by id under the root; a view of another class with this id would
   * throw ClassCastException in bind rather than being reported as missing.
   */
  @NonNull
  public final MaterialCardView cardviewItemSensor;

  @NonNull
  public final ImageView ivEstadoSensorItem;

  @NonNull
  public final TextView tvDireccionSensorItem;

  private ItemSensorInfoAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cardviewItemSensor, @NonNull ImageView ivEstadoSensorItem,
      @NonNull TextView tvDireccionSensorItem) {
    this.rootView = rootView;
    this.cardviewItemSensor = cardviewItemSensor;
    this.ivEstadoSensorItem = ivEstadoSensorItem;
    this.tvDireccionSensorItem = tvDireccionSensorItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSensorInfoAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSensorInfoAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies LayoutParams for the root, because attachment is
    // always false here; without a parent the root's layout_ attributes are not applied.
    View root = inflater.inflate(R_2.layout.item_sensor_info_adapter, parent, false);
    // Callers asking for attachment must pass a parent; with a null parent, addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSensorInfoAdapterBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      // The card is checked first, so if both the card and the image are missing, only
      // cardview_item_sensor appears in the message.
      id = R_2.id.cardview_item_sensor;
      MaterialCardView cardviewItemSensor = ViewBindings.findChildViewById(rootView, id);
      if (cardviewItemSensor == null) {
        break missingId;
      }

      id = R_2.id.iv_estado_sensor_item;
      ImageView ivEstadoSensorItem = ViewBindings.findChildViewById(rootView, id);
      if (ivEstadoSensorItem == null) {
        break missingId;
      }

      id = R_2.id.tv_direccion_sensor_item;
      TextView tvDireccionSensorItem = ViewBindings.findChildViewById(rootView, id);
      if (tvDireccionSensorItem == null) {
        break missingId;
      }

      // Reached when all three views were found; the root must be a LinearLayout or this cast
      // throws ClassCastException.
      return new ItemSensorInfoAdapterBinding((LinearLayout) rootView, cardviewItemSensor,
          ivEstadoSensorItem, tvDireccionSensorItem);
    }
    // id still holds the id of the lookup that returned null, and getResourceName expands it into
    // the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
