/*
 * Shows the Decidir payment gateway by building an HTML form on the device and having the WebView
 * submit it. onCreate fills the form_decidir string resource with the post URL, merchant number,
 * operation number, payment method, amount, installments and dynamic URL from the stored Decidir
 * parameters. It then loads that HTML with the municipality URL as base URL. When the page
 * finishes loading, the WebViewClient runs JavaScript that submits the form with id myForm, so the
 * user goes straight on to the gateway page.
 */
package ar.edu.ixterio.semmobile.activity.mediosdepago;

import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import ar.edu.ixterio.semmobile.R_2;
import ar.edu.ixterio.semmobile.data.SharedPreference;
import ar.edu.ixterio.semmobile.http.WebServiceHttpURL;
import ar.edu.ixterio.semmobile.model.Decidir;
import ar.edu.ixterio.semmobile.model.Municipio;

import java.util.HashMap;
import java.util.Map;

public class DecidirWebActivity extends AppCompatActivity {

    private Municipio municipio;
    private Decidir decidir;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R_2.layout.activity_decidir_web);
        setSupportActionBar((Toolbar) findViewById(R_2.id.appbar));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        SharedPreference sharedPreference = new SharedPreference(this);
        this.municipio = sharedPreference.getMunicipio();
        this.decidir = sharedPreference.getDecidir();
        this.setTitle(municipio.getNombre());

        // The placeholders in form_decidir are filled by position, so reordering these arguments
        // changes which value lands in which form field.
        String decidirForm = String.format(getString(R_2.string.form_decidir),
                decidir.getPostUrl(),
                decidir.getNroComercio(),
                decidir.getNroOp(),
                decidir.getMedioPago(),
                decidir.getMonto(),
                decidir.getCuota(),
                decidir.getUrlDinamica());

        final WebView myWebView = (WebView) findViewById(R_2.id.webview);
        myWebView.getSettings().setJavaScriptEnabled(true);
        myWebView.getSettings().setDomStorageEnabled(true);
        myWebView.setWebViewClient(new WebViewClient() {
            // Submission waits for the page to finish so that myForm is already in the DOM when
            // the script runs.
            public void onPageFinished(WebView view, String url) {
                Map<String, String> extraHeaders = new HashMap<>();
                // The municipality URL is the form page's base URL, so it is the Referer of the submit request.
                extraHeaders.put("Referer", municipio.getUrlMunicipio());
                view.loadUrl("javascript:document.getElementById(\"myForm\").submit();", extraHeaders);
            }
        }); //Para que se abra en WebView y no en WebBrowser


        // Third-party cookies are allowed for this one WebView; the setting is passed per view.
        CookieManager webCookieManager = CookieManager.getInstance();
        webCookieManager.setAcceptThirdPartyCookies(myWebView, true);

        // Using the municipality URL as base URL gives the generated page that origin instead of a
        // blank one, matching the Referer sent on submit.
        myWebView.loadDataWithBaseURL(municipio.getUrlMunicipio(), decidirForm, "text/html", "UTF-8", null);
    }

    private class PostDecidir extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... urls) {

            Log.i("NROOPERACION", decidir.getNroOp());

            WebServiceHttpURL decidirForm = new WebServiceHttpURL(decidir.getPostUrl(), getApplicationContext());

            decidirForm.addParam("NROCOMERCIO", decidir.getNroComercio());
            decidirForm.addParam("NROOPERACION", decidir.getNroOp());
            decidirForm.addParam("MEDIODEPAGO", decidir.getMedioPago());
            decidirForm.addParam("MONTO", decidir.getMonto());
            decidirForm.addParam("CUOTAS", decidir.getCuota());
            decidirForm.addParam("URLDINAMICA", decidir.getUrlDinamica());
            decidirForm.addHeader("Referer", municipio.getUrlMunicipio());
            return decidirForm.executePost();
        }


        @Override
        protected void onPostExecute(String result) {
            WebView myWebView = (WebView) findViewById(R_2.id.webview);
            myWebView.getSettings().setJavaScriptEnabled(true);
            myWebView.getSettings().setDomStorageEnabled(true);

            myWebView.loadDataWithBaseURL(decidir.getPostUrl(), result, "text/html", "UTF-8", null);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up closes this activity instead of navigating to a declared parent.
        finish();
        return false;
    }
}
