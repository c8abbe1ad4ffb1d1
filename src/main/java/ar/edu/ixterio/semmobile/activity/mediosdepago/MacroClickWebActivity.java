/*
 * Runs a Macro Click payment in a WebView: it fills one of two HTML form templates with the stored
 * Macro Click parameters, loads the result locally and submits it once loaded. Later navigations
 * are watched in onPageStarted: a URL containing ReciboPago counts as a successful payment, and
 * any other URL on the municipality's host means the payment expired. In both cases the user is
 * sent to MainActivity with a toast and this activity finishes.
 */
package ar.edu.ixterio.semmobile.activity.mediosdepago;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import ar.edu.ixterio.semmobile.R_2;
import ar.edu.ixterio.semmobile.activity.BaseEdgeToEdgeActivity;
import ar.edu.ixterio.semmobile.activity.MainActivity;
import ar.edu.ixterio.semmobile.data.SharedPreference;
import ar.edu.ixterio.semmobile.model.Municipio;
import ar.edu.ixterio.semmobile.model.ParametroMacroClick;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public class MacroClickWebActivity extends BaseEdgeToEdgeActivity {

    private Municipio municipio;
    private ParametroMacroClick parametroMacroClick;
    private MaterialAlertDialogBuilder builder;
    private Resources resources;

    private Boolean modalShown = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R_2.layout.activity_macroclick_web);
        edgeToEdgeCompat(findViewById(R_2.id.container), findViewById(R_2.id.appbarLayout));
        setSupportActionBar((Toolbar) findViewById(R_2.id.appbar));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        SharedPreference sharedPreference = new SharedPreference(this);
        this.municipio = sharedPreference.getMunicipio();
        this.parametroMacroClick = sharedPreference.getMacroCLick();
        this.builder = new MaterialAlertDialogBuilder(this);
        this.resources = getResources();
        this.setTitle(municipio.getNombre());

        String macroclickForm;
        // A non-empty user id selects the template that carries it. Without one, null is still
        // passed as the twelfth argument, and String.format ignores arguments the template never
        // references, so the without-user template must use only the first eleven values.
        boolean hasUserId = !TextUtils.isEmpty(parametroMacroClick.getUserId());
        int format = hasUserId ? R_2.string.form_macroclick_with_user : R_2.string.form_macroclick_without_user;
        macroclickForm = String.format(getString(format),
                parametroMacroClick.getUrl(),
                parametroMacroClick.getCallbackSuccess(),
                parametroMacroClick.getCallbackCancel(),
                parametroMacroClick.getGuidComercio(),
                parametroMacroClick.getCommerceSubsidiary(),
                parametroMacroClick.getSemTxId(),
                parametroMacroClick.getTotalPrice(),
                parametroMacroClick.getProductName(),
                parametroMacroClick.getProductPrice(),
                parametroMacroClick.getHash(),
                parametroMacroClick.getInformacion() != null ? parametroMacroClick.getInformacion() : "",
                hasUserId ? parametroMacroClick.getUserId() : null);

        final WebView myWebView = (WebView) findViewById(R_2.id.macro_webview);
        myWebView.getSettings().setJavaScriptEnabled(true);
        myWebView.getSettings().setDomStorageEnabled(true);
        myWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // The ?. call skips the submit on any page without a myForm element, so this
                // callback can run for every page the WebView finishes.
                view.loadUrl("javascript:document.getElementById(\"myForm\")?.submit();");
            }

            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                String urlMunicipio = new SharedPreference(MacroClickWebActivity.this).getUrlMunicipio();
                String urlMunicipioHost = urlMunicipio.split("/")[2];
                // ReciboPago is checked first, so a receipt page served from the municipality's
                // host counts as a success and not as an expiry.
                if (url.contains("ReciboPago")) {
                    Intent inicio = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(inicio);
                    MacroClickWebActivity.this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    Toast.makeText(MacroClickWebActivity.this.getApplicationContext(), "Su pago fue realizado con éxito", Toast.LENGTH_LONG).show();
                    finish();
                } else {
                    // Any other navigation to the municipality's host is taken as an expired
                    // payment.
                    if (urlMunicipioHost != null && url.contains(urlMunicipioHost)) {
                        Intent inicio = new Intent(getApplicationContext(), MainActivity.class);
                        startActivity(inicio);
                        MacroClickWebActivity.this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                        Toast.makeText(MacroClickWebActivity.this.getApplicationContext(), "El pago ha expirado, debe comenzar uno nuevo.", Toast.LENGTH_LONG).show();
                        finish();
                    }
                }
            }
        });

        Log.i("html", macroclickForm);
        // With a null base URL the form page's own address does not contain the municipality host,
        // so loading it does not reach the expiry branch.
        myWebView.loadDataWithBaseURL(null, macroclickForm, "text/html", "UTF-8", null);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return false;
    }
}
