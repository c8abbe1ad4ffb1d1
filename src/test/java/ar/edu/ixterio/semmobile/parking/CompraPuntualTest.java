/*
 * Buys one-off parking from the drawer item nav_estacionamiento_gratuito. It walks through form
 * validation, the total the server prices, and payment through EcopagoWebActivity. The parking
 * exists on the server only after the payment is made there, and the account balance stays at 500.
 * A second test checks the hours stepper when the field is empty.
 */
package ar.edu.ixterio.semmobile.parking;

import android.content.Intent;
import android.widget.Spinner;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;

import ar.edu.ixterio.semmobile.R;
import ar.edu.ixterio.semmobile.activity.comprapuntual.ComprarPuntualActivity;
import ar.edu.ixterio.semmobile.activity.comprapuntual.ConfirmarCompraPuntualActivity;
import ar.edu.ixterio.semmobile.activity.mediosdepago.EcopagoWebActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** One-off parking priced by the server, paid on the Ecopago page without using the balance. */
public class CompraPuntualTest extends ParkingTestBase {

    @Test
    public void buysOneOffParkingPricedByTheZone() {
        ComprarPuntualActivity compra = drawer(home(), R.id.nav_estacionamiento_gratuito, ComprarPuntualActivity.class);
        // Submitting with no plate must show the required-field error on the plate input.
        click(compra, R.id.iniciar_button);
        assertEquals(compra.getString(R.string.error_field_required),
                ((TextInputLayout) compra.findViewById(R.id.patente_input_layout)).getError().toString());

        type(compra, R.id.patente_edit_text, "AC456BD");
        ((Spinner) compra.findViewById(R.id.zonaSpinner)).setSelection(1);
        // One press of plus raises the default hours to 2, the figure the total below is based on.
        click(compra, R.id.aumentarHoraButton);
        type(compra, R.id.email_edit_text, "ana@example.com");
        click(compra, R.id.iniciar_button);
        ConfirmarCompraPuntualActivity confirmar = launch(ConfirmarCompraPuntualActivity.class, nextStarted(compra));
        // Microcentro: $180 an hour, 2 hours.
        assertEquals("Total: $ 360.00", text(confirmar, R.id.total));

        // The confirm button has no id, so it is found by its text.
        clickText(confirmar, confirmar.getString(R.string.boton_confirmar_pago));
        Intent pago = nextStarted(confirmar);
        assertEquals(EcopagoWebActivity.class.getName(), pago.getComponent().getClassName());
        // lastOperation is the reference the server made for this purchase. The Intent's "url"
        // extra must be that operation's payment page.
        String ref = server.lastOperation();
        assertEquals(server.operationPage(ref), pago.getStringExtra("url"));
        // Nothing is parked before payment.
        assertNull(server.parkedAt("AC456BD"));

        launch(EcopagoWebActivity.class, pago);
        // pay completes the operation on the server, after the web screen has opened as the user
        // would see it.
        server.pay(ref);
        assertEquals("Microcentro", server.parkedAt("AC456BD"));
        // The balance stays at 500 because the purchase is paid on the page, not from the account.
        assertEquals(500.0, server.balance("3764111111"), 0.001);
    }

    /** An emptied hours field counts as none: minus leaves it, plus gives one hour. */
    @Test
    public void emptyHoursFieldStepsFromNone() {
        ComprarPuntualActivity compra = drawer(home(), R.id.nav_estacionamiento_gratuito, ComprarPuntualActivity.class);
        // Emptying the field leaves no hours. Minus must not take it below none, and plus then
        // reads it as 0, giving "1".
        type(compra, R.id.horas_edit_text, "");
        click(compra, R.id.disminuirHoraButton);
        click(compra, R.id.aumentarHoraButton);
        assertEquals("1", text(compra, R.id.horas_edit_text));
    }
}
