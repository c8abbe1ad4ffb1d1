/*
 * Builds dialogs for an Activity: message dialogs with a single accept button, a login prompt that
 * launches LoginActivity, and two app-download prompts whose buttons and cancelability depend on a
 * Boolean flag. Each method creates and returns its dialog without showing it, so callers must
 * call show(). The click handlers keep a reference to the passed Activity, and several of them
 * finish it, which is how those dialogs close their screen.
 */
package ar.edu.ixterio.semmobile.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import ar.edu.ixterio.semmobile.R_2;
import ar.edu.ixterio.semmobile.activity.LoginActivity;
import ar.edu.ixterio.semmobile.data.SharedPreference;
import ar.edu.ixterio.semmobile.tasks.TaskCallbacks;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textview.MaterialTextView;

public class DialogUtils {

    /**
     * Delegates to the five-argument version with errorAlEjecutarTarea set to false.
     */
    public static Dialog crearDialogo(String titulo, String contenido, TaskCallbacks context,
                                      Boolean cerrarActividadAlSalir) {
        return crearDialogo(titulo, contenido, context, cerrarActividadAlSalir, false);
    }

    public static Dialog crearDialogo(String titulo, String contenido, TaskCallbacks context,
                                      Boolean cerrarActividadAlSalir,
                                      Boolean errorAlEjecutarTarea) {
        // The TaskCallbacks must be an Activity, otherwise these casts throw ClassCastException.
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder((Activity) context);
        Resources res = ((Activity) context).getResources();

        builder.setTitle(titulo);
        builder.setMessage(contenido);
        builder.setPositiveButton(res.getString(R_2.string.aceptar), (dialog, c) -> {
            dialog.cancel();
            // A null cerrarActividadAlSalir throws NullPointerException when it is unboxed here.
            // When it is true, the Activity is finished after the dialog is cancelled.
            if (cerrarActividadAlSalir) {
                ((Activity) context).finish();
            }
        });
        Dialog dialog = builder.create();
        // The dialog is not cancelable, so back presses and outside touches do nothing and the
        // accept button is the only way to close it.
        dialog.setCancelable(false);

        return dialog;
    }

    /**
     * Builds the same dialog for a plain Activity, with no option to finish it.
     */
    public static Dialog crearDialogo(String titulo, String contenido, Activity context) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
        Resources res = context.getResources();

        builder.setTitle(titulo);
        builder.setMessage(contenido);
        builder.setPositiveButton(res.getString(R_2.string.aceptar), (dialog, id) -> {
            dialog.cancel();
        });
        Dialog dialog = builder.create();
        dialog.setCancelable(false);

        return dialog;
    }

    public static Dialog createLoginDialog(Activity context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View vista = inflater.inflate(R_2.layout.login_dialog, null);
        // The button only starts LoginActivity with a fade transition and does not dismiss the
        // dialog itself.
        vista.findViewById(R_2.id.button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent login = new Intent(context, LoginActivity.class);
                context.overridePendingTransition(android.R.anim.fade_in,
                        android.R.anim.fade_out);
                context.startActivity(login);
            }
        });
        builder.setView(vista);

        return builder.create();
    }

    public static Dialog createDialogUpdateVersionRequired(Activity context, String title, String url,
                                                           Boolean actualizacionRequerida) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View vista = inflater.inflate(R_2.layout.update_version_dialog, null);
        vista.findViewById(R_2.id.image_playstore).setOnClickListener(v -> {
            final String appPackageName = context.getPackageName();
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + appPackageName)));
            } catch (ActivityNotFoundException anfe) {
                context.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse(url)));
            }
            context.finish();
        });
        builder.setView(vista);
        // When the flag is true, the dialog gets two buttons and becomes cancelable. When it is
        // false, the dialog has no buttons and cannot be cancelled, which leaves the store image
        // as the only way out.
        if (actualizacionRequerida) {
            builder.setNegativeButton(context.getString(R_2.string.cerrar_no_mostrar_mas), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    // Saves false through SharedPreference.mostrarDialogoNuevaVersion before
                    // dismissing, whereas the other button only dismisses.
                    SharedPreference sp = new SharedPreference(context);
                    sp.mostrarDialogoNuevaVersion(Boolean.FALSE);
                    dialog.dismiss();
                }
            });
            builder.setPositiveButton(context.getString(R_2.string.cerrar), (dialog, id) -> dialog.dismiss());
        }
        AlertDialog alertDialog = builder.create();
        alertDialog.setTitle(title);
        alertDialog.setCancelable(actualizacionRequerida);

        return alertDialog;
    }

    public static Dialog createDialogDescargarAppKotlin(Activity context, String title,
                                                        String description, String url,
                                                        Boolean isUpdate) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View vista = inflater.inflate(R_2.layout.download_kotlin_app_dialog, null);
        ((MaterialTextView) vista.findViewById(R_2.id.tv_kotlin_text)).setText(description);
        // The download button is made visible and wired only when url is non-empty, and
        // TextUtils.isEmpty already covers null.
        if (url != null && !TextUtils.isEmpty(url)) {
            MaterialButton buttonDescargar = vista.findViewById(R_2.id.button_download_kotlin);
            buttonDescargar.setVisibility(View.VISIBLE);
            buttonDescargar.setOnClickListener(v -> {
                try {
                    // If nothing can open the url, the exception is only logged and the Activity
                    // is still finished.
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                context.finish();
            });
        }
        builder.setView(vista);
        // As in the update dialog, isUpdate both adds the accept button and makes the dialog
        // cancelable. With false and an empty url, the dialog offers no control that closes it.
        if (isUpdate) {
            builder.setPositiveButton(context.getString(R_2.string.aceptar), (dialog, id) -> dialog.dismiss());
        }
        Dialog dialog = builder.create();
        dialog.setTitle(title);
        dialog.setCancelable(isUpdate);

        return dialog;
    }
}
