/*
 * Walks the free-spot search from the home drawer to the home screen. The map's result, with code
 * 102, is handed back to home by hand through receiveResult, because Robolectric does not pass
 * results to the calling activity by itself.
 */
package ar.edu.ixterio.semmobile.parking;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import ar.edu.ixterio.semmobile.R;
import ar.edu.ixterio.semmobile.activity.MainActivity;
import ar.edu.ixterio.semmobile.activity.MapaSensoresActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Free spots near the default position, listed under the map; the one tapped goes to the start screen. */
public class SensoresTest extends ParkingTestBase {

    @Test
    public void picksAFreeSpotFromTheSensorMap() {
        // S101 is marked taken before the map loads, so it counts among the occupied spots.
        server.setSensorStatus("S101", "OCCUPIED");
        MainActivity home = home();
        MapaSensoresActivity mapa = drawer(home, R.id.nav_buscar_lugar_libre, MapaSensoresActivity.class);

        mapa.findViewById(R.id.switch_sensores_libres).performClick();
        RecyclerView lista = mapa.findViewById(R.id.sensoresView);
        // The list fills asynchronously, so the test polls until six spots are shown, four of them
        // counted free in the title.
        waitUntil(() -> lista.isShown() && lista.getAdapter().getItemCount() == 6);
        assertEquals("Lugares (4 libres)", text(mapa, R.id.tituloSensoresEM));

        // A second toggle of the same switch narrows the list to four items, the free count above.
        mapa.findViewById(R.id.switch_sensores_libres).performClick();
        waitUntil(() -> lista.getAdapter().getItemCount() == 4 && lista.getChildCount() > 0);
        lista.getChildAt(0).findViewById(R.id.cardview_item_sensor).performClick();
        // Confirms the dialog raised by the card tap before the result is read.
        aceptar();
        Intent elegido = shadowOf(mapa).getResultIntent();
        assertEquals(102, shadowOf(mapa).getResultCode());

        shadowOf(home).receiveResult(new Intent(home, MapaSensoresActivity.class), 102, elegido);
        assertEquals("S104", text(home, R.id.sensor_code));
        assertEquals("San Martín 1900", text(home, R.id.sensor_address));
    }
}
