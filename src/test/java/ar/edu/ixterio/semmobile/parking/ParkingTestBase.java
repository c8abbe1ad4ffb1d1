package ar.edu.ixterio.semmobile.parking;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;


import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import ar.edu.ixterio.semmobile.AppTestBase;
import ar.edu.ixterio.semmobile.R;
import ar.edu.ixterio.semmobile.activity.MainActivity;

import static org.robolectric.Shadows.shadowOf;

/** Steps the parking jobs share: the drawer, the dialogs' buttons and a parking started from the home screen. */
abstract class ParkingTestBase extends AppTestBase {

    /** Logs in as Juan (plates ABC123 and AB123CD, balance 500) and waits for the start screen. */
    MainActivity home() {
        MainActivity home = login("3764111111", "1234");
        waitUntil(() -> shown(home, R.id.iniciarEstacionamientoButton));
        return home;
    }

    /** Taps a drawer item and returns the screen it opens. */
    <T extends Activity> T drawer(MainActivity home, int item, Class<T> screen) {
        return launch(screen, drawer(home, item));
    }

    /** Message of the dialog shown last. */
    String dialogo() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    /** "Aceptar" on the dialog shown last. */
    void aceptar() {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d instanceof AlertDialog) ((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        else ((android.app.AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** On the start screen: picks the plate, looks the sensor up by its code and starts the parking. */
    void estacionar(MainActivity home, int patente, String sensor) {
        ((Spinner) home.findViewById(R.id.patenteSpinner)).setSelection(patente);
        type(home, R.id.sensorIdInput, sensor);
        click(home, R.id.buscarsensorButton);
        waitUntil(() -> sensor.equals(text(home, R.id.sensor_code)));
        click(home, R.id.iniciarEstacionamientoButton);
        aceptar();
        waitUntil(() -> shown(home, R.id.nroCtrlTextView));
    }

    /** Taps the shown button that has no id, found by its text. */
    void clickText(Activity activity, String texto) {
        ArrayList<View> views = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(views, texto, View.FIND_VIEWS_WITH_TEXT);
        for (View v : views) if (v.isShown() && v.performClick()) return;
        throw new AssertionError("no button " + texto);
    }

    String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
