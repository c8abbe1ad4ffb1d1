/*
 * Binds the CVU screen layout: a LinearLayout root holding a toolbar pulled in as a nested
 * ActionBarBinding, a ConstraintLayout form, a card, several LinearLayouts and text views, and a
 * generate button. inflate creates the view tree and hands it to bind, which looks up the views in
 * a fixed order and stops at the first one not found. The toolbar is the only field that is itself
 * a binding rather than a view, so callers reach its views through includeToolbar.
 */
package ar.edu.ixterio.semmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ar.edu.ixterio.semmobile.R_2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class ActivityVerCrearCvuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnGenerateCvu;

  @NonNull
  public final MaterialCardView cardSaldo;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ConstraintLayout form;

  /**
   * Wraps the included toolbar layout; built by ActionBarBinding.bind from the view found under
   * R_2.id.include_toolbar.
   */
  @NonNull
  public final ActionBarBinding includeToolbar;

  @NonNull
  public final LinearLayout layoutDatosCvu;

  @NonNull
  public final LinearLayout layoutSaldo;

  @NonNull
  public final TextView saldoTextView;

  @NonNull
  public final MaterialTextView tvAlias;

  @NonNull
  public final MaterialTextView tvCvu;

  @NonNull
  public final TextView tvCvuDetalle;

  @NonNull
  public final MaterialTextView tvCvuTermsAndConditionsCvu;

  private ActivityVerCrearCvuBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnGenerateCvu, @NonNull MaterialCardView cardSaldo,
      @NonNull LinearLayout container, @NonNull ConstraintLayout form,
      @NonNull ActionBarBinding includeToolbar, @NonNull LinearLayout layoutDatosCvu,
      @NonNull LinearLayout layoutSaldo, @NonNull TextView saldoTextView,
      @NonNull MaterialTextView tvAlias, @NonNull MaterialTextView tvCvu,
      @NonNull TextView tvCvuDetalle, @NonNull MaterialTextView tvCvuTermsAndConditionsCvu) {
    this.rootView = rootView;
    this.btnGenerateCvu = btnGenerateCvu;
    this.cardSaldo = cardSaldo;
    this.container = container;
    this.form = form;
    this.includeToolbar = includeToolbar;
    this.layoutDatosCvu = layoutDatosCvu;
    this.layoutSaldo = layoutSaldo;
    this.saldoTextView = saldoTextView;
    this.tvAlias = tvAlias;
    this.tvCvu = tvCvu;
    this.tvCvuDetalle = tvCvuDetalle;
    this.tvCvuTermsAndConditionsCvu = tvCvuTermsAndConditionsCvu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerCrearCvuBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates no LayoutParams for the root and attaches it nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerCrearCvuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is forced to false so the optional addView below is the only attaching step; parent
    // is required whenever attachToParent is true.
    View root = inflater.inflate(R_2.layout.activity_ver_crear_cvu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerCrearCvuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup, so after a break it names the view that was missing;
    // if saldoTextView were absent, the message would carry the resource name of
    // R_2.id.saldoTextView.
    missingId: {
      id = R_2.id.btn_generate_cvu;
      MaterialButton btnGenerateCvu = ViewBindings.findChildViewById(rootView, id);
      if (btnGenerateCvu == null) {
        break missingId;
      }

      id = R_2.id.cardSaldo;
      MaterialCardView cardSaldo = ViewBindings.findChildViewById(rootView, id);
      if (cardSaldo == null) {
        break missingId;
      }

      // The root doubles as container, and findChildViewById skips the root itself, so it is cast
      // rather than searched.
      LinearLayout container = (LinearLayout) rootView;

      id = R_2.id.form;
      ConstraintLayout form = ViewBindings.findChildViewById(rootView, id);
      if (form == null) {
        break missingId;
      }

      id = R_2.id.include_toolbar;
      // Fetched as a plain View; the presence check happens here, and the nested bind call below
      // then wraps it.
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // If ActionBarBinding.bind throws, the exception passes straight out of this method, not
      // through the missingId path below.
      ActionBarBinding binding_includeToolbar = ActionBarBinding.bind(includeToolbar);

      id = R_2.id.layout_datos_cvu;
      LinearLayout layoutDatosCvu = ViewBindings.findChildViewById(rootView, id);
      if (layoutDatosCvu == null) {
        break missingId;
      }

      id = R_2.id.layout_saldo;
      LinearLayout layoutSaldo = ViewBindings.findChildViewById(rootView, id);
      if (layoutSaldo == null) {
        break missingId;
      }

      id = R_2.id.saldoTextView;
      TextView saldoTextView = ViewBindings.findChildViewById(rootView, id);
      if (saldoTextView == null) {
        break missingId;
      }

      id = R_2.id.tv_alias;
      MaterialTextView tvAlias = ViewBindings.findChildViewById(rootView, id);
      if (tvAlias == null) {
        break missingId;
      }

      id = R_2.id.tv_cvu;
      MaterialTextView tvCvu = ViewBindings.findChildViewById(rootView, id);
      if (tvCvu == null) {
        break missingId;
      }

      id = R_2.id.tv_cvu_detalle;
      TextView tvCvuDetalle = ViewBindings.findChildViewById(rootView, id);
      if (tvCvuDetalle == null) {
        break missingId;
      }

      id = R_2.id.tv_cvu_terms_and_conditions_cvu;
      MaterialTextView tvCvuTermsAndConditionsCvu = ViewBindings.findChildViewById(rootView, id);
      if (tvCvuTermsAndConditionsCvu == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field; it is the same object as container.
      return new ActivityVerCrearCvuBinding((LinearLayout) rootView, btnGenerateCvu, cardSaldo,
          container, form, binding_includeToolbar, layoutDatosCvu, layoutSaldo, saldoTextView,
          tvAlias, tvCvu, tvCvuDetalle, tvCvuTermsAndConditionsCvu);
    }
    // Only a break reaches this point; the exception names the missing view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
