/*
 * Binds the seven views of the activity_confirmar_compra layout, six TextViews and a LinearLayout
 * form, into final public fields. inflate inflates the layout detached and hands its root to bind.
 * bind looks up each id in order and constructs the binding only once all are present; otherwise
 * it throws naming the first missing id. getRoot returns the root cast to LinearLayout.
 */
package ar.edu.ixterio.semmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ar.edu.ixterio.semmobile.R_2;

public final class ActivityConfirmarCompraBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cantHoras;

  @NonNull
  public final TextView email;

  @NonNull
  public final LinearLayout form;

  @NonNull
  public final TextView horaInicioTextView;

  @NonNull
  public final TextView patenteTextView;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView zonaTextView;

  /**
   * Private; bind is the only caller and passes the views in declaration order.
   */
  private ActivityConfirmarCompraBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cantHoras, @NonNull TextView email, @NonNull LinearLayout form,
      @NonNull TextView horaInicioTextView, @NonNull TextView patenteTextView,
      @NonNull TextView total, @NonNull TextView zonaTextView) {
    this.rootView = rootView;
    this.cantHoras = cantHoras;
    this.email = email;
    this.form = form;
    this.horaInicioTextView = horaInicioTextView;
    this.patenteTextView = patenteTextView;
    this.total = total;
    this.zonaTextView = zonaTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfirmarCompraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfirmarCompraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root; it is attached below only on
    // request, which needs a non-null parent.
    View root = inflater.inflate(R_2.layout.activity_confirmar_compra, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is cantHoras, email, form, horaInicioTextView, patenteTextView, total,
   * zonaTextView. If both email and total are missing, only email is reported, because the block
   * exits at the second lookup before total is tried.
   */
  @NonNull
  public static ActivityConfirmarCompraBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R_2.id.cantHoras;
      TextView cantHoras = ViewBindings.findChildViewById(rootView, id);
      if (cantHoras == null) {
        break missingId;
      }

      id = R_2.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R_2.id.form;
      LinearLayout form = ViewBindings.findChildViewById(rootView, id);
      if (form == null) {
        break missingId;
      }

      id = R_2.id.horaInicioTextView;
      TextView horaInicioTextView = ViewBindings.findChildViewById(rootView, id);
      if (horaInicioTextView == null) {
        break missingId;
      }

      id = R_2.id.patenteTextView;
      TextView patenteTextView = ViewBindings.findChildViewById(rootView, id);
      if (patenteTextView == null) {
        break missingId;
      }

      // A view with this id that is not a TextView throws ClassCastException at this assignment
      // instead of reaching the missing-view path.
      id = R_2.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R_2.id.zonaTextView;
      TextView zonaTextView = ViewBindings.findChildViewById(rootView, id);
      if (zonaTextView == null) {
        break missingId;
      }

      // Every field is non-null here. The root cast throws ClassCastException when the root is not
      // a LinearLayout.
      return new ActivityConfirmarCompraBinding((LinearLayout) rootView, cantHoras, email, form,
          horaInicioTextView, patenteTextView, total, zonaTextView);
    }
    // id names the lookup that returned null, and its resource name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
