/*
 * Binds the alarm detail view: a LinearLayout root, exposed again as container, holding five
 * TextViews (diasView, finView, inicioView, matriculaView and zonaView). inflate builds the tree
 * and calls bind. bind looks up those five by id in that order and returns a binding only when all
 * of them are found. Otherwise it throws NullPointerException naming the first missing id.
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

public final class ActivityAlarmaDetalleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView diasView;

  @NonNull
  public final TextView finView;

  @NonNull
  public final TextView inicioView;

  @NonNull
  public final TextView matriculaView;

  @NonNull
  public final TextView zonaView;

  private ActivityAlarmaDetalleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull TextView diasView, @NonNull TextView finView,
      @NonNull TextView inicioView, @NonNull TextView matriculaView, @NonNull TextView zonaView) {
    this.rootView = rootView;
    this.container = container;
    this.diasView = diasView;
    this.finView = finView;
    this.inicioView = inicioView;
    this.matriculaView = matriculaView;
    this.zonaView = zonaView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlarmaDetalleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlarmaDetalleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching even when attachToParent is true, so here the
    // parent only supplies layout params. The addView below does the attaching and throws
    // NullPointerException if parent is null.
    View root = inflater.inflate(R_2.layout.activity_alarma_detalle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlarmaDetalleBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set.
    int id;
    missingId: {
      // container and rootView are the same object. The cast happens before the text views are
      // checked, so a root of the wrong type throws ClassCastException first.
      LinearLayout container = (LinearLayout) rootView;

      // Each id is stored in id before its lookup, which lets the code after the block name the
      // missing view. For example, a missing fin_view breaks out with id set to R_2.id.fin_view.
      id = R_2.id.dias_view;
      TextView diasView = ViewBindings.findChildViewById(rootView, id);
      if (diasView == null) {
        break missingId;
      }

      id = R_2.id.fin_view;
      TextView finView = ViewBindings.findChildViewById(rootView, id);
      if (finView == null) {
        break missingId;
      }

      id = R_2.id.inicio_view;
      TextView inicioView = ViewBindings.findChildViewById(rootView, id);
      if (inicioView == null) {
        break missingId;
      }

      id = R_2.id.matricula_view;
      TextView matriculaView = ViewBindings.findChildViewById(rootView, id);
      if (matriculaView == null) {
        break missingId;
      }

      id = R_2.id.zona_view;
      TextView zonaView = ViewBindings.findChildViewById(rootView, id);
      if (zonaView == null) {
        break missingId;
      }

      return new ActivityAlarmaDetalleBinding((LinearLayout) rootView, container, diasView, finView,
          inicioView, matriculaView, zonaView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
