/*
 * Adds, edits, views and deletes a programmed parking on the server's list. AlarmasActivity is
 * kept as an ActivityController because the list reloads only when it is paused and resumed after
 * each form closes. AlarmaConfigActivity sets start and end hours with hora and toggles weekdays
 * by their views. A row's text is read as hours, days and plate through texto.
 */
package ar.edu.ixterio.semmobile.parking;

import android.app.TimePickerDialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import ar.edu.ixterio.semmobile.R;
import ar.edu.ixterio.semmobile.activity.AlarmaConfigActivity;
import ar.edu.ixterio.semmobile.activity.AlarmaDetalleActivity;
import ar.edu.ixterio.semmobile.activity.AlarmasActivity;
import ar.edu.ixterio.semmobile.activity.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Programmed parking added, shown, modified and deleted on the server's list. */
public class ProgramadoTest extends ParkingTestBase {

    @Test
    public void addsModifiesAndDeletesAProgrammedParking() {
        MainActivity home = home();
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_inicio_programado, 0);
        // Kept as a controller: coming back from the form resumes it.
        ActivityController<AlarmasActivity> alarmas = Robolectric.buildActivity(AlarmasActivity.class, nextStarted(home)).setup();
        ListView lista = alarmas.get().findViewById(R.id.alarmas_list);
        // The empty layout shows while the server has no programmed parking.
        waitUntil(() -> shown(alarmas.get(), R.id.empty_alarma_layout));

        click(alarmas.get(), R.id.agregarAlarmaButton);
        AlarmaConfigActivity config = launch(AlarmaConfigActivity.class, nextStarted(alarmas.get()));
        // Sets 09:00 as the start and 11:00 as the end.
        hora(config, R.id.hiTextView, 9);
        hora(config, R.id.hfTextView, 11);
        shadowOf(config).clickMenuItem(R.id.action_guardar);
        // Saving with no weekday picked is refused with this toast.
        assertEquals("Debe seleccionar al menos un día de la semana", toast());
        // The diaL and diaM views toggle Monday and Tuesday on.
        config.findViewById(R.id.diaL).performClick();
        config.findViewById(R.id.diaM).performClick();
        shadowOf(config).clickMenuItem(R.id.action_guardar);
        // The form finishes once the server accepts the save.
        waitUntil(config::isFinishing);

        // Pause and resume make the list reload from the server.
        alarmas.pause().resume();
        waitUntil(() -> lista.getCount() == 1 && lista.isShown());
        View fila = lista.getAdapter().getView(0, null, lista);
        assertEquals("09:00 - 11:00 Lun, Mar ABC123", texto(fila));

        // A long press edits it: Tuesday off, Friday on, until 12:00.
        fila.performLongClick();
        config = launch(AlarmaConfigActivity.class, nextStarted(alarmas.get()));
        hora(config, R.id.hfTextView, 12);
        // Tapping diaM again turns Tuesday off, and diaV turns Friday on.
        config.findViewById(R.id.diaM).performClick();
        config.findViewById(R.id.diaV).performClick();
        shadowOf(config).clickMenuItem(R.id.action_guardar);
        waitUntil(config::isFinishing);
        alarmas.pause().resume();
        // After the edit, the test waits for loading to end as well as the count, since the row
        // count is already 1.
        waitUntil(() -> lista.getCount() == 1 && !shown(alarmas.get(), R.id.progress_bar));
        fila = lista.getAdapter().getView(0, null, lista);
        assertEquals("09:00 - 12:00 Lun, Vie ABC123", texto(fila));

        // A plain tap opens the detail, unlike the long press that edits.
        fila.performClick();
        AlarmaDetalleActivity detalle = launch(AlarmaDetalleActivity.class, nextStarted(alarmas.get()));
        assertEquals("Zona Centro", text(detalle, R.id.zona_view));

        // The row's delete button asks for confirmation. Once accepted, the toast and the empty
        // layout show that the list is empty again.
        fila.findViewById(R.id.button_delete_alarma).performClick();
        aceptar();
        waitUntil(() -> "Programación eliminada".equals(toast()) && shown(alarmas.get(), R.id.empty_alarma_layout));
    }

    private void hora(AlarmaConfigActivity config, int campo, int hora) {
        // Tapping the field opens a TimePickerDialog; the hour is set with minute 0 and then
        // accepted.
        click(config, campo);
        ((TimePickerDialog) ShadowDialog.getLatestDialog()).updateTime(hora, 0);
        aceptar();
    }

    private String texto(View fila) {
        // Joins the hours, days and plate of a row with single spaces.
        return ((TextView) fila.findViewById(R.id.horas)).getText() + " " + ((TextView) fila.findViewById(R.id.dias)).getText()
                + " " + ((TextView) fila.findViewById(R.id.matricula)).getText();
    }
}
