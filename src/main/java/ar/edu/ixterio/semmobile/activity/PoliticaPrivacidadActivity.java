/*
 * Shows the privacy policy of the configured municipio in a WebView, loading the stored municipio
 * URL with "/#/policy/privacy" appended, under a toolbar with an up arrow.
 */
package ar.edu.ixterio.semmobile.activity;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.Toolbar;

import ar.edu.ixterio.semmobile.R_2;
import ar.edu.ixterio.semmobile.data.SharedPreference;

public class PoliticaPrivacidadActivity extends BaseEdgeToEdgeActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R_2.layout.activity_politica_privacidad);
        edgeToEdgeCompat(findViewById(R_2.id.container), findViewById(R_2.id.appbarLayout));

        Toolbar myToolbar = findViewById(R_2.id.appbar);
        setSupportActionBar(myToolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        SharedPreference preference = new SharedPreference(this);

        WebView myWebView = findViewById(R_2.id.webview);

        // Permito Javascript
        WebSettings webSettings = myWebView.getSettings();
        // JavaScript and DOM storage are both enabled for the loaded page.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);

        WebViewClient webViewClient = new WebViewClient() {

            // Returning false makes the WebView load each followed link itself instead of passing
            // it to another app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }

        };

        myWebView.setWebViewClient(webViewClient);
        // The route after "#" is a fragment, so it is appended to whatever base URL the
        // preferences hold.
        myWebView.loadUrl(preference.getUrlMunicipio() + "/#/policy/privacy");
    }

}
