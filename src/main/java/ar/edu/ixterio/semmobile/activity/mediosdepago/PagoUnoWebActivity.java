/*
 * Loads the PagoUno payment URL from the urlPagoUno intent extra in a WebView titled with the
 * stored municipality name, with a progress bar shown during each page load.
 */
package ar.edu.ixterio.semmobile.activity.mediosdepago;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.Toolbar;

import ar.edu.ixterio.semmobile.R_2;
import ar.edu.ixterio.semmobile.activity.BaseEdgeToEdgeActivity;
import ar.edu.ixterio.semmobile.data.SharedPreference;
import ar.edu.ixterio.semmobile.model.Municipio;

public class PagoUnoWebActivity extends BaseEdgeToEdgeActivity {

    private Municipio municipio;

    private void configToolbar() {
        setSupportActionBar((Toolbar) findViewById(R_2.id.appbar));
        municipio = new SharedPreference(this).getMunicipio();
        this.setTitle(municipio.getNombre());
    }

    private void configWebView() {
        Bundle extras = getIntent().getExtras();
        // The launching intent must carry urlPagoUno; this method does not check for it.
        String urlPagoUno = extras.getString("urlPagoUno");
        WebView myWebView = findViewById(R_2.id.webview);
        // The client is attached before loadUrl, so the first page's start and finish already
        // toggle the progress bar.
        myWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                findViewById(R_2.id.progress_bar).setVisibility(View.GONE);
            }

            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                findViewById(R_2.id.progress_bar).setVisibility(View.VISIBLE);
            }
        });
        myWebView.getSettings().setJavaScriptEnabled(true);
        myWebView.getSettings().setDomStorageEnabled(true);
        myWebView.loadUrl(urlPagoUno);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R_2.layout.activity_pago_uno_web);
        edgeToEdgeCompat(findViewById(R_2.id.container), findViewById(R_2.id.appbarLayout));
        // configWebView looks up the webview and progress_bar views, so it must run after
        // setContentView has inflated the layout.
        configToolbar();
        configWebView();
    }
}
