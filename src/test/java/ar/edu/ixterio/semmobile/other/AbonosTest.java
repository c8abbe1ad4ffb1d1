/*
 * Tests subscription purchases against the test server. pagoIntent walks from the drawer through
 * the plan search, a picked start date and the plan detail to the intent for the purchase screen.
 * nuevoPago launches that intent and waits until the screen finds no pending payment. One test
 * repeats purchase and cancellation for each payment method set on the municipio; the other pays
 * with a saved card and checks the listing. Confirmation dialogs are accepted by comparing the
 * latest dialog with the one seen before the action.
 */
package ar.edu.ixterio.semmobile.other;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import ar.edu.ixterio.semmobile.AppTestBase;
import ar.edu.ixterio.semmobile.R;
import ar.edu.ixterio.semmobile.activity.MainActivity;
import ar.edu.ixterio.semmobile.activity.TarjetasBancardActivity;
import ar.edu.ixterio.semmobile.activity.comprarabono.BuscarAbonoActivity;
import ar.edu.ixterio.semmobile.activity.comprarabono.ComprarAbonoActivity;
import ar.edu.ixterio.semmobile.activity.comprarabono.ConfirmarCompraAbonoActivity;
import ar.edu.ixterio.semmobile.activity.comprarabono.MisAbonosActivity;
import ar.edu.ixterio.semmobile.fragment.BuscarAbonoFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class AbonosTest extends AppTestBase {
    /**
     * The start date the tests pick, three days after today, in the same day/month/year pattern
     * the screens display.
     */
    private static final String INICIO = LocalDate.now().plusDays(3).format(DateTimeFormatter.ofPattern("dd/MM/yyyy"));

    @Test
    public void eachGatewayStartsChecksAndCancelsASubscription() {
        // Each pair holds the metodoPago value set on the municipio and the simple name of the web
        // screen expected in the activity.mediosdepago package.
        String[][] gateways = {{"mercadopago", "MercadoPagoWebActivity"}, {"bancard", "BancardWebActivity"},
                {"epagos", "EpagoWebActivity"}, {"provincianet", "ProvinciaNetWebActivity"}, {"macroclick", "MacroClickWebActivity"}};
        for (String[] gw : gateways) {
            // Set before the login, and every round logs in again, so each round starts from a
            // fresh session with that round's method configured.
            server.municipio().addProperty("metodoPago", gw[0]);
            Intent pago = pagoIntent(login("3764111111", "1234"));
            ConfirmarCompraAbonoActivity form = nuevoPago(pago);
            // Remembers the latest dialog so accept presses only a confirmation that the following
            // click brought up.
            Dialog before = ShadowDialog.getLatestDialog();
            // The bancard form confirms with its own button; every other method uses the common
            // one.
            click(form, gw[0].equals("bancard") ? R.id.boton_confirmar_vpos : R.id.boton_confirmar);
            accept(before);
            Intent web = nextStarted(form);
            // getShortClassName begins with a dot for classes inside the app's package;
            // substring(1) removes it before comparing.
            assertEquals("activity.mediosdepago." + gw[1], web.getComponent().getShortClassName().substring(1));
            String ref = server.lastOperation();
            assertEquals("PENDING", server.operationState(ref));
            // Only when the web screen is given a url extra must it be the server's page for that
            // operation.
            if (web.hasExtra("url")) assertEquals(server.operationPage(ref), web.getStringExtra("url"));

            // Back on the purchase screen the pending one is found and cancelled.
            ConfirmarCompraAbonoActivity again = launch(ConfirmarCompraAbonoActivity.class, pago);
            // The purchase screen's check for a last subscription now finds the pending one: the
            // existing-payment container shows and the new-payment one is hidden.
            waitUntil(() -> shown(again, R.id.container_pago_existente) && !shown(again, R.id.container_nuevo_pago));
            assertEquals("Monto: $ 15000.00", text(again.getWindow().getDecorView(), R.id.monto_view));
            // Remembered so the bancard branch can wait for a dialog that differs from this one.
            Dialog shown = ShadowDialog.getLatestDialog();
            click(again, R.id.boton_cancelar);
            // For bancard the screen stays and shows a new dialog after cancelling; the other
            // methods start the subscription search.
            if (gw[0].equals("bancard")) waitUntil(() -> ShadowDialog.getLatestDialog() != shown);
            else assertEquals(BuscarAbonoActivity.class.getName(), nextStarted(again).getComponent().getClassName());
            // Whichever way the screen reacts, the server must have marked the operation
            // cancelled.
            assertEquals("CANCELLED", server.operationState(ref));
        }
    }

    @Test
    public void subscriptionPaidWithASavedCardIsListedInMySubscriptions() {
        server.municipio().addProperty("metodoPago", "bancard");
        MainActivity home = login("3764111111", "1234");
        MisAbonosActivity ninguno = misAbonos(home);
        // Before any purchase the list shows its empty layout.
        waitUntil(() -> shown(ninguno, R.id.empty_layout));
        ConfirmarCompraAbonoActivity form = nuevoPago(pagoIntent(home));
        Dialog before = ShadowDialog.getLatestDialog();
        // The token button pays with a saved card, which leads to the card list instead of a web
        // page.
        click(form, R.id.boton_confirmar_token);
        accept(before);
        TarjetasBancardActivity tarjetas = launch(TarjetasBancardActivity.class, nextStarted(form));
        ListView lista = tarjetas.findViewById(R.id.tarjetas_list);
        // The server returns exactly one saved card for this user.
        waitUntil(() -> lista.getAdapter().getCount() == 1);
        before = ShadowDialog.getLatestDialog();
        // Clicks row 0 using a freshly built view; the confirmation dialog that follows is
        // accepted.
        lista.performItemClick(lista.getAdapter().getView(0, null, lista), 0, 0);
        accept(before);
        assertEquals(MainActivity.class.getName(), nextStarted(tarjetas).getComponent().getClassName());
        assertTrue(toast().startsWith("Abono pagado con la tarjeta"));

        MisAbonosActivity mis = misAbonos(home);
        RecyclerView rv = mis.findViewById(R.id.abonos_view);
        waitUntil(() -> shown(mis, R.id.abonos_view) && rv.getAdapter().getItemCount() == 1);
        // Creates and binds a holder for row 0 directly from the adapter, using view type 0, so
        // its texts can be read without layout.
        RecyclerView.ViewHolder row = rv.getAdapter().createViewHolder(rv, 0);
        rv.getAdapter().onBindViewHolder(row, 0);
        assertEquals("ABC123", text(row.itemView, R.id.patente_abono));
        assertEquals("Mensual Zona Centro", text(row.itemView, R.id.nombre_abono));
        assertEquals("Zona: Zona Centro", text(row.itemView, R.id.zona_abono));
        // The subscription starts at midnight on the picked date.
        assertEquals("Inicio: " + INICIO + " 00:00", text(row.itemView, R.id.inicio_abono));
        assertEquals("Monto:$ 15000.00", text(row.itemView, R.id.monto_abono));
    }

    /** From the drawer: the plate's plans from a picked start date, the first one, its detail and Continuar. */
    private Intent pagoIntent(MainActivity home) {
        waitUntil(() -> shown(home, R.id.iniciarEstacionamientoButton)); // home loaded: plates stored
        BuscarAbonoActivity buscar = launch(BuscarAbonoActivity.class, drawer(home, R.id.nav_abonos));
        BuscarAbonoFragment planes = (BuscarAbonoFragment) buscar.getSupportFragmentManager().findFragmentById(R.id.FrgListado);
        // The plate's search returns four plans; the first is checked before any date is picked.
        waitUntil(() -> planes.getListAdapter().getCount() == 4);
        View plan = planes.getListView().getAdapter().getView(0, null, planes.getListView()); // from today
        DateTimeFormatter f = DateTimeFormatter.ofPattern("dd/MM/yyyy");
        assertEquals("MENSUAL", text(plan, R.id.valueTipo));
        // The default period runs from today to 29 days later, so 30 days counting both ends.
        assertEquals("Inicio: " + LocalDate.now().format(f) + " - Fin: " + LocalDate.now().plusDays(29).format(f), text(plan, R.id.valuePeriodoAbonoView));
        click(buscar, R.id.boton_elegir_fecha_real_inicio);
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog);
        DatePickerDialog fecha = (DatePickerDialog) ShadowDialog.getLatestDialog();
        LocalDate d = LocalDate.now().plusDays(3);
        // DatePicker months are zero-based, hence the minus one on getMonthValue.
        fecha.updateDate(d.getYear(), d.getMonthValue() - 1, d.getDayOfMonth());
        fecha.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Picking a date runs the search again; this waits until it finishes and four plans are
        // listed once more.
        waitUntil(() -> !planes.isRunning() && planes.getListAdapter().getCount() == 4);
        assertEquals(INICIO, text(buscar.getWindow().getDecorView(), R.id.text_fecha_inicio));
        ListView lv = planes.getListView();
        lv.getAdapter().getView(0, null, lv).findViewById(R.id.card_pagar).performClick();
        // With null, the latest dialog is accepted if there is one.
        accept(null);
        ComprarAbonoActivity detalle = launch(ComprarAbonoActivity.class, nextStarted(buscar));
        waitUntil(() -> ((TextView) detalle.findViewById(R.id.montoText)).length() > 0);
        assertTrue(text(detalle.getWindow().getDecorView(), R.id.fechasAbono).startsWith("Inicio: " + INICIO));
        assertEquals("Abono: Zona Centro - MENSUAL", text(detalle.getWindow().getDecorView(), R.id.abonoText));
        click(detalle, R.id.iniciar_button);
        // Returns the purchase intent without launching it, so a test can launch the purchase
        // screen with it more than once.
        return nextStarted(detalle);
    }

    /** The purchase screen once its last-subscription check found nothing pending, with the e-mail typed. */
    private ConfirmarCompraAbonoActivity nuevoPago(Intent pago) {
        ConfirmarCompraAbonoActivity form = launch(ConfirmarCompraAbonoActivity.class, pago);
        // The progress bar hides once the screen's check for a last subscription has finished.
        waitUntil(() -> shown(form, R.id.container_nuevo_pago) && !shown(form, R.id.progress_bar));
        assertFalse(shown(form, R.id.container_pago_existente));
        type(form, R.id.email_edit_text, "juan@example.com");
        return form;
    }

    private MisAbonosActivity misAbonos(MainActivity home) {
        return launch(MisAbonosActivity.class, drawer(home, R.id.nav_mis_abonos));
    }

    /** Accepts the dialog shown since the one given, if any. */
    private void accept(Dialog before) {
        // If no dialog appeared since before, nothing is pressed. Otherwise the positive button is
        // pressed on whichever of the two AlertDialog classes the app used.
        Dialog d = ShadowDialog.getLatestDialog();
        if (d == before) return;
        if (d instanceof androidx.appcompat.app.AlertDialog) ((androidx.appcompat.app.AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        else ((android.app.AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /**
     * The id must name a TextView under v.
     */
    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }
}
