/*
 * Opens the tariff screen from the login form's button and waits for the first zone's table. It
 * then selects the second spinner entry and checks that zone's rows. The rows are found by
 * position in the view tree under content_frame, so any change to that layout breaks the lookups.
 */
package ar.edu.ixterio.semmobile.parking;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;

import ar.edu.ixterio.semmobile.R;
import ar.edu.ixterio.semmobile.activity.LoginActivity;
import ar.edu.ixterio.semmobile.activity.TarifasActivity;

import static org.junit.Assert.assertEquals;

/** Before logging in, the price steps of the zone picked. */
public class TarifasTest extends ParkingTestBase {

    @Test
    public void showsThePriceStepsOfTheZonePicked() {
        LoginActivity login = loginForm();
        click(login, R.id.tarifas_button);
        TarifasActivity tarifas = launch(TarifasActivity.class, nextStarted(login));
        LinearLayout filas = (LinearLayout) ((ScrollView) ((ViewGroup) tarifas.findViewById(R.id.content_frame)).getChildAt(0)).getChildAt(0);
        // The first zone's tariffs come with the zones; then Microcentro is picked.
        waitUntil(() -> filas.getChildCount() == 1 && shown(tarifas, R.id.content_frame));
        ((Spinner) tarifas.findViewById(R.id.zonaSpinner)).setSelection(1);
        // $180 an hour in 15-minute steps.
        waitUntil(() -> shown(tarifas, R.id.content_frame) && "De 15 min a 30 min: $ 90.00".equals(linea(filas, 3)));
        assertEquals("Horario: 00:00 a 24:00", linea(filas, 1));
    }

    /**
     * Reads child i of the first block in filas. Index 1 is the hours line and index 3 is the
     * 15-to-30-minute step, which is 180 × 30 / 60 = 90 at $180 an hour.
     */
    private String linea(LinearLayout filas, int i) {
        return ((TextView) ((LinearLayout) filas.getChildAt(0)).getChildAt(i)).getText().toString();
    }
}
