/*
 * Runs the plates screen against the server's list. The account starts with two plates. A badly
 * formed plate is rejected inside the add dialog, a spaced lower-case plate is stored normalised,
 * and deleting the first row leaves the other plate on top. The progress bar is waited out after
 * each change, since the list refreshes asynchronously.
 */
package ar.edu.ixterio.semmobile.parking;

import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import ar.edu.ixterio.semmobile.R;
import ar.edu.ixterio.semmobile.activity.PatentesActivity;

import static org.junit.Assert.assertEquals;

/** The account's plates, as the server keeps them, with a plate added and one deleted. */
public class PatentesTest extends ParkingTestBase {

    @Test
    public void addsAndDeletesPlates() {
        PatentesActivity patentes = drawer(home(), R.id.nav_patentes, PatentesActivity.class);
        ListView lista = patentes.findViewById(R.id.patentes_list);
        // The list loads asynchronously with the account's two plates.
        waitUntil(() -> lista.isShown() && lista.getCount() == 2);

        agregar(patentes, "12-AB");
        // A rejected plate keeps the dialog open, so the test waits for it to show again with
        // loading finished.
        waitUntil(() -> ShadowDialog.getLatestDialog().isShowing() && !shown(patentes, R.id.progress_bar));
        assertEquals("La patente ingresada es incorrecta",
                ((TextInputLayout) ShadowDialog.getLatestDialog().findViewById(R.id.patente_input_layout)).getError().toString());
        // Dismissing the failed dialog keeps the next add working on a fresh one.
        ShadowDialog.getLatestDialog().dismiss();

        // "ac 456 bd" must be stored upper case without spaces and appended as the third row.
        agregar(patentes, "ac 456 bd");
        waitUntil(() -> lista.getCount() == 3 && !shown(patentes, R.id.progress_bar));
        assertEquals("AC456BD", patente(lista, 2));

        // Deleting row 0 asks for confirmation, which aceptar gives; AB123CD then moves to the
        // top.
        lista.getAdapter().getView(0, null, lista).findViewById(R.id.delete_patente).performClick();
        aceptar();
        waitUntil(() -> lista.getCount() == 2 && !shown(patentes, R.id.progress_bar));
        assertEquals("AB123CD", patente(lista, 0));
    }

    private void agregar(PatentesActivity patentes, String patente) {
        // Opens the add dialog, writes the plate into its field and accepts it.
        click(patentes, R.id.agregarPatenteButton);
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.patente_edit_text)).setText(patente);
        aceptar();
    }

    private String patente(ListView lista, int fila) {
        // Reads the plate text of a freshly built row view.
        return ((TextView) lista.getAdapter().getView(fila, null, lista).findViewById(R.id.patente_text)).getText().toString();
    }
}
