/*
 * Hosts the Bancard payment or card-registration page in a WebView and closes itself when the page
 * moves to a result URL. onCreate reads the municipality, user and Bancard parameters from
 * SharedPreference, builds a registerCard or getHTML address on the SEM base URL, and loads it.
 * Each navigation passes through onPageStarted, which checks substrings of the new URL in a fixed
 * order: payment outcomes return to MainActivity with a toast, card outcomes just finish with a
 * toast, and any other URL outside the two start pages ends the flow.
 */
package ar.edu.ixterio.semmobile.activity.mediosdepago;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import ar.edu.ixterio.semmobile.R_2;
import ar.edu.ixterio.semmobile.activity.BaseEdgeToEdgeActivity;
import ar.edu.ixterio.semmobile.activity.MainActivity;
import ar.edu.ixterio.semmobile.data.SharedPreference;
import ar.edu.ixterio.semmobile.model.Municipio;
import ar.edu.ixterio.semmobile.model.ParametroBancard;
import ar.edu.ixterio.semmobile.model.Usuario;

import java.net.URLDecoder;

public class BancardWebActivity extends BaseEdgeToEdgeActivity {

    private Municipio municipio;
    private Usuario usuario;
    private ParametroBancard parametroBancard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R_2.layout.activity_bancard_web);
        edgeToEdgeCompat(findViewById(R_2.id.container), findViewById(R_2.id.appbarLayout));
        setSupportActionBar((Toolbar) findViewById(R_2.id.appbar));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        SharedPreference sharedPreference = new SharedPreference(this);
        this.municipio = sharedPreference.getMunicipio();
        this.usuario = sharedPreference.getUsuario();
        // Its isAddCard flag picks which start page is loaded, and isEnableCookies decides whether
        // the cookie setup below runs.
        this.parametroBancard = sharedPreference.getBancard();
        this.setTitle(municipio.getNombre());

        WebView myWebView = findViewById(R_2.id.bancard_webview);
        myWebView.getSettings().setJavaScriptEnabled(true);
        myWebView.getSettings().setDomStorageEnabled(true);
        myWebView.setWebViewClient(new WebViewClient() {
            // Runs when each navigation starts, so a result URL closes the screen before its page
            // is shown. The order of the checks matters: a URL containing both credito and
            // voluntaryPaymentBancard is handled by the credito branches.
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                String urlMunicipio = new SharedPreference(BancardWebActivity.this).getUrlMunicipio();
                String urlMunicipioHost = urlMunicipio.split("/")[2];
                // Payment outcomes, for credit or voluntary payment, open MainActivity with a fade
                // and a toast, then finish this activity so Back does not return to the payment
                // page.
                if (url.contains("credito") && url.contains("status=payment_success")) {
                    Intent inicio = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(inicio);
                    BancardWebActivity.this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    Toast.makeText(BancardWebActivity.this.getApplicationContext(), "Su pago fue realizado con éxito", Toast.LENGTH_LONG).show();
                    finish();
                } else if (url.contains("credito") && url.contains("status=payment_fail")) {
                    Intent inicio = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(inicio);
                    BancardWebActivity.this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    Toast.makeText(BancardWebActivity.this.getApplicationContext(), "Error en carga de crédito", Toast.LENGTH_LONG).show();
                    finish();
                } else if (url.contains("voluntaryPaymentBancard") && url.contains("status=payment_success")) {
                    Intent inicio = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(inicio);
                    BancardWebActivity.this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    Toast.makeText(BancardWebActivity.this.getApplicationContext(), "Su pago fue realizado con éxito", Toast.LENGTH_LONG).show();
                    finish();
                } else if (url.contains("voluntaryPaymentBancard") && url.contains("status=payment_fail")) {
                    Intent inicio = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(inicio);
                    BancardWebActivity.this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    Toast.makeText(BancardWebActivity.this.getApplicationContext(), "Error en pago voluntario", Toast.LENGTH_LONG).show();
                    finish();
                } else if (url.contains("add_new_card_success")) {
                    Toast.makeText(BancardWebActivity.this.getApplicationContext(), "Tarjeta agregada con éxito", Toast.LENGTH_LONG).show();
                    finish();
                } else if (url.contains("add_new_card_fail")) {
                    String description = null;
                    // The message is the URL-decoded text after description=, so a URL ending
                    // add_new_card_fail?description=Tarjeta%20vencida shows Tarjeta vencida.
                    try {
                        if (url.split("description=").length > 1) {
                            description = url.split("description=")[1];
                        }
                        description = URLDecoder.decode(description, "UTF-8");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // When the URL has no description, or decoding fails, description stays null
                    // or empty and the generic message is shown.
                    description = TextUtils.isEmpty(description) ? "Ocurrió un error agregando la tarjeta" : description;

                    Toast.makeText(BancardWebActivity.this.getApplicationContext(), description, Toast.LENGTH_LONG).show();
                    finish();
                } else if (!url.contains("getHTML") && !url.contains("registerCard")) {
                    Intent inicio = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(inicio);
                    BancardWebActivity.this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    Toast.makeText(BancardWebActivity.this.getApplicationContext(), "Operacion finalizada", Toast.LENGTH_LONG).show();
                    finish();
                }
            }
        });
        // setAcceptCookie acts on the process-wide CookieManager, while third-party cookies are
        // allowed for this WebView only.
        if (this.parametroBancard.isEnableCookies()) {
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            cookieManager.setAcceptThirdPartyCookies(myWebView, true);
        }
        String destinoSem = sharedPreference.getUrlSem();
        // Registration sends the user token, the phone number from getUsuario and the email, each
        // encoded with Uri.encode; a payment appends the process id as it is.
        String bancard_url = parametroBancard.isAddCard() ?
                destinoSem + String.format("/registerCard?token=%s&celular=%s&email=%s", Uri.encode(usuario.getToken()), Uri.encode(usuario.getUsuario()), Uri.encode(parametroBancard.getEmail())) :
                destinoSem + "/getHTML?processIDValue=" + parametroBancard.getProcessId();

        myWebView.loadUrl(bancard_url);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up closes this activity instead of navigating to a declared parent.
        finish();
        return false;
    }
}
