/*
 * Shows a payment page in a WebView, loaded from the "url" extra with JavaScript and DOM storage
 * enabled. After each page loads it submits the form with id "myForm" if the page has one. Each
 * time a page starts loading, its URL is checked: a URL containing "ReciboPago" counts as a
 * finished payment, and a URL containing the host of the stored municipality URL counts as an
 * expired payment. In both cases the activity opens MainActivity, shows a toast and finishes.
 */
package ar.edu.ixterio.semmobile.activity.mediosdepago;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import ar.edu.ixterio.semmobile.R_2;
import ar.edu.ixterio.semmobile.activity.MainActivity;
import ar.edu.ixterio.semmobile.data.SharedPreference;
import ar.edu.ixterio.semmobile.model.Municipio;
import ar.edu.ixterio.semmobile.model.ParametroProvinciaNet;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public class ProvinciaNetWebActivity  extends AppCompatActivity {
    private static final String TAG_TASK_FRAGMENT = "cta_cte_fragment";

    private Municipio municipio;
    private ParametroProvinciaNet parametroProvinciaNet;
    private Resources resources;
    private MaterialAlertDialogBuilder builder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R_2.layout.activity_provincia_net_web);

        Toolbar toolbar = (Toolbar) findViewById(R_2.id.appbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        SharedPreference sharedPreference = new SharedPreference(this);
        municipio = sharedPreference.getMunicipio();
        parametroProvinciaNet = sharedPreference.getProvinciaNet();
        builder = new MaterialAlertDialogBuilder(this);
        resources = this.getResources();

        setTitle(municipio.getNombre());

        Bundle bundle = getIntent().getExtras();
        // The caller must put a "url" extra; with no extras at all, getExtras() returns null and
        // this line throws.
        String url = bundle.getString("url");
        WebView webview = (WebView) findViewById(R_2.id.webview);
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setDomStorageEnabled(true);
        webview.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                // The optional chaining makes this a no-op on pages without the form. Because it
                // runs after every page finishes, any page carrying "myForm" is submitted
                // automatically.
                view.loadUrl("javascript:document.getElementById(\"myForm\")?.submit();");
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                SharedPreference sharedPreference = new SharedPreference(ProvinciaNetWebActivity.this);
                String municipioUrl = sharedPreference.getUrlMunicipio();
                String[] split = municipioUrl.split("/");
                String host = split[2];
                // The receipt check comes first, so a receipt page served from the municipality
                // host still counts as a success.
                if (url.contains("ReciboPago")) {
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(intent);
                    // Called right after startActivity so the switch to MainActivity fades instead
                    // of using the default animation.
                    overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
                    Toast.makeText(getApplicationContext(), "Su pago fue realizado con éxito", Toast.LENGTH_LONG).show();
                    finish();
                }else if(host != null && url.contains(host)){
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(intent);
                    overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
                    Toast.makeText(getApplicationContext(), "El pago ha expirado, debe comenzar uno nuevo.", Toast.LENGTH_LONG).show();
                    finish();
                }

            }
        });
        webview.loadUrl(url);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation only closes this screen and returns to whatever is below it on the back
        // stack.
        finish();
        return false;
    }


}
