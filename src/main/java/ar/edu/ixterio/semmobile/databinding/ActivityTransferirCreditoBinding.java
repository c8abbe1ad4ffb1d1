/*
 * Wraps the activity_transferir_credito layout: a LinearLayout root holding an ImageButton, a
 * ScrollView form, two TextInputLayout and TextInputEditText pairs for monto and usuario, a
 * TextView for saldo and a MaterialButton. inflate creates the tree and hands it to bind. bind
 * resolves the eight child IDs in a fixed order, reuses the root as container, and only then calls
 * the private constructor. The first ID that cannot be found stops bind with a
 * NullPointerException naming it, so callers get either a binding with every view present or no
 * binding at all.
 */
package ar.edu.ixterio.semmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ar.edu.ixterio.semmobile.R_2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityTransferirCreditoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton bttnCreditTransfer;

  /**
   * Same view as rootView; bind sets it from the cast root rather than by ID.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ScrollView form;

  /**
   * Looked up by its own ID, monto_edit_text, apart from montoInputLayout; bind does not check
   * that the edit text lies inside that layout.
   */
  @NonNull
  public final TextInputEditText montoEditText;

  @NonNull
  public final TextInputLayout montoInputLayout;

  @NonNull
  public final TextView saldoTextView;

  @NonNull
  public final MaterialButton transferirCreditoButton;

  @NonNull
  public final TextInputEditText usuarioEditText;

  @NonNull
  public final TextInputLayout usuarioInputLayout;

  private ActivityTransferirCreditoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton bttnCreditTransfer, @NonNull LinearLayout container,
      @NonNull ScrollView form, @NonNull TextInputEditText montoEditText,
      @NonNull TextInputLayout montoInputLayout, @NonNull TextView saldoTextView,
      @NonNull MaterialButton transferirCreditoButton, @NonNull TextInputEditText usuarioEditText,
      @NonNull TextInputLayout usuarioInputLayout) {
    this.rootView = rootView;
    this.bttnCreditTransfer = bttnCreditTransfer;
    this.container = container;
    this.form = form;
    this.montoEditText = montoEditText;
    this.montoInputLayout = montoInputLayout;
    this.saldoTextView = saldoTextView;
    this.transferirCreditoButton = transferirCreditoButton;
    this.usuarioEditText = usuarioEditText;
    this.usuarioInputLayout = usuarioInputLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransferirCreditoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransferirCreditoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent reaches parent.addView below; otherwise parent only
    // provides layout parameters.
    View root = inflater.inflate(R_2.layout.activity_transferir_credito, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransferirCreditoBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, which names its ID.
    int id;
    missingId: {
      // The ImageButton is checked before the root cast, so its absence is reported by ID
      // regardless of the root's type.
      id = R_2.id.bttnCreditTransfer;
      ImageButton bttnCreditTransfer = ViewBindings.findChildViewById(rootView, id);
      if (bttnCreditTransfer == null) {
        break missingId;
      }

      LinearLayout container = (LinearLayout) rootView;

      id = R_2.id.form;
      ScrollView form = ViewBindings.findChildViewById(rootView, id);
      if (form == null) {
        break missingId;
      }

      // Each pair is checked edit text first: if both monto_edit_text and monto_input_layout are
      // missing, the message names monto_edit_text only.
      id = R_2.id.monto_edit_text;
      TextInputEditText montoEditText = ViewBindings.findChildViewById(rootView, id);
      if (montoEditText == null) {
        break missingId;
      }

      id = R_2.id.monto_input_layout;
      TextInputLayout montoInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (montoInputLayout == null) {
        break missingId;
      }

      id = R_2.id.saldo_text_view;
      TextView saldoTextView = ViewBindings.findChildViewById(rootView, id);
      if (saldoTextView == null) {
        break missingId;
      }

      id = R_2.id.transferir_credito_button;
      MaterialButton transferirCreditoButton = ViewBindings.findChildViewById(rootView, id);
      if (transferirCreditoButton == null) {
        break missingId;
      }

      id = R_2.id.usuario_edit_text;
      TextInputEditText usuarioEditText = ViewBindings.findChildViewById(rootView, id);
      if (usuarioEditText == null) {
        break missingId;
      }

      id = R_2.id.usuario_input_layout;
      TextInputLayout usuarioInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (usuarioInputLayout == null) {
        break missingId;
      }

      return new ActivityTransferirCreditoBinding((LinearLayout) rootView, bttnCreditTransfer,
          container, form, montoEditText, montoInputLayout, saldoTextView, transferirCreditoButton,
          usuarioEditText, usuarioInputLayout);
    }
    // id still holds the last ID assigned, e.g. R_2.id.usuario_input_layout when every other view
    // was found, and getResourceName turns it into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
