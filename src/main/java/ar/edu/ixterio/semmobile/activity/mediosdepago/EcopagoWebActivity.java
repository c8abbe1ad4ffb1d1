/*
 * Opens the Ecopago URL passed in the url intent extra in a WebView titled with the stored
 * municipality name, showing a progress bar while each page loads and hiding it when the page
 * finishes.
 */
package ar.edu.ixterio.semmobile.activity.mediosdepago;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import ar.edu.ixterio.semmobile.R_2;
import ar.edu.ixterio.semmobile.data.SharedPreference;

public class EcopagoWebActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R_2.layout.activity_ecopago_web);
        setSupportActionBar((Toolbar) findViewById(R_2.id.appbar));
        if(getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        this.setTitle((new SharedPreference(this).getMunicipio()).getNombre());
        // The caller must put the url extra in the launching intent; nothing here checks for it.
        String ecopago_url = getIntent().getStringExtra("url");
        WebView myWebView = (WebView) findViewById(R_2.id.webview);
        myWebView.getSettings().setJavaScriptEnabled(true);
        myWebView.getSettings().setDomStorageEnabled(true);
        myWebView.setWebViewClient(new WebViewClient() {
            // These two callbacks pair for each navigation, so the bar is visible from a page's
            // start until its finish.
            public void onPageFinished(WebView view, String url) {
                findViewById(R_2.id.progress_bar).setVisibility(View.GONE);
            }
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                findViewById(R_2.id.progress_bar).setVisibility(View.VISIBLE);
            }
        });
        myWebView.loadUrl(ecopago_url);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return false;
    }
}
