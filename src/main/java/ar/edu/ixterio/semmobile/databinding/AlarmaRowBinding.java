/*
 * Binds the alarma row layout, whose LinearLayout root is exposed both through getRoot and as the
 * alarma field, with an image button and four text views beneath it. bind casts the root first,
 * then finds the other five views by id and throws NullPointerException naming the first one
 * absent.
 */
package ar.edu.ixterio.semmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ar.edu.ixterio.semmobile.R_2;

public final class AlarmaRowBinding implements ViewBinding {
  /**
   * Same object as alarma; kept separately so getRoot can return it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout alarma;

  @NonNull
  public final AppCompatImageButton buttonDeleteAlarma;

  @NonNull
  public final TextView dias;

  @NonNull
  public final TextView estado;

  @NonNull
  public final TextView horas;

  @NonNull
  public final TextView matricula;

  private AlarmaRowBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout alarma,
      @NonNull AppCompatImageButton buttonDeleteAlarma, @NonNull TextView dias,
      @NonNull TextView estado, @NonNull TextView horas, @NonNull TextView matricula) {
    this.rootView = rootView;
    this.alarma = alarma;
    this.buttonDeleteAlarma = buttonDeleteAlarma;
    this.dias = dias;
    this.estado = estado;
    this.horas = horas;
    this.matricula = matricula;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlarmaRowBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater neither attaches the row nor creates LayoutParams for its
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlarmaRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so inflate returns this layout's root instead of the parent; attachToParent
    // true needs a non-null parent for addView.
    View root = inflater.inflate(R_2.layout.alarma_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlarmaRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // findChildViewById does not inspect the root itself, so the root is cast directly to serve
      // as alarma; a root that is not a LinearLayout throws ClassCastException.
      LinearLayout alarma = (LinearLayout) rootView;

      // From here id tracks the current lookup, so a break reports the view that failed, for
      // example R_2.id.dias when dias is the first one missing.
      id = R_2.id.button_delete_alarma;
      AppCompatImageButton buttonDeleteAlarma = ViewBindings.findChildViewById(rootView, id);
      if (buttonDeleteAlarma == null) {
        break missingId;
      }

      id = R_2.id.dias;
      TextView dias = ViewBindings.findChildViewById(rootView, id);
      if (dias == null) {
        break missingId;
      }

      id = R_2.id.estado;
      TextView estado = ViewBindings.findChildViewById(rootView, id);
      if (estado == null) {
        break missingId;
      }

      id = R_2.id.horas;
      TextView horas = ViewBindings.findChildViewById(rootView, id);
      if (horas == null) {
        break missingId;
      }

      id = R_2.id.matricula;
      TextView matricula = ViewBindings.findChildViewById(rootView, id);
      if (matricula == null) {
        break missingId;
      }

      return new AlarmaRowBinding((LinearLayout) rootView, alarma, buttonDeleteAlarma, dias, estado,
          horas, matricula);
    }
    // getResourceName makes the message readable by turning the stored id into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
