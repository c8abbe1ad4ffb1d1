/*
 * Shows the municipio's FAQ page in a WebView under a toolbar with an up arrow. The base URL is
 * chosen when the page loads, from the municipio and the preferences.
 */
package ar.edu.ixterio.semmobile.activity;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.Toolbar;

import ar.edu.ixterio.semmobile.R_2;
import ar.edu.ixterio.semmobile.data.SharedPreference;
import ar.edu.ixterio.semmobile.model.Municipio;

public class PreguntasFrecuentesActivity extends BaseEdgeToEdgeActivity {

    private SharedPreference preference;

    private Municipio municipio;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R_2.layout.activity_preguntas_frecuentes);
        edgeToEdgeCompat(findViewById(R_2.id.container), findViewById(R_2.id.appbarLayout));

        preference =new SharedPreference(this);
        // The municipio read here must not be null, since loadUrl reads its Ciudadanos360 flag.
        municipio = preference.getMunicipio();

        Toolbar myToolbar = findViewById(R_2.id.appbar);
        setSupportActionBar(myToolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // This local instance shadows the field, and the ternary below reads the local one.
        SharedPreference preference = new SharedPreference(this);

        WebView myWebView = findViewById(R_2.id.webview);

        // Permito Javascript
        WebSettings webSettings = myWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);

        WebViewClient webViewClient = new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false keeps each followed link inside this WebView.
                return false;
            }

        };

        myWebView.setWebViewClient(webViewClient);
        // The conditional is grouped. With Ciudadanos360 enabled the municipio URL plus
        // "/#/faq" loads; otherwise the preference URL plus "/#/faq" loads.
        myWebView.loadUrl((municipio.getCiudadanos360Enabled() ? municipio.getUrlMunicipio() : preference.getUrlMunicipio()) + "/#/faq");

    }

}
