/*
 * Shows a page inside the app: the toolbar is titled with the stored municipality's name, and a
 * WebView loads the "url" extra with JavaScript and DOM storage enabled, showing a progress bar
 * while each page loads.
 */
package ar.edu.ixterio.semmobile.activity.web;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import ar.edu.ixterio.semmobile.R_2;
import ar.edu.ixterio.semmobile.data.SharedPreference;
import ar.edu.ixterio.semmobile.model.Municipio;

/**
 * Shows the url received in the extras inside a WebView of the application.
 */
public class ContenedorWebActivity extends AppCompatActivity {

    private Municipio municipio;

    private void configToolbar() {
        Toolbar appbar = (Toolbar) findViewById(R_2.id.appbar);
        setSupportActionBar(appbar);

        municipio = new SharedPreference(this).getMunicipio();
        setTitle(municipio.getNombre());
    }

    /**
     * The client toggles the progress bar on every page start and finish, so links followed inside
     * the view also show it. The extras bundle is read without a check, so the intent must carry
     * "url".
     */
    private void configWebView() {
        Bundle parameters = getIntent().getExtras();
        String url = parameters.getString("url");
        WebView view = (WebView) findViewById(R_2.id.webview);
        view.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                findViewById(R_2.id.progress_bar).setVisibility(View.GONE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                findViewById(R_2.id.progress_bar).setVisibility(View.VISIBLE);
            }
        });
        view.getSettings().setJavaScriptEnabled(true);
        view.getSettings().setDomStorageEnabled(true);
        view.loadUrl(url);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R_2.layout.activity_contenedor_web);

        // Both steps look up views in the inflated layout, so they must run after setContentView.
        configToolbar();
        configWebView();
    }
}
