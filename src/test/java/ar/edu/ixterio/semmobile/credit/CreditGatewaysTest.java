/*
 * Buys credit through each payment gateway screen and checks the result on the test server and in
 * the app. gateway logs in, walks from the drawer to the chosen gateway and opens its screen.
 * start types an amount, starts the purchase and fetches the gateway page, checking that it shows
 * the new pending operation while the balance is still 500. The test then pays or cancels the
 * operation on the server. The result is read either by opening the gateway screen again, through
 * estado, or by making the WebView go to a result URL, through navigates.
 */
package ar.edu.ixterio.semmobile.credit;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWebView;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ar.edu.ixterio.semmobile.AppTestBase;
import ar.edu.ixterio.semmobile.R;
import ar.edu.ixterio.semmobile.activity.MainActivity;
import ar.edu.ixterio.semmobile.activity.comprarcredito.*;
import ar.edu.ixterio.semmobile.activity.mediosdepago.*;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Credit purchase through each gateway: start in the app, pay or cancel on the gateway page, see the result. */
public class CreditGatewaysTest extends AppTestBase {
    /**
     * The logged-in user for every test; it starts with a balance of 500, and a paid purchase of
     * 200 brings it to 700.
     */
    static final String JUAN = "3764111111";

    /** From the home drawer through the method list and its dialog to the chosen gateway's screen. */
    private <T extends Activity> T gateway(int button, Class<T> screen) {
        // Each call logs in again, so every gateway test begins from a fresh home screen.
        MainActivity home = login(JUAN, "1234");
        MediosDePagoActivity medios = launch(MediosDePagoActivity.class, drawer(home, R.id.nav_comprar_credito));
        waitUntil(() -> shown(medios, R.id.form));
        click(medios, button);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The negative button of the dialog shown after picking a method is followed by a start of
        // the gateway screen, which must be the class the caller expects.
        assertEquals(screen.getName(), nextStarted(medios).getComponent().getClassName());
        return open(screen);
    }

    private <T extends Activity> T open(Class<T> screen) {
        T a = launch(screen);
        // A gateway screen counts as ready only once its cta_cte_form is shown.
        waitUntil(() -> shown(a, R.id.cta_cte_form));
        return a;
    }

    /** Types the amount and starts; the gateway screen opened must show this new pending operation, with the balance untouched. */
    private <T extends Activity> T start(Activity a, String monto, int button, Class<T> web, int webView) {
        type(a, R.id.monto_edit_text, monto);
        click(a, button);
        T w = launch(web, nextStarted(a));
        String ref = server.lastOperation();
        // A webView of 0 means the web screen shows nothing itself and starts another activity
        // with the page URL, so that URL is fetched; otherwise the page is read from the given
        // WebView.
        String page = webView == 0 ? get(shadowOf(w).getNextStartedActivity().getDataString(), null) : page(w.findViewById(webView));
        // Callers type either "200" or "20000", and both must give a page with $200.00; the page
        // text is also the assertion message, so a failure shows what the gateway returned.
        assertTrue(page, page.contains("Operación: " + ref) && page.contains("Monto: $200.00"));
        // Starting the purchase must not change the balance; only paying does.
        assertEquals(500.0, server.balance(JUAN), 0);
        return w;
    }

    /** The gateway page the WebView shows: the URL it loads, or where its auto-submitted form posts. */
    private String page(WebView v) {
        ShadowWebView s = shadowOf(v);
        // Plain loaded data is used first, then data loaded with a base URL; if neither exists the
        // WebView loaded a URL, and that URL is fetched directly.
        String form = s.getLastLoadData() != null ? s.getLastLoadData().data
                : s.getLastLoadDataWithBaseURL() != null ? s.getLastLoadDataWithBaseURL().data : null;
        if (form == null) return get(s.getLastLoadedUrl(), null);
        // Each name and value pair of the form's fields becomes one URL-encoded pair; for name="a"
        // value="x y" the body gets a=x+y&, and the trailing & stays.
        Matcher m = Pattern.compile("name=\"([^\"]*)\" value=\"([^\"]*)\"").matcher(form);
        StringBuilder post = new StringBuilder();
        while (m.find()) post.append(URLEncoder.encode(m.group(1), UTF_8)).append('=').append(URLEncoder.encode(m.group(2), UTF_8)).append('&');
        Matcher action = Pattern.compile("action=\"([^\"]*)\"").matcher(form);
        // A form with no action attribute fails the test here, instead of failing later on an
        // empty match.
        assertTrue(action.find());
        return get(action.group(1), post.toString());
    }

    private String get(String url, String post) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            if (post != null) {
                // Turning output on makes HttpURLConnection send a POST with the body, while a
                // null post leaves it as a GET.
                c.setDoOutput(true);
                c.getOutputStream().write(post.getBytes(UTF_8));
            }
            return new String(c.getInputStream().readAllBytes(), UTF_8);
        } catch (IOException e) {
            // Any network error is rethrown as an AssertionError that keeps the cause, so the test
            // fails instead of needing checked exceptions.
            throw new AssertionError(e);
        }
    }

    /** The gateway page navigates to url; the screen's URL watching decides. */
    private void navigates(Activity w, int webView, String url) {
        WebView v = w.findViewById(webView);
        // The WebViewClient's onPageStarted is called directly with the URL, so the screen's URL
        // check runs as if the page had navigated there, and it must send the user to home.
        shadowOf(v).getWebViewClient().onPageStarted(v, url, null);
        assertEquals(MainActivity.class.getName(), nextStarted(w).getComponent().getClassName());
    }

    /** The last operation as the gateway's screen shows it when the user comes back to it. */
    private String estado(Class<? extends Activity> screen) {
        // The gateway screen is opened again to read the state of the last operation.
        return ((TextView) open(screen).findViewById(R.id.estadoUltOp)).getText().toString();
    }

    @Test
    public void mercadoPago() {
        ComprarCreditoMercadoPagoActivity a = gateway(R.id.mercadopago, ComprarCreditoMercadoPagoActivity.class);
        // Starting with no amount gives an error on the amount field and creates no operation on
        // the server.
        click(a, R.id.iniciar_button);
        waitUntil(() -> ((TextInputLayout) a.findViewById(R.id.monto_input_layout)).getError() != null);
        assertNull(server.lastOperation());
        start(a, "20000", R.id.iniciar_button, MercadoPagoWebActivity.class, 0);
        server.pay(server.lastOperation());
        assertEquals("Estado: Pagada", estado(ComprarCreditoMercadoPagoActivity.class));
        // Paying on the server is enough; reopening the screen shows the paid state and the
        // balance goes from 500 to 700.
        assertEquals(700.0, server.balance(JUAN), 0);
    }

    /** Pay on a pending operation whose cancel failed (it was cancelled meanwhile) asks for the state again. */
    @Test
    public void mercadoPagoPayAfterAFailedCancel() {
        ComprarCreditoMercadoPagoActivity a = gateway(R.id.mercadopago, ComprarCreditoMercadoPagoActivity.class);
        start(a, "20000", R.id.iniciar_button, MercadoPagoWebActivity.class, 0);
        ComprarCreditoMercadoPagoActivity b = open(ComprarCreditoMercadoPagoActivity.class);
        waitUntil(() -> shown(b, R.id.cancelar_button));
        // The operation is cancelled on the server first, so the cancel made from the app fails
        // with the not-pending toast.
        server.cancel(server.lastOperation());
        click(b, R.id.cancelar_button);
        waitUntil(() -> "La operación no está pendiente".equals(toast()));
        click(b, R.id.pago_button);
        // The pay button then brings back the start button instead of reopening the payment.
        waitUntil(() -> shown(b, R.id.iniciar_button));
    }

    @Test
    public void todoPago() {
        ComprarCreditoTodoPagoActivity a = gateway(R.id.todopago, ComprarCreditoTodoPagoActivity.class);
        start(a, "200", R.id.iniciar_button, TodoPagoWebActivity.class, R.id.webview);
        server.pay(server.lastOperation());
        assertEquals("Estado: Pagada", estado(ComprarCreditoTodoPagoActivity.class));
        assertEquals(700.0, server.balance(JUAN), 0);
    }

    @Test
    public void ecopago() {
        ComprarCreditoEcopagoActivity a = gateway(R.id.ecopago, ComprarCreditoEcopagoActivity.class);
        start(a, "200", R.id.iniciar_button, EcopagoWebActivity.class, R.id.webview);
        server.pay(server.lastOperation());
        assertEquals("Estado: Pagada", estado(ComprarCreditoEcopagoActivity.class));
        assertEquals(700.0, server.balance(JUAN), 0);
    }

    @Test
    public void decidir() {
        ComprarCreditoDecidirActivity a = gateway(R.id.decidirpago, ComprarCreditoDecidirActivity.class);
        type(a, R.id.monto_edit_text, "200");
        // This screen first creates the pending operation and shows its state; the gateway page
        // opens only from the pay button, so start types nothing into the amount.
        click(a, R.id.iniciar_button);
        waitUntil(() -> shown(a, R.id.pago_button));
        assertEquals("Estado: Pendiente", ((TextView) a.findViewById(R.id.estadoUltOp)).getText().toString());
        start(a, "", R.id.pago_button, DecidirWebActivity.class, R.id.webview);
        server.pay(server.lastOperation());
        assertEquals("Estado: Pagada", estado(ComprarCreditoDecidirActivity.class));
        assertEquals(700.0, server.balance(JUAN), 0);
    }

    @Test
    public void pim() {
        ComprarCreditoPIMActivity a = gateway(R.id.pim, ComprarCreditoPIMActivity.class);
        type(a, R.id.dni_edit_text, "30111222");
        type(a, R.id.monto_edit_text, "200");
        // This screen asks for a document number along with the amount and pays in the app itself,
        // with no web screen; the balance stays at 500 until the pay button is pressed.
        click(a, R.id.iniciar_button);
        waitUntil(() -> shown(a, R.id.pago_button));
        assertEquals(500.0, server.balance(JUAN), 0);
        click(a, R.id.pago_button);
        waitUntil(() -> shown(a, R.id.iniciar_button));
        assertEquals("Estado: Pagada", ((TextView) a.findViewById(R.id.estadoUltOp)).getText().toString());
        assertEquals(700.0, server.balance(JUAN), 0);
    }

    @Test
    public void epagos() {
        ComprarCreditoEpagoActivity a = gateway(R.id.epagos, ComprarCreditoEpagoActivity.class);
        // The toast text is checked only by its start, because the minimum amount in the message
        // comes from elsewhere.
        click(a, R.id.iniciar_button); // an empty amount is below the minimum: the form comes back with the message
        waitUntil(() -> toast() != null && toast().startsWith("El monto mínimo es"));
        assertTrue(shown(a, R.id.cta_cte_form));
        assertNull(server.lastOperation());
        start(a, "20000", R.id.iniciar_button, EpagoWebActivity.class, R.id.webview);
        server.pay(server.lastOperation());
        assertEquals("Estado: Pagada", estado(ComprarCreditoEpagoActivity.class));
        assertEquals(700.0, server.balance(JUAN), 0);
    }

    @Test
    public void pagoUnoCancelled() {
        ComprarCreditoPagoUnoActivity a = gateway(R.id.pagouno, ComprarCreditoPagoUnoActivity.class);
        start(a, "20000", R.id.iniciar_button, PagoUnoWebActivity.class, R.id.webview);
        // A cancelled operation shows the user-cancelled state and leaves the balance at 500.
        server.cancel(server.lastOperation());
        assertEquals("Estado: Cancelada por el usuario", estado(ComprarCreditoPagoUnoActivity.class));
        assertEquals(500.0, server.balance(JUAN), 0);
    }

    @Test
    public void macroClickCancelled() {
        ComprarCreditoMacroClickActivity a = gateway(R.id.macroclick, ComprarCreditoMacroClickActivity.class);
        MacroClickWebActivity w = start(a, "20000", R.id.iniciar_button, MacroClickWebActivity.class, R.id.macro_webview);
        server.cancel(server.lastOperation());
        // The cancel URL is on the municipality's site; the screen reacts to it with the
        // expired-payment toast and sends the user home.
        navigates(w, R.id.macro_webview, server.urlMunicipio() + "/pago-cancelado");
        assertEquals("El pago ha expirado, debe comenzar uno nuevo.", toast());
        assertEquals(500.0, server.balance(JUAN), 0);
    }

    @Test
    public void bancard() {
        ComprarCreditoBancardActivity a = gateway(R.id.bancard, ComprarCreditoBancardActivity.class);
        type(a, R.id.email_edit_text, "juan@example.com");
        BancardWebActivity w = start(a, "200", R.id.iniciar_vpos_button, BancardWebActivity.class, R.id.bancard_webview);
        server.pay(server.lastOperation());
        // The result URL carries payment_success, and the screen shows the success toast after the
        // server has already credited the payment.
        navigates(w, R.id.bancard_webview, server.baseUrl() + "/bancard/credito/result?status=payment_success");
        assertEquals("Su pago fue realizado con éxito", toast());
        assertEquals(700.0, server.balance(JUAN), 0);
    }

    @Test
    public void provinciaNet() {
        ComprarCreditoProvinciaNetActivity a = gateway(R.id.provincianet, ComprarCreditoProvinciaNetActivity.class);
        ProvinciaNetWebActivity w = start(a, "20000", R.id.iniciar_button, ProvinciaNetWebActivity.class, R.id.webview);
        String ref = server.lastOperation();
        server.pay(ref);
        // The receipt URL includes the operation reference taken before paying, and it leads to
        // the same success toast.
        navigates(w, R.id.webview, server.baseUrl() + "/ReciboPago?op=" + ref);
        assertEquals("Su pago fue realizado con éxito", toast());
        assertEquals(700.0, server.balance(JUAN), 0);
    }
}
