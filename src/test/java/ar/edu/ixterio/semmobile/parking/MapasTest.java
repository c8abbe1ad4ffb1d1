/*
 * Checks the map screens by reading the "mLines" field of the fragment in R.id.fragment_container
 * through ReflectionHelpers, which holds the shapes handed to the map. The zone screen must give
 * three zone cards and three polygons. The occupancy screen must give one polyline per block,
 * coloured by the block's free places.
 */
package ar.edu.ixterio.semmobile.parking;

import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import ar.edu.ixterio.semmobile.R;
import ar.edu.ixterio.semmobile.activity.OcupacionCuadrasActivity;
import ar.edu.ixterio.semmobile.activity.ZonaEMActivity;

import static org.junit.Assert.assertEquals;

/**
 * No map renders here (no Play services), so the shapes each screen hands its map
 * fragment to draw are checked, with the zone cards of the bottom sheet.
 */
public class MapasTest extends ParkingTestBase {

    @Test
    public void zoneMapShowsEachZonePolygonAndCard() {
        ZonaEMActivity zonas = drawer(home(), R.id.nav_zonas, ZonaEMActivity.class);
        LinearLayout tarjetas = zonas.findViewById(R.id.zonas);
        // Cards are added once the zones load, so the test waits until all three are present.
        waitUntil(() -> tarjetas.getChildCount() == 3);
        // Card 2 is the third zone. Its first child is the TextView holding the name and the
        // schedule on two lines; trim drops any outer whitespace.
        TextView costanera = (TextView) ((CardView) tarjetas.getChildAt(2)).getChildAt(0);
        assertEquals("Costanera\nLun, Mar, Mié, Jue, Vie de 08:00 a 20:00", costanera.getText().toString().trim());

        // Renaming the fragment's "mLines" field breaks this reflective read without a compile
        // error.
        List<PolygonOptions> poligonos = ReflectionHelpers.getField(zonas.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container), "mLines");
        assertEquals(3, poligonos.size());
        assertEquals(Color.parseColor("#2E7D32"), poligonos.get(2).getStrokeColor());
        assertEquals(5, poligonos.get(2).getPoints().size());
    }

    @Test
    public void blockOccupancyColoursFollowTheSensedSpots() {
        // Marking S103 occupied before the screen opens must make its block show zero free places.
        server.setSensorStatus("S103", "OCCUPIED");
        OcupacionCuadrasActivity ocupacion = drawer(home(), R.id.nav_ocupacion, OcupacionCuadrasActivity.class);
        // The field stays null until the blocks load, so the test waits for it.
        waitUntil(() -> ReflectionHelpers.getField(ocupacion.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container), "mLines") != null);
        List<PolylineOptions> cuadras = ReflectionHelpers.getField(ocupacion.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container), "mLines");
        List<Integer> colores = new ArrayList<>();
        // The colours are collected in the order of the polylines, one per block.
        for (PolylineOptions cuadra : cuadras) colores.add(cuadra.getColor());
        // Free places of 10, 8, 12 and 6: 7, 0 (S103 taken), 11 and 4.
        int verde = Color.parseColor("#4CAF50"), rojo = Color.parseColor("#F44336");
        assertEquals(List.of(verde, rojo, verde, verde), colores);
    }
}
