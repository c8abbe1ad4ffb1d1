/*
 * Opens the Mercado Pago checkout URL from the url intent extra in a Custom Tab. This activity
 * stays underneath as a titled placeholder and closes when the user comes back from the tab.
 */
package ar.edu.ixterio.semmobile.activity.mediosdepago;

import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.browser.customtabs.CustomTabsIntent;

import ar.edu.ixterio.semmobile.R_2;
import ar.edu.ixterio.semmobile.activity.BaseEdgeToEdgeActivity;
import ar.edu.ixterio.semmobile.data.SharedPreference;
import ar.edu.ixterio.semmobile.model.Municipio;

public class MercadoPagoWebActivity extends BaseEdgeToEdgeActivity {
    private Municipio municipio;
    /**
     * Set once the activity saves its state, as it does when the Custom Tab covers it, and
     * restored from the saved bundle after recreation.
     */
    private boolean goBack = false;

    private void configToolbar() {
        setSupportActionBar((Toolbar) findViewById(R_2.id.appbar));
        municipio = new SharedPreference(this).getMunicipio();
        this.setTitle(municipio.getNombre());
    }

    private void configWebView() {
        Bundle extras = getIntent().getExtras();
        String webUrl = extras.getString("url");
        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
        customTabsIntent.launchUrl(this, Uri.parse(webUrl));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R_2.layout.activity_mercado_pago_web);
        edgeToEdgeCompat(findViewById(R_2.id.container), findViewById(R_2.id.appbarLayout));
        configToolbar();
        if (savedInstanceState != null) {
            goBack = savedInstanceState.getBoolean("goBack", false);
        }
        // After recreation the restored flag keeps the tab from being launched a second time.
        if (!goBack) {
            configWebView();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On the first resume the flag is still false; on a return from the tab it is true, so the
        // placeholder closes.
        if (goBack) {
            finish();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        goBack = true;
        outState.putBoolean("goBack", goBack);
    }
}
