/*
 * Drives the fines flow end to end under Robolectric, starting each test on the home screen
 * reached by the @Before login. Helpers open the fines search from the navigation drawer and
 * follow each intent an activity starts by launching it, recording every class name in a shared
 * list. The pay tests pick a gateway in the method list, start the payment, and submit the
 * gateway's page over HTTP using form fields scraped with regular expressions. They then search
 * the plate again and expect only the overdue fine to remain. The status tests leave a payment
 * pending, walk the drawer's fines item again, and check which status screen was passed on the
 * way, before and after the server cancels the operation.
 */
package ar.edu.ixterio.semmobile.fines;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ar.edu.ixterio.semmobile.AppTestBase;
import ar.edu.ixterio.semmobile.R;
import ar.edu.ixterio.semmobile.activity.MainActivity;
import ar.edu.ixterio.semmobile.activity.mediosdepago.DecidirWebActivity;
import ar.edu.ixterio.semmobile.activity.mediosdepago.MediosDePagoActivity;
import ar.edu.ixterio.semmobile.activity.pagovoluntario.*;
import ar.edu.ixterio.semmobile.fragment.BuscarInfraccionesFragment;
import ar.edu.ixterio.semmobile.model.ResponseWS;
import ar.edu.ixterio.semmobile.tasks.Task;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A plate's fines, paying one through each gateway, and the payment's status. */
public class FinesTest extends AppTestBase {
    /**
     * Set by the login before each test; menu() and every hasta(home, ...) walk start from it, so
     * no helper works before entrar has run.
     */
    private MainActivity home;
    /**
     * Class names of every activity launched through abrir, in launch order. JUnit builds a new
     * instance per test, so it starts empty each test; estado clears it before each drawer walk so
     * its contains check only sees that walk's screens.
     */
    private final List<String> abiertas = new ArrayList<>();

    /**
     * Runs before every test with the same fixed credentials, so each test starts from a freshly
     * logged-in home screen.
     */
    @Before
    public void entrar() {
        home = login("3764111111", "1234");
    }

    @Test
    public void searchShowsPayableAndOverdueFines() throws Exception {
        // Row 0 is the payable fine and row 1 the overdue one; later helpers rely on this order
        // when they use row 0.
        BuscarInfraccionesActivity b = buscar("ABC123");
        View pagable = fila(b, 0), vencida = fila(b, 1);
        assertEquals("EM-000101", texto(pagable, R.id.valueActa));
        assertEquals("$1500.00", texto(pagable, R.id.valueMonto));
        assertEquals(View.VISIBLE, pagable.findViewById(R.id.buttonPagar).getVisibility());
        assertEquals("Vencida", texto(vencida, R.id.valueFechaVencimiento));
        assertEquals("$6000.00", texto(vencida, R.id.valueMonto));
        assertEquals(View.GONE, vencida.findViewById(R.id.buttonPagar).getVisibility());
        // After a search, the latest dialog is the notice whose message ends with the overdue
        // count: 1 here, matching the single overdue row.
        assertTrue(texto(ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.R.id.message)
                .endsWith("Juzgado de Faltas.\nTiene 1 infracciones vencidas."));

        // Reuses the same search screen through the two-argument buscar, with no drawer
        // navigation; a plate with no fines leaves the list empty and shows the empty layout.
        buscar(b, "AD789FG");
        assertTrue(shown(b, R.id.empty_layout));
    }

    /**
     * The flag tells pagar whether the screen watches the WebView's URL. For the last three
     * gateways, the destination reached after paying must start MainActivity and show the success
     * toast; the rest only check the list afterwards.
     */
    @Test public void payMercadoPago() throws Exception { pagar(R.id.mercadopago, false); }
    @Test public void payTodoPago() throws Exception { pagar(R.id.todopago, false); }
    @Test public void payEcopago() throws Exception { pagar(R.id.ecopago, false); }
    @Test public void payDecidir() throws Exception { pagar(R.id.decidirpago, false); }
    @Test public void payPim() throws Exception { pagar(R.id.pim, false); }
    @Test public void payEpagos() throws Exception { pagar(R.id.epagos, false); }
    @Test public void payPagoUno() throws Exception { pagar(R.id.pagouno, false); }
    @Test public void payMacroClick() throws Exception { pagar(R.id.macroclick, true); }
    @Test public void payBancard() throws Exception { pagar(R.id.bancard, true); }
    @Test public void payProvinciaNet() throws Exception { pagar(R.id.provincianet, true); }

    /**
     * Each status test pairs a gateway with the status screen the drawer walk must pass through
     * while that gateway's payment is pending.
     */
    @Test public void statusMercadoPago() throws Exception { estado(R.id.mercadopago, EstadoInfraccionMPActivity.class); }
    @Test public void statusTodoPago() throws Exception { estado(R.id.todopago, EstadoInfraccionTodoPagoActivity.class); }
    @Test public void statusEcopago() throws Exception { estado(R.id.ecopago, EstadoInfraccionEcopagoActivity.class); }
    @Test public void statusDecidir() throws Exception { estado(R.id.decidirpago, EstadoInfraccionDecidirActivity.class); }
    @Test public void statusPim() throws Exception { estado(R.id.pim, EstadoInfraccionPIMActivity.class); }
    @Test public void statusEpagos() throws Exception { estado(R.id.epagos, EstadoInfraccionEpagoActivity.class); }
    @Test public void statusPagoUno() throws Exception { estado(R.id.pagouno, EstadoInfraccionPagoUnoActivity.class); }
    @Test public void statusMacroClick() throws Exception { estado(R.id.macroclick, EstadoInfraccionMacroClickActivity.class); }
    @Test public void statusBancard() throws Exception { estado(R.id.bancard, EstadoInfraccionBancardActivity.class); }
    @Test public void statusProvinciaNet() throws Exception { estado(R.id.provincianet, EstadoInfraccionProvinciaNetActivity.class); }

    /** The pending Decidir payment, reached again through its status screen, opens its page from the pay button. */
    @Test
    public void pendingDecidirPaymentPaysFromTheStatusScreen() throws Exception {
        // Pops the intent to the gateway page without opening it, so the operation stays pending
        // on the server.
        shadowOf(iniciar(R.id.decidirpago)).getNextStartedActivity();
        menu();
        // The walk goes from home through the status screen, which finds the pending operation and
        // leads on to the pay screen.
        PagoInfraccionDecidirActivity pendiente = hasta(home, PagoInfraccionDecidirActivity.class);
        waitUntil(() -> shown(pendiente, R.id.pago_button));
        click(pendiente, R.id.pago_button);
        assertEquals(DecidirWebActivity.class.getName(), nextStarted(pendiente).getComponent().getClassName());
    }

    /** A TodoPago status query lost to the connection is asked again by the retry button. */
    @Test
    public void todoPagoStatusRetriesAfterAConnectionError() throws Exception {
        shadowOf(iniciar(R.id.todopago)).getNextStartedActivity();
        // Inside this block the status query's task class cannot be loaded, so the drawer walk
        // stops on the connection-error panel; the retry happens after the block returns.
        EstadoInfraccionTodoPagoActivity estado = withUnloadableTask(Task.CONSULTAR_ESTADO_TRANSACCION_TODOPAGO, () -> {
            menu();
            EstadoInfraccionTodoPagoActivity e = hasta(home, EstadoInfraccionTodoPagoActivity.class);
            waitUntil(() -> shown(e, R.id.error_conexion_layout));
            return e;
        });
        // Called with a null view, as a click handler would be; this time the query succeeds and
        // leads on to the gateway's pay screen.
        estado.reintentar(null);
        assertEquals(PagoInfraccionTodoPagoActivity.class.getName(), nextStarted(estado).getComponent().getClassName());
    }

    /** A business error on the Decidir status query returns to the form with the server's message. */
    @Test
    public void decidirStatusShowsTheServersError() {
        // Launched with no extras, so only onPostExecute's handling of the response is exercised.
        EstadoInfraccionDecidirActivity estado = launch(EstadoInfraccionDecidirActivity.class);
        ResponseWS error = new ResponseWS();
        // A nonzero error code with a message: the screen must show the payment form again and
        // toast that message unchanged.
        error.setErrorCode(1);
        error.setMessageError("No se pudo consultar la operación");
        estado.onPostExecute(error);
        assertTrue(shown(estado, R.id.pago_infraccion_form));
        assertEquals("No se pudo consultar la operación", toast());
    }

    /** Starts paying fine 7001 and pays it on the gateway's page; afterwards the plate has only the overdue fine left. */
    private void pagar(int metodo, boolean vigilaUrl) throws Exception {
        // iniciar returns the pay screen after its start button; for most gateways that click
        // queued an intent to the gateway page.
        Activity pago = iniciar(metodo);
        Intent i = shadowOf(pago).getNextStartedActivity();
        if (i == null) {
            // PIM has no page: the app confirms the pending payment itself.
            click(pago, R.id.pago_button);
            // waitUntil polls until the last-operation label reports the payment as paid.
            waitUntil(() -> texto(pago, R.id.estadoUltOp).equals("Estado: Pagada"));
        } else {
            Activity web = abrir(i);
            WebView v = webView(web.getWindow().getDecorView());
            ShadowWebView.LoadDataWithBaseURL conBase = shadowOf(v).getLastLoadDataWithBaseURL();
            // The page reaches the WebView by loadData, loadDataWithBaseURL or loadUrl; form takes
            // the HTML from the first two, preferring loadData when both were recorded.
            String form = shadowOf(v).getLastLoadData() != null ? shadowOf(v).getLastLoadData().data : conBase != null ? conBase.data : null;
            String url = shadowOf(v).getLastLoadedUrl();
            // MercadoPago's page opens in a Custom Tab; the others in the screen's WebView, some as an auto-submitted form.
            String pagina = form != null ? enviar(form) : leer(url != null ? url : nextStarted(web).getDataString());
            // The page itself is the failure message, so a mismatch shows what was served.
            assertTrue(pagina, pagina.contains("Pago voluntario del acta EM-000101</p><p>Monto: $1500.00"));
            // Submitting the gateway page's form pays the fine; destino is the 302 Location, or
            // the response body when there is no redirect.
            String destino = enviar(pagina);
            // Only a page shown in the screen's WebView has a WebViewClient to tell about the
            // navigation; it is told as if the browser had started loading destino.
            if (url != null || form != null) shadowOf(v).getWebViewClient().onPageStarted(v, destino, null);
            if (vigilaUrl) {
                assertEquals(MainActivity.class.getName(), nextStarted(web).getComponent().getClassName());
                assertEquals("Su pago fue realizado con éxito", toast());
            }
        }
        // A fresh search through the drawer: of the two fines only the overdue one remains, hence
        // a count of 1.
        ListView l = buscar("ABC123").findViewById(android.R.id.list);
        assertEquals(1, l.getAdapter().getCount());
    }

    /** A started payment: the drawer's fines item leads through the gateway's status screen to the pending payment; once cancelled, to the search. */
    private void estado(int metodo, Class<?> pantallaEstado) throws Exception {
        // Starts a payment and pops the intent to the gateway page, leaving the operation pending.
        Activity pago = iniciar(metodo);
        shadowOf(pago).getNextStartedActivity();
        abiertas.clear();
        menu();
        // The walk must end at a new instance of the same pay-screen class that iniciar returned.
        Activity pendiente = hasta(home, pago.getClass());
        assertTrue(abiertas.contains(pantallaEstado.getName()));
        waitUntil(() -> shown(pendiente, R.id.cancelar_button));
        assertEquals("Estado: Pendiente", texto(pendiente, R.id.estadoUltOp));
        assertTrue(texto(pendiente, R.id.montoUltOp).contains("1500"));
        // Either fine-number suffix is accepted after the label's middle part.
        assertTrue(texto(pendiente, R.id.acta).matches("Acta: .+ - (000101|7001)"));

        // Once the server cancels the last operation, the same status screen is passed again, but
        // the walk now ends at the search because nothing is pending.
        server.cancel(server.lastOperation());
        abiertas.clear();
        menu();
        hasta(home, BuscarInfraccionesActivity.class);
        assertTrue(abiertas.contains(pantallaEstado.getName()));
    }

    /** Fine 7001's pay button, the gateway chosen (and remembered) in the method list, and the gateway's start button. */
    private Activity iniciar(int metodo) throws Exception {
        // Row 0 is the payable fine EM-000101, the only one with a visible pay button.
        BuscarInfraccionesActivity b = buscar("ABC123");
        fila(b, 0).findViewById(R.id.buttonPagar).performClick();
        MediosDePagoActivity medios = hasta(b, MediosDePagoActivity.class);
        // Selecting the gateway and confirming the dialog's positive button stores the choice; the
        // method list then finishes.
        click(medios, metodo);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waiting for the finish ensures any intent the list starts is queued before it is read.
        waitUntil(medios::isFinishing);
        Intent i = shadowOf(medios).getNextStartedActivity();
        if (i == null) {
            // The list opens nothing for PIM and Macro Click; the remembered method leads there from the fine.
            b = buscar("ABC123");
            fila(b, 0).findViewById(R.id.buttonPagar).performClick();
            i = nextStarted(b);
        }
        Activity p = abrir(i);
        assertEquals("Acta: EM-000101", texto(p, R.id.acta));
        // Pay screens use one of two start-button ids; whichever this layout has is the one waited
        // for and clicked.
        int boton = p.findViewById(R.id.iniciar_vpos_button) != null ? R.id.iniciar_vpos_button : R.id.iniciar_button;
        waitUntil(() -> shown(p, boton));
        // With no earlier operation for this gateway, the last-operation card must stay hidden.
        if (metodo == R.id.todopago) assertFalse("no previous operation: no last-operation card", shown(p, R.id.cardView));
        // The e-mail and dni fields exist only on some pay screens, so each is filled only where
        // it is present.
        if (p.findViewById(R.id.email_edit_text) != null) type(p, R.id.email_edit_text, "juan@example.com");
        if (p.findViewById(R.id.dni_edit_text) != null) type(p, R.id.dni_edit_text, "30111222");
        click(p, boton);
        // Either the screen finishes after opening the gateway page, or it stays open showing its
        // pay button; pagar and estado handle both outcomes.
        waitUntil(() -> p.isFinishing() || shown(p, R.id.pago_button));
        return p;
    }

    /**
     * Always walks the drawer again, so the result is a new search screen, not a reused one.
     */
    private BuscarInfraccionesActivity buscar(String patente) throws Exception {
        menu();
        return buscar(hasta(home, BuscarInfraccionesActivity.class), patente);
    }

    /**
     * Sets the plate and fires the keyboard's search action. It then polls the list fragment until
     * its query stops running, so callers read a finished list.
     */
    private BuscarInfraccionesActivity buscar(BuscarInfraccionesActivity b, String patente) {
        TextView t = b.findViewById(R.id.editTextSearch);
        t.setText(patente);
        t.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        BuscarInfraccionesFragment f = (BuscarInfraccionesFragment) b.getSupportFragmentManager().findFragmentById(R.id.FrgListado);
        waitUntil(() -> !f.isRunning());
        return b;
    }

    /**
     * Runs the drawer's fines item through home's NavigationView menu without opening the drawer;
     * hasta or nextStarted then pick up the intent it starts.
     */
    private void menu() {
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_infracciones, 0);
    }

    /** Follows the screens the app opens, one after the other, up to one of the given class. */
    private <T extends Activity> T hasta(Activity desde, Class<T> tipo) throws Exception {
        // If desde is already of the wanted type it is returned as is; otherwise each step
        // launches the activity the previous one started, until the type matches.
        Activity a = desde;
        while (!tipo.isInstance(a)) a = abrir(nextStarted(a));
        return tipo.cast(a);
    }

    /**
     * Records the class name, then launches that class by reflection with the same intent, so its
     * extras reach the new screen.
     */
    private Activity abrir(Intent i) throws Exception {
        abiertas.add(i.getComponent().getClassName());
        return launch(Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i);
    }

    /**
     * Builds the row's view directly from the adapter, with no recycled view, rather than reading
     * the ListView's children.
     */
    private static View fila(BuscarInfraccionesActivity b, int posicion) {
        ListView l = b.findViewById(android.R.id.list);
        return l.getAdapter().getView(posicion, null, l);
    }

    /**
     * The root may be an activity or a view; the id must name a TextView, or the cast fails.
     */
    private static String texto(Object pantalla, int id) {
        View v = pantalla instanceof Activity ? ((Activity) pantalla).findViewById(id) : ((View) pantalla).findViewById(id);
        return ((TextView) v).getText().toString();
    }

    /**
     * Depth-first search of the view tree; returns the first WebView found, or null if there is
     * none.
     */
    private static WebView webView(View v) {
        if (v instanceof WebView) return (WebView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            WebView w = webView(((ViewGroup) v).getChildAt(i));
            if (w != null) return w;
        }
        return null;
    }

    /** The page as the browser shows it. */
    private static String leer(String url) throws IOException {
        // Reads the whole response body and decodes it as UTF-8.
        return new String(new URL(url).openStream().readAllBytes(), UTF_8);
    }

    /** Submits a page's first form as the browser does (the screens auto-submit theirs; on a gateway page it is "Pagar"): the page shown, or where it redirects. */
    private static String enviar(String html) throws IOException {
        // Only the first form is used, from its action up to </form>. With no DOTALL flag, the
        // action and fields must sit on one line for the match to succeed.
        Matcher form = Pattern.compile("action=\"([^\"]*)\"(.*?)</form>").matcher(html);
        assertTrue(html, form.find());
        StringBuilder datos = new StringBuilder();
        // Each field needs name before value, separated by one space. For example, name="acta"
        // value="7001" adds "acta=7001&" to the body, including a trailing ampersand.
        Matcher campo = Pattern.compile("name=\"([^\"]*)\" value=\"([^\"]*)\"").matcher(form.group(2));
        while (campo.find()) datos.append(URLEncoder.encode(campo.group(1), UTF_8)).append('=').append(URLEncoder.encode(campo.group(2), UTF_8)).append('&');
        HttpURLConnection c = (HttpURLConnection) new URL(form.group(1)).openConnection();
        // Redirects are not followed, so a 302's Location header can be returned as the
        // destination.
        c.setInstanceFollowRedirects(false);
        // Enabling output makes the connection send a POST carrying the encoded fields.
        c.setDoOutput(true);
        c.getOutputStream().write(datos.toString().getBytes(UTF_8));
        return c.getResponseCode() == 302 ? c.getHeaderField("Location") : new String(c.getInputStream().readAllBytes(), UTF_8);
    }
}
