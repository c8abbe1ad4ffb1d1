/*
 * Holds typed references to the views of one inflated layout, so callers reach them without
 * repeated lookups. Both inflate methods load the layout and pass its root to bind, and bind can
 * also be called on a view tree that already exists. bind checks six child ids in a fixed order.
 * It either builds the binding with every reference set, or throws a NullPointerException that
 * names the first id it could not find. The root itself is typed as a LinearLayout and returned
 * both by getRoot and as container.
 */
package ar.edu.ixterio.semmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ar.edu.ixterio.semmobile.R_2;

public final class ActivityComprarAbonoBinding implements ViewBinding {
  /**
   * Same instance as container, because bind passes the cast root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView abonoText;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView fechasAbono;

  @NonNull
  public final LinearLayout form;

  @NonNull
  public final AppCompatButton iniciarButton;

  @NonNull
  public final TextView montoText;

  @NonNull
  public final TextView patenteText;

  private ActivityComprarAbonoBinding(@NonNull LinearLayout rootView, @NonNull TextView abonoText,
      @NonNull LinearLayout container, @NonNull TextView fechasAbono, @NonNull LinearLayout form,
      @NonNull AppCompatButton iniciarButton, @NonNull TextView montoText,
      @NonNull TextView patenteText) {
    this.rootView = rootView;
    this.abonoText = abonoText;
    this.container = container;
    this.fechasAbono = fechasAbono;
    this.form = form;
    this.iniciarButton = iniciarButton;
    this.montoText = montoText;
    this.patenteText = patenteText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityComprarAbonoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root takes no layout params from a parent and is attached to
    // nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComprarAbonoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because attaching would make inflate return the parent
    // instead of the layout's root. Attaching is done by hand below, so bind always receives the
    // inflated root.
    View root = inflater.inflate(R_2.layout.activity_comprar_abono, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityComprarAbonoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after an early break it still holds the id that
      // failed. For example, a missing fechasAbono leaves id at R_2.id.fechasAbono for the message
      // below.
      id = R_2.id.abonoText;
      TextView abonoText = ViewBindings.findChildViewById(rootView, id);
      if (abonoText == null) {
        break missingId;
      }

      // No lookup is made here, since the root itself serves as container. The cast throws
      // ClassCastException if the layout root is not a LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

      id = R_2.id.fechasAbono;
      TextView fechasAbono = ViewBindings.findChildViewById(rootView, id);
      if (fechasAbono == null) {
        break missingId;
      }

      id = R_2.id.form;
      LinearLayout form = ViewBindings.findChildViewById(rootView, id);
      if (form == null) {
        break missingId;
      }

      id = R_2.id.iniciar_button;
      AppCompatButton iniciarButton = ViewBindings.findChildViewById(rootView, id);
      if (iniciarButton == null) {
        break missingId;
      }

      id = R_2.id.montoText;
      TextView montoText = ViewBindings.findChildViewById(rootView, id);
      if (montoText == null) {
        break missingId;
      }

      id = R_2.id.patenteText;
      TextView patenteText = ViewBindings.findChildViewById(rootView, id);
      if (patenteText == null) {
        break missingId;
      }

      return new ActivityComprarAbonoBinding((LinearLayout) rootView, abonoText, container,
          fechasAbono, form, iniciarButton, montoText, patenteText);
    }
    // This is reached only through a break. getResourceName turns the failing id into its full
    // resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
