/*
 * Binds the alarm configuration form. Under a LinearLayout root, which is also exposed as
 * container, it holds seven ToggleButtons diaD through diaV, a ToggleButton estadoButton, two
 * Spinners (patenteSpinner and zonaSpinner), five TextViews and an inner form layout. inflate
 * creates the tree and calls bind. bind looks up every child by id in one fixed sequence. It
 * either returns a binding with every field filled, or throws on the first view that is absent, so
 * no field of a returned binding is null.
 */
package ar.edu.ixterio.semmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ar.edu.ixterio.semmobile.R_2;

public final class ActivityAlarmaConfigBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ToggleButton diaD;

  @NonNull
  public final ToggleButton diaJ;

  @NonNull
  public final ToggleButton diaL;

  @NonNull
  public final ToggleButton diaM;

  @NonNull
  public final ToggleButton diaMi;

  @NonNull
  public final ToggleButton diaS;

  @NonNull
  public final ToggleButton diaV;

  @NonNull
  public final ToggleButton estadoButton;

  /**
   * This view is found by id under the root, so unlike container it is a separate LinearLayout
   * from the root.
   */
  @NonNull
  public final LinearLayout form;

  @NonNull
  public final TextView hfTextView;

  @NonNull
  public final TextView hiTextView;

  @NonNull
  public final TextView horaInicioTextView;

  @NonNull
  public final TextView horarioTextView;

  @NonNull
  public final Spinner patenteSpinner;

  @NonNull
  public final Spinner zonaSpinner;

  @NonNull
  public final TextView zonaTextView;

  /**
   * Receives the views that bind has already found. The constructor is private, so bind is the
   * only caller, and that is what keeps all eighteen fields non-null.
   */
  private ActivityAlarmaConfigBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull ToggleButton diaD, @NonNull ToggleButton diaJ,
      @NonNull ToggleButton diaL, @NonNull ToggleButton diaM, @NonNull ToggleButton diaMi,
      @NonNull ToggleButton diaS, @NonNull ToggleButton diaV, @NonNull ToggleButton estadoButton,
      @NonNull LinearLayout form, @NonNull TextView hfTextView, @NonNull TextView hiTextView,
      @NonNull TextView horaInicioTextView, @NonNull TextView horarioTextView,
      @NonNull Spinner patenteSpinner, @NonNull Spinner zonaSpinner,
      @NonNull TextView zonaTextView) {
    this.rootView = rootView;
    this.container = container;
    this.diaD = diaD;
    this.diaJ = diaJ;
    this.diaL = diaL;
    this.diaM = diaM;
    this.diaMi = diaMi;
    this.diaS = diaS;
    this.diaV = diaV;
    this.estadoButton = estadoButton;
    this.form = form;
    this.hfTextView = hfTextView;
    this.hiTextView = hiTextView;
    this.horaInicioTextView = horaInicioTextView;
    this.horarioTextView = horarioTextView;
    this.patenteSpinner = patenteSpinner;
    this.zonaSpinner = zonaSpinner;
    this.zonaTextView = zonaTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlarmaConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience for callers with no parent: the root gets no layout params from a parent and is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlarmaConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R_2.layout.activity_alarma_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlarmaConfigBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set.
    int id;
    missingId: {
      // The cast comes first here, so a root that is not a LinearLayout throws ClassCastException
      // before any id is checked.
      LinearLayout container = (LinearLayout) rootView;

      // Lookups run in alphabetical order of the field names, and the break leaves at the first
      // miss. For example, if both diaS and zonaSpinner are missing, only diaS is reported.
      id = R_2.id.diaD;
      ToggleButton diaD = ViewBindings.findChildViewById(rootView, id);
      if (diaD == null) {
        break missingId;
      }

      id = R_2.id.diaJ;
      ToggleButton diaJ = ViewBindings.findChildViewById(rootView, id);
      if (diaJ == null) {
        break missingId;
      }

      id = R_2.id.diaL;
      ToggleButton diaL = ViewBindings.findChildViewById(rootView, id);
      if (diaL == null) {
        break missingId;
      }

      id = R_2.id.diaM;
      ToggleButton diaM = ViewBindings.findChildViewById(rootView, id);
      if (diaM == null) {
        break missingId;
      }

      id = R_2.id.diaMi;
      ToggleButton diaMi = ViewBindings.findChildViewById(rootView, id);
      if (diaMi == null) {
        break missingId;
      }

      id = R_2.id.diaS;
      ToggleButton diaS = ViewBindings.findChildViewById(rootView, id);
      if (diaS == null) {
        break missingId;
      }

      id = R_2.id.diaV;
      ToggleButton diaV = ViewBindings.findChildViewById(rootView, id);
      if (diaV == null) {
        break missingId;
      }

      id = R_2.id.estadoButton;
      ToggleButton estadoButton = ViewBindings.findChildViewById(rootView, id);
      if (estadoButton == null) {
        break missingId;
      }

      id = R_2.id.form;
      LinearLayout form = ViewBindings.findChildViewById(rootView, id);
      if (form == null) {
        break missingId;
      }

      id = R_2.id.hfTextView;
      TextView hfTextView = ViewBindings.findChildViewById(rootView, id);
      if (hfTextView == null) {
        break missingId;
      }

      id = R_2.id.hiTextView;
      TextView hiTextView = ViewBindings.findChildViewById(rootView, id);
      if (hiTextView == null) {
        break missingId;
      }

      id = R_2.id.horaInicioTextView;
      TextView horaInicioTextView = ViewBindings.findChildViewById(rootView, id);
      if (horaInicioTextView == null) {
        break missingId;
      }

      id = R_2.id.horarioTextView;
      TextView horarioTextView = ViewBindings.findChildViewById(rootView, id);
      if (horarioTextView == null) {
        break missingId;
      }

      id = R_2.id.patenteSpinner;
      Spinner patenteSpinner = ViewBindings.findChildViewById(rootView, id);
      if (patenteSpinner == null) {
        break missingId;
      }

      id = R_2.id.zonaSpinner;
      Spinner zonaSpinner = ViewBindings.findChildViewById(rootView, id);
      if (zonaSpinner == null) {
        break missingId;
      }

      id = R_2.id.zonaTextView;
      TextView zonaTextView = ViewBindings.findChildViewById(rootView, id);
      if (zonaTextView == null) {
        break missingId;
      }

      return new ActivityAlarmaConfigBinding((LinearLayout) rootView, container, diaD, diaJ, diaL,
          diaM, diaMi, diaS, diaV, estadoButton, form, hfTextView, hiTextView, horaInicioTextView,
          horarioTextView, patenteSpinner, zonaSpinner, zonaTextView);
    }
    // getResourceName renders the id as package:id/entry, so a missing diaMi yields a message that
    // ends in :id/diaMi.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
