/*
 * Full-screen notice that the service is unavailable, with a button that opens AyudaActivity and a
 * toolbar whose up arrow closes the screen.
 */
package ar.edu.ixterio.semmobile.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import ar.edu.ixterio.semmobile.R_2;

public class ServicioNoDisponibleActivity extends BaseEdgeToEdgeActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R_2.layout.activity_servicio_no_disponible);

        edgeToEdgeCompat(findViewById(R_2.id.container), findViewById(R_2.id.appbarLayout));

        Toolbar myToolbar = findViewById(R_2.id.appbar);
        setSupportActionBar(myToolbar);
    }

    /**
     * Click handler that opens the help screen on top of this one.
     */
    public void masInformacion(View view) {
        startActivity(new Intent(this, AyudaActivity.class));
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up closes this screen; returning false tells the support library the up action was not
        // handled.
        finish();
        return false;
    }

}
