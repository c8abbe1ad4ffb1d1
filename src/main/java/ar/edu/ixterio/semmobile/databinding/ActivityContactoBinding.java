/*
 * Wraps the activity_contacto view tree, whose root is a LinearLayout, and exposes its cards and
 * text views as typed public final fields so callers never repeat lookups. Both inflate overloads
 * build the tree and pass its root to bind. bind finds every required child by ID under the root
 * and calls the private constructor only when all of them exist, so any instance has every field
 * non-null. The root is held twice: as the private rootView returned by getRoot and as the public
 * container field.
 */
package ar.edu.ixterio.semmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ar.edu.ixterio.semmobile.R_2;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class ActivityContactoBinding implements ViewBinding {
  /**
   * Same object as container, since bind passes the one root view into both parameters.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by ID: bind casts the root itself, so a root that is not a LinearLayout throws
   * ClassCastException before any child is searched.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final MaterialTextView emailTextView;

  @NonNull
  public final MaterialCardView emailView;

  @NonNull
  public final MaterialTextView horarioTextView;

  @NonNull
  public final MaterialTextView telefonoTextView;

  @NonNull
  public final MaterialCardView telefonoView;

  @NonNull
  public final MaterialCardView webView;

  @NonNull
  public final MaterialTextView wpTe;

  @NonNull
  public final MaterialCardView wpView;

  /**
   * Private, so bind is the only way to create an instance, and it calls this only after every
   * lookup succeeded.
   */
  private ActivityContactoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull MaterialTextView emailTextView, @NonNull MaterialCardView emailView,
      @NonNull MaterialTextView horarioTextView, @NonNull MaterialTextView telefonoTextView,
      @NonNull MaterialCardView telefonoView, @NonNull MaterialCardView webView,
      @NonNull MaterialTextView wpTe, @NonNull MaterialCardView wpView) {
    this.rootView = rootView;
    this.container = container;
    this.emailTextView = emailTextView;
    this.emailView = emailView;
    this.horarioTextView = horarioTextView;
    this.telefonoTextView = telefonoTextView;
    this.telefonoView = telefonoView;
    this.webView = webView;
    this.wpTe = wpTe;
    this.wpView = wpView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_* attributes are not turned into layout parameters and the
   * view stays detached.
   */
  @NonNull
  public static ActivityContactoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent only supplies layout parameters. When
    // attachToParent is true, addView below attaches the view, and a null parent then throws.
    View root = inflater.inflate(R_2.layout.activity_contacto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Lookups run in alphabetical order of ID name, so when several views are missing, the first
    // name in that order is the one reported.
    missingId: {
      LinearLayout container = (LinearLayout) rootView;

      id = R_2.id.emailTextView;
      MaterialTextView emailTextView = ViewBindings.findChildViewById(rootView, id);
      if (emailTextView == null) {
        break missingId;
      }

      id = R_2.id.emailView;
      MaterialCardView emailView = ViewBindings.findChildViewById(rootView, id);
      if (emailView == null) {
        break missingId;
      }

      id = R_2.id.horarioTextView;
      MaterialTextView horarioTextView = ViewBindings.findChildViewById(rootView, id);
      if (horarioTextView == null) {
        break missingId;
      }

      id = R_2.id.telefonoTextView;
      MaterialTextView telefonoTextView = ViewBindings.findChildViewById(rootView, id);
      if (telefonoTextView == null) {
        break missingId;
      }

      id = R_2.id.telefonoView;
      MaterialCardView telefonoView = ViewBindings.findChildViewById(rootView, id);
      if (telefonoView == null) {
        break missingId;
      }

      id = R_2.id.webView;
      MaterialCardView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R_2.id.wpTe;
      MaterialTextView wpTe = ViewBindings.findChildViewById(rootView, id);
      if (wpTe == null) {
        break missingId;
      }

      id = R_2.id.wpView;
      MaterialCardView wpView = ViewBindings.findChildViewById(rootView, id);
      if (wpView == null) {
        break missingId;
      }

      // The cast repeats the one done for container; both arguments are the same LinearLayout.
      return new ActivityContactoBinding((LinearLayout) rootView, container, emailTextView,
          emailView, horarioTextView, telefonoTextView, telefonoView, webView, wpTe, wpView);
    }
    // Example: if emailTextView and emailView resolve but horarioTextView is null, id still holds
    // R_2.id.horarioTextView here, and the message ends with that resource's full name as
    // getResourceName returns it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
