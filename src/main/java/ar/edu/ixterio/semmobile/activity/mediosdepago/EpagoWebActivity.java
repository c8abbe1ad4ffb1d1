/*
 * Sends the user to the ePago gateway by building an HTML form from the stored ePago parameters
 * and submitting it automatically. onCreate looks up extra text for the current agreement, fills
 * form_epago with fourteen values and loads the result with no base URL. Once that page finishes,
 * JavaScript submits myForm.
 */
package ar.edu.ixterio.semmobile.activity.mediosdepago;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.Toolbar;

import ar.edu.ixterio.semmobile.R_2;
import ar.edu.ixterio.semmobile.activity.BaseEdgeToEdgeActivity;
import ar.edu.ixterio.semmobile.data.SharedPreference;
import ar.edu.ixterio.semmobile.model.Municipio;
import ar.edu.ixterio.semmobile.model.ParametroEPago;

public class EpagoWebActivity extends BaseEdgeToEdgeActivity {

    private Municipio municipio;
    private ParametroEPago parametroEPago;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R_2.layout.activity_epago_web);
        edgeToEdgeCompat(findViewById(R_2.id.container), findViewById(R_2.id.appbarLayout));
        setSupportActionBar((Toolbar) findViewById(R_2.id.appbar));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        SharedPreference sharedPreference = new SharedPreference(this);
        this.municipio = sharedPreference.getMunicipio();
        this.parametroEPago = sharedPreference.getEPagos();
        this.setTitle(municipio.getNombre());
        // The extra text comes from the exclusions map keyed by the current agreement; with no
        // current agreement, or a missing or empty entry for it, an empty string goes into the
        // form.
        String convenioActual = this.parametroEPago.getConvenioActual();

        String informacionAdicional = "";
        if (convenioActual != null) {
            informacionAdicional = parametroEPago.getExclusiones().get(convenioActual);
        }

        if(TextUtils.isEmpty(informacionAdicional)) informacionAdicional = "";

        // Fourteen values fill the template by position, ending with the app's SEM identifier
        // string and the extra text; the organism id is converted with toString, so it must not be
        // null.
        String epagoForm = String.format(getString(R_2.string.form_epago),
                parametroEPago.getPostUrl(),
                parametroEPago.getVersion(),
                parametroEPago.getOperacion(),
                parametroEPago.getId_organismo().toString(),
                parametroEPago.getNroConvenio(),
                parametroEPago.getToken(),
                parametroEPago.getNumeroOperacion(),
                parametroEPago.getId_moneda_operacion(),
                parametroEPago.getMonto(),
                parametroEPago.getDetalle_operacion_visible(),
                parametroEPago.getOk_url(),
                parametroEPago.getError_url(),
                getString(R_2.string.identificador_sem_epago),
                informacionAdicional);

        final WebView myWebView = (WebView) findViewById(R_2.id.webview);
        myWebView.getSettings().setJavaScriptEnabled(true);
        myWebView.getSettings().setDomStorageEnabled(true);
        myWebView.setWebViewClient(new WebViewClient() {
            public void onPageFinished(WebView view, String url) {
                view.loadUrl("javascript:document.getElementById(\"myForm\").submit();");
            }
        });
        // A null base URL loads the form as about:blank; the POST target comes from the values
        // filled into the template.
        myWebView.loadDataWithBaseURL(null, epagoForm, "text/html", "UTF-8", null);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return false;
    }
}
