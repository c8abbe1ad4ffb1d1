/*
 * Shows an about screen. It inflates its layout, fits the container and app bar edge to edge, and
 * installs the toolbar as the action bar with an up arrow. It then fills the first text view from
 * a resource string, replacing {0} with the app version and {1} with the current year.
 */
package ar.edu.ixterio.semmobile.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import ar.edu.ixterio.semmobile.R;
import ar.edu.ixterio.semmobile.util.SEMUtil;

public class AcercaDeSEMActivity extends BaseEdgeToEdgeActivity {
    @Override // ar.edu.ixterio.semmobile.activity.BaseEdgeToEdgeActivity, androidx.appcompat.app.AppCompatActivity, androidx.fragment.app.FragmentActivity, androidx.activity.ComponentActivity, androidx.core.app.ComponentActivity, android.app.Activity
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_acerca_de_sem);
        // This runs after setContentView because findViewById can only find these views once the
        // layout is inflated.
        edgeToEdgeCompat(findViewById(R.id.container), findViewById(R.id.appbarLayout));
        setSupportActionBar((Toolbar) findViewById(R.id.appbar));
        // The up arrow is enabled only when an action bar was actually installed.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        ((TextView) findViewById(R.id.texto1)).setText(getResources().getString(R.string.acerca_de_1).replace("{0}", SEMUtil.getVersionName(getApplicationContext())).replace("{1}", SEMUtil.getAnioActual()));
    }
}
