/*
 * Covers parking from the home screen through the steps of ParkingTestBase. One test starts a
 * parking at a looked-up sensor, another shows its elapsed time and fines, and the last ends two
 * parkings. The server clock is moved with advanceMinutes, so charges and elapsed times follow
 * from those minutes, not from real time.
 */
package ar.edu.ixterio.semmobile.parking;

import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;

import ar.edu.ixterio.semmobile.R;
import ar.edu.ixterio.semmobile.activity.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Start parking at a sensor, see it, end one of several and the only one. */
public class ParkingTest extends ParkingTestBase {

    @Test
    public void startsParkingAtTheSensorLookedUp() {
        MainActivity home = home();
        // Starting before a sensor is looked up must show em_error_sensor in a dialog.
        click(home, R.id.iniciarEstacionamientoButton);
        assertEquals(home.getString(R.string.em_error_sensor), dialogo());

        estacionar(home, 0, "S101");
        // The server records the zone name followed by the sensor code.
        assertEquals("Zona Centro S101", server.parkedAt("ABC123"));
        assertTrue(dialogo().contains("Patente: ABC123\nZona: Zona Centro"));
        assertEquals("S101", text(home, R.id.sensorTextView));
        // The balance is still 500 right after starting, because the charge is taken when the
        // parking ends.
        assertEquals("Saldo: $ 500.00", text(home, R.id.saldoTextView));
    }

    @Test
    public void showsTheParkingWithItsElapsedTimeAndFines() {
        MainActivity home = home();
        estacionar(home, 0, "S101");
        server.advanceMinutes(30);
        shadowOf(home).clickMenuItem(R.id.action_actualizar);
        // The elapsed time is checked only as far as "00:30:0", so the seconds may be anything
        // from 0 to 9 after the refresh.
        waitUntil(() -> shown(home, R.id.tiempo) && text(home, R.id.tiempo).startsWith("00:30:0"));
        // ABC123 has two unpaid fines.
        assertEquals("2", text(home, R.id.infraccionesTextView));
        assertTrue(shown(home, R.id.layout_infracciones_pv));
    }

    @Test
    public void endingChargesEachZoneTariffForTheTimeParked() {
        MainActivity home = dosEstacionamientos();
        server.advanceMinutes(40);
        ListView lista = lista(home);
        // Row 1 is the second parking, AB123CD, in Microcentro.
        TextView fila = lista.getAdapter().getView(1, null, lista).findViewById(R.id.zona_text);
        assertEquals("Zona: Microcentro", fila.getText().toString());
        shadowOf(lista).performItemClick(1);
        // Accepts the dialog that confirms ending the parking.
        aceptar();
        waitUntil(() -> server.parkedAt("AB123CD") == null && dialogo().contains("Costo"));
        // Microcentro: $180 an hour in 15-minute steps, 40 minutes are 3 steps.
        assertTrue(dialogo().contains("Costo: $ 135.00"));
        // 500 minus 135 leaves 365.
        assertEquals(365.0, server.balance("3764111111"), 0.001);

        waitUntil(() -> shown(home, R.id.patenteTextView));
        // The button for ending the remaining parking has no id and is found by its text.
        clickText(home, home.getString(R.string.em_finalizar_estacionamiento));
        aceptar();
        waitUntil(() -> shown(home, R.id.iniciarEstacionamientoButton));
        assertNull(server.parkedAt("ABC123"));
        // The Zona Centro parking costs 90, which takes the balance from 365 to 275.
        assertEquals(275.0, server.balance("3764111111"), 0.001);
    }

    /** Refreshes the home screen and waits for the list of the two parkings. */
    private ListView lista(MainActivity home) {
        shadowOf(home).clickMenuItem(R.id.action_actualizar);
        // The list appears only after the refresh and must hold both parkings before it is
        // returned.
        waitUntil(() -> shown(home, android.R.id.list) && ((ListView) home.findViewById(android.R.id.list)).getCount() == 2);
        return home.findViewById(android.R.id.list);
    }

    /** ABC123 at S101 (Zona Centro), then "start with another plate": AB123CD at S104 (Microcentro). */
    private MainActivity dosEstacionamientos() {
        MainActivity home = home();
        estacionar(home, 0, "S101");
        // "Start with another plate" goes back to the start screen while keeping the first
        // parking, so the test waits for the start button.
        click(home, R.id.inicio_multiple_button);
        waitUntil(() -> shown(home, R.id.iniciarEstacionamientoButton));
        // Spinner index 1 selects the second plate, AB123CD.
        estacionar(home, 1, "S104");
        return home;
    }
}
