/*
 * Covers the other money screens after a login: resuming pending credit purchases from the
 * payment-method list, and managing saved Bancard cards. It also covers transferring credit to
 * another user, listing movements with their detail, the points of sale, and creating and copying
 * a CVU. method and pendingEcopagoPurchase reuse the drawer and payment-method list to reach a
 * gateway screen. answer presses a button on the latest dialog, of either dialog class. Balances
 * are read from the test server, where the user starts with 500.
 */
package ar.edu.ixterio.semmobile.credit;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import ar.edu.ixterio.semmobile.AppTestBase;
import ar.edu.ixterio.semmobile.R;
import ar.edu.ixterio.semmobile.activity.*;
import ar.edu.ixterio.semmobile.activity.comprarcredito.ComprarCreditoBancardActivity;
import ar.edu.ixterio.semmobile.activity.comprarcredito.ComprarCreditoEcopagoActivity;
import ar.edu.ixterio.semmobile.activity.comprarcredito.ComprarCreditoTodoPagoActivity;
import ar.edu.ixterio.semmobile.activity.cvu.VerCrearCvuActivity;
import ar.edu.ixterio.semmobile.activity.mediosdepago.BancardWebActivity;
import ar.edu.ixterio.semmobile.activity.mediosdepago.MediosDePagoActivity;
import ar.edu.ixterio.semmobile.activity.pagovoluntario.BuscarInfraccionesActivity;
import ar.edu.ixterio.semmobile.model.ResponseWS;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Payment methods, saved Bancard cards, transfers, movements, points of sale and the CVU. */
public class MoneyJobsTest extends AppTestBase {
    /**
     * The user every test logs in as; its starting balance of 500 is the base for the amounts
     * checked below.
     */
    static final String JUAN = "3764111111";

    private void answer(int button) {
        // The latest dialog may be a framework AlertDialog or an androidx one; the two classes
        // share no getButton, so each is cast separately.
        Dialog d = ShadowDialog.getLatestDialog();
        (d instanceof AlertDialog ? ((AlertDialog) d).getButton(button) : ((androidx.appcompat.app.AlertDialog) d).getButton(button)).performClick();
    }

    private String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Chooses a payment method in the list (without remembering it) and opens its screen. */
    private <T extends Activity> T method(MainActivity home, int button, Class<T> screen) {
        MediosDePagoActivity medios = launch(MediosDePagoActivity.class, drawer(home, R.id.nav_comprar_credito));
        waitUntil(() -> shown(medios, R.id.form));
        click(medios, button);
        answer(DialogInterface.BUTTON_NEGATIVE);
        // The started intent is launched so the gateway screen gets whatever the list passed to
        // it.
        T a = launch(screen, nextStarted(medios));
        waitUntil(() -> shown(a, R.id.cta_cte_form));
        return a;
    }

    private String started(Activity a) {
        return nextStarted(a).getComponent().getClassName();
    }

    /** Starts a credit purchase at Ecopago and leaves it pending. */
    private void pendingEcopagoPurchase(MainActivity home) {
        ComprarCreditoEcopagoActivity eco = method(home, R.id.ecopago, ComprarCreditoEcopagoActivity.class);
        type(eco, R.id.monto_edit_text, "200");
        click(eco, R.id.iniciar_button);
        // The gateway's web screen is only consumed from the started intents, not launched, so the
        // operation stays pending.
        nextStarted(eco);
    }

    @Test
    public void paymentMethodsResumeAPendingPurchase() {
        MainActivity home = login(JUAN, "1234");
        pendingEcopagoPurchase(home);
        // The pending purchase is found at its gateway, and the list is skipped.
        MediosDePagoActivity again = launch(MediosDePagoActivity.class, drawer(home, R.id.nav_comprar_credito));
        // With a purchase pending, opening the credit entry in the drawer goes straight to the
        // gateway where it is pending.
        assertEquals(ComprarCreditoEcopagoActivity.class.getName(), started(again));
        // No fine payment is pending: the fine search opens.
        MediosDePagoActivity fines = launch(MediosDePagoActivity.class, drawer(home, R.id.nav_infracciones));
        // The same list screen opened from the fines entry, with no pending fine payment, opens
        // the fine search.
        assertEquals(BuscarInfraccionesActivity.class.getName(), started(fines));
    }

    /** With purchases pending at two gateways, the one first in the municipality's list is resumed. */
    @Test
    public void theFirstPendingGatewayInTheListIsResumed() {
        MainActivity home = login(JUAN, "1234");
        pendingEcopagoPurchase(home);
        ComprarCreditoTodoPagoActivity todo = launch(ComprarCreditoTodoPagoActivity.class);
        waitUntil(() -> shown(todo, R.id.cta_cte_form));
        type(todo, R.id.monto_edit_text, "200");
        click(todo, R.id.iniciar_button);
        nextStarted(todo);
        MediosDePagoActivity again = launch(MediosDePagoActivity.class, drawer(home, R.id.nav_comprar_credito));
        assertEquals(ComprarCreditoTodoPagoActivity.class.getName(), started(again));
    }

    @Test
    public void bancardCardsAddDeleteAndPay() {
        MainActivity home = login(JUAN, "1234");
        ComprarCreditoBancardActivity a = method(home, R.id.bancard, ComprarCreditoBancardActivity.class);
        type(a, R.id.email_edit_text, "juan@example.com");
        type(a, R.id.monto_edit_text, "200");
        click(a, R.id.iniciar_token_button);
        // The card list intent is kept so the list can be opened again after a card is added.
        Intent cards = nextStarted(a);
        TarjetasBancardActivity first = launch(TarjetasBancardActivity.class, cards);
        // The user starts with one saved card.
        waitUntil(() -> ((ListView) first.findViewById(R.id.tarjetas_list)).getCount() == 1);
        // Add a card on Bancard's card page.
        click(first, R.id.agregarTarjetaButton);
        BancardWebActivity web = launch(BancardWebActivity.class, nextStarted(first));
        WebView v = web.findViewById(R.id.bancard_webview);
        assertTrue(shadowOf(v).getLastLoadedUrl().startsWith(server.baseUrl() + "/registerCard?token="));
        server.addCard(JUAN, "5500000000000004", "11/28");
        // The success URL is passed to the WebViewClient only after the server holds the new card,
        // so the reopened list must show two cards.
        shadowOf(v).getWebViewClient().onPageStarted(v, server.baseUrl() + "/bancard/add_new_card_success", null);
        assertEquals("Tarjeta agregada con éxito", toast());
        TarjetasBancardActivity t = launch(TarjetasBancardActivity.class, cards);
        ListView list = t.findViewById(R.id.tarjetas_list);
        waitUntil(() -> list.getCount() == 2);
        // Delete the first card, then pay with the one left.
        list.getAdapter().getView(0, null, list).findViewById(R.id.delete_tarjeta).performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        waitUntil(() -> list.getCount() == 1);
        // The remaining card is shown with its first and last four digits: 5500000000000004
        // becomes 5500 **** **** 0004.
        assertEquals("5500 **** **** 0004", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tarjeta_text)).getText().toString());
        shadowOf(list).performItemClick(0);
        // Clicking the card and confirming pays 200 with it, sends the user home and brings the
        // balance from 500 to 700.
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(MainActivity.class.getName(), started(t));
        assertEquals("Pago realizado con la tarjeta 5500 **** **** 0004", toast());
        assertEquals(700.0, server.balance(JUAN), 0);
    }

    @Test
    public void transferCredit() {
        MainActivity home = login(JUAN, "1234");
        TransferirCreditoActivity a = launch(TransferirCreditoActivity.class, drawer(home, R.id.nav_transferir));
        waitUntil(() -> text(a, R.id.saldo_text_view).equals("Saldo disponible: $ 500.00"));
        // The first recipient is not registered, so the confirmed transfer ends with an error on
        // the user field and the balance stays 500.
        type(a, R.id.usuario_edit_text, "3764999999");
        type(a, R.id.monto_edit_text, "100");
        click(a, R.id.transferir_credito_button);
        answer(DialogInterface.BUTTON_POSITIVE);
        waitUntil(() -> ((TextInputLayout) a.findViewById(R.id.usuario_input_layout)).getError() != null);
        assertEquals(500.0, server.balance(JUAN), 0);
        type(a, R.id.usuario_edit_text, "3764555555");
        click(a, R.id.transferir_credito_button);
        answer(DialogInterface.BUTTON_POSITIVE);
        // A registered recipient gets the 100: the sender goes from 500 to 400 and the recipient
        // from 0 to 100, and the screen shows the new balance.
        waitUntil(() -> text(a, R.id.saldo_text_view).equals("Saldo disponible: $ 400.00"));
        assertEquals(400.0, server.balance(JUAN), 0);
        assertEquals(100.0, server.balance("3764555555"), 0);
    }

    @Test
    public void movementsAndTheirDetail() {
        MainActivity home = login(JUAN, "1234");
        waitUntil(() -> shown(home, R.id.trasacciones_button));
        click(home, R.id.trasacciones_button);
        TransaccionesActivity hub = launch(TransaccionesActivity.class, nextStarted(home));
        // verMovimientos is called directly with a null view, so the handler must not use its
        // argument.
        hub.verMovimientos(null);
        MovimientosActivity a = launch(MovimientosActivity.class, nextStarted(hub));
        ListView list = a.findViewById(android.R.id.list);
        waitUntil(() -> list.getCount() == 1);
        // The only movement is the starting balance; its row is built from the adapter and clicked
        // to open the detail with the same name and amount.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Saldo inicial", ((TextView) row.findViewById(R.id.tv_nombre_operacion)).getText().toString());
        assertEquals("$ 500.00", ((TextView) row.findViewById(R.id.tv_monto)).getText().toString());
        row.performClick();
        DetalleMovimientoActivity d = launch(DetalleMovimientoActivity.class, nextStarted(a));
        assertEquals("Saldo inicial", text(d, R.id.tv_operacion));
        assertEquals("$ 500.00", text(d, R.id.tv_monto));
    }

    @Test
    public void pointsOfSale() {
        MainActivity home = login(JUAN, "1234");
        PuntosDeVentaActivity a = launch(PuntosDeVentaActivity.class, drawer(home, R.id.nav_buscar_punto_venta));
        waitUntil(() -> a.getResponse() != null);
        // The server answers with three points of sale, read from the response the screen keeps.
        assertEquals(3, ((ResponseWS) a.getResponse()).getExtra().getComercios().size());
        assertTrue(shown(a, R.id.fragment_container));
    }

    @Test
    public void createAndCopyCvu() {
        MainActivity home = login(JUAN, "1234");
        waitUntil(() -> shown(home, R.id.layout_ingresar_dinero));
        click(home, R.id.layout_ingresar_dinero);
        VerCrearCvuActivity a = launch(VerCrearCvuActivity.class, nextStarted(home));
        waitUntil(() -> shown(a, R.id.btn_generate_cvu));
        click(a, R.id.btn_generate_cvu);
        waitUntil(() -> shown(a, R.id.tv_cvu));
        String cvu = text(a, R.id.tv_cvu);
        // A CVU is exactly 22 digits; the value is also the assertion message.
        assertTrue(cvu, cvu.matches("\\d{22}"));
        click(a, R.id.tv_cvu);
        // Clicking the CVU puts exactly the shown text on the clipboard.
        assertEquals(cvu, ((ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());
        // Opened again, the screen shows the same CVU.
        VerCrearCvuActivity b = launch(VerCrearCvuActivity.class);
        waitUntil(() -> shown(b, R.id.tv_cvu));
        assertEquals(cvu, text(b, R.id.tv_cvu));
    }
}
