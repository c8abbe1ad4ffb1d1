/*
 * Binds the payment-methods screen layout to typed fields. inflate turns the layout resource into
 * a view tree, then bind looks up one scroll view and eleven card views below the root. bind hands
 * them, with the root cast to a LinearLayout, to the private constructor. Every field is final and
 * non-null, so a binding exists only once all twelve children are found; otherwise bind throws
 * before construction. Callers must go through inflate or bind, since the constructor is private.
 */
package ar.edu.ixterio.semmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ar.edu.ixterio.semmobile.R_2;

public final class ActivityMediosDePagoBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot, which narrows the
   * return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView bancard;

  @NonNull
  public final CardView decidirpago;

  @NonNull
  public final CardView ecopago;

  @NonNull
  public final CardView epagos;

  @NonNull
  public final ScrollView form;

  @NonNull
  public final CardView linkpago;

  @NonNull
  public final CardView macroclick;

  @NonNull
  public final CardView mercadopago;

  @NonNull
  public final CardView pagouno;

  @NonNull
  public final CardView pim;

  @NonNull
  public final CardView provincianet;

  @NonNull
  public final CardView todopago;

  /**
   * Reached only from bind after every lookup has succeeded, so no argument is null here; the
   * assignments do no checking of their own.
   */
  private ActivityMediosDePagoBinding(@NonNull LinearLayout rootView, @NonNull CardView bancard,
      @NonNull CardView decidirpago, @NonNull CardView ecopago, @NonNull CardView epagos,
      @NonNull ScrollView form, @NonNull CardView linkpago, @NonNull CardView macroclick,
      @NonNull CardView mercadopago, @NonNull CardView pagouno, @NonNull CardView pim,
      @NonNull CardView provincianet, @NonNull CardView todopago) {
    this.rootView = rootView;
    this.bancard = bancard;
    this.decidirpago = decidirpago;
    this.ecopago = ecopago;
    this.epagos = epagos;
    this.form = form;
    this.linkpago = linkpago;
    this.macroclick = macroclick;
    this.mercadopago = mercadopago;
    this.pagouno = pagouno;
    this.pim = pim;
    this.provincianet = provincianet;
    this.todopago = todopago;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMediosDePagoBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching, so the inflated root is not given layout
    // parameters from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMediosDePagoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater never attaches by itself: a given parent only supplies
    // layout parameters for the root, attaching is done by the explicit addView below, and bind
    // then runs on the same tree.
    View root = inflater.inflate(R_2.layout.activity_medios_de_pago, parent, false);
    // attachToParent true needs a non-null parent, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMediosDePagoBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID just tried,
    // so the code after the block can name it; if the sixth lookup fails, the first five results
    // are dropped and id names that sixth view.
    missingId: {
      id = R_2.id.bancard;
      CardView bancard = ViewBindings.findChildViewById(rootView, id);
      if (bancard == null) {
        break missingId;
      }

      id = R_2.id.decidirpago;
      CardView decidirpago = ViewBindings.findChildViewById(rootView, id);
      if (decidirpago == null) {
        break missingId;
      }

      id = R_2.id.ecopago;
      CardView ecopago = ViewBindings.findChildViewById(rootView, id);
      if (ecopago == null) {
        break missingId;
      }

      id = R_2.id.epagos;
      CardView epagos = ViewBindings.findChildViewById(rootView, id);
      if (epagos == null) {
        break missingId;
      }

      id = R_2.id.form;
      ScrollView form = ViewBindings.findChildViewById(rootView, id);
      if (form == null) {
        break missingId;
      }

      id = R_2.id.linkpago;
      CardView linkpago = ViewBindings.findChildViewById(rootView, id);
      if (linkpago == null) {
        break missingId;
      }

      id = R_2.id.macroclick;
      CardView macroclick = ViewBindings.findChildViewById(rootView, id);
      if (macroclick == null) {
        break missingId;
      }

      id = R_2.id.mercadopago;
      CardView mercadopago = ViewBindings.findChildViewById(rootView, id);
      if (mercadopago == null) {
        break missingId;
      }

      id = R_2.id.pagouno;
      CardView pagouno = ViewBindings.findChildViewById(rootView, id);
      if (pagouno == null) {
        break missingId;
      }

      id = R_2.id.pim;
      CardView pim = ViewBindings.findChildViewById(rootView, id);
      if (pim == null) {
        break missingId;
      }

      id = R_2.id.provincianet;
      CardView provincianet = ViewBindings.findChildViewById(rootView, id);
      if (provincianet == null) {
        break missingId;
      }

      id = R_2.id.todopago;
      CardView todopago = ViewBindings.findChildViewById(rootView, id);
      if (todopago == null) {
        break missingId;
      }

      // All lookups succeeded; the cast assumes the layout's root is a LinearLayout and throws
      // ClassCastException otherwise.
      return new ActivityMediosDePagoBinding((LinearLayout) rootView, bancard, decidirpago,
          ecopago, epagos, form, linkpago, macroclick, mercadopago, pagouno, pim, provincianet,
          todopago);
    }
    // Reached only by a break; getResourceName turns the numeric ID into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
