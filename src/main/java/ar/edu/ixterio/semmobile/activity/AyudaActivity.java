/*
 * Help menu screen in which each public method opens one screen (about, contact, FAQ, privacy,
 * fees) with a fade transition, except verTarifas, which uses the default animation. onCreate
 * reads the municipality from SharedPreference to decide whether the fees card is shown. It also
 * hides the unlpImg and unlpText views when SEMConfig.ID_MUNI equals 33.
 */
package ar.edu.ixterio.semmobile.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import ar.edu.ixterio.semmobile.R_2;
import ar.edu.ixterio.semmobile.data.SharedPreference;
import ar.edu.ixterio.semmobile.model.Municipio;
import ar.edu.ixterio.semmobile.utils.SEMConfig;

public class AyudaActivity extends BaseEdgeToEdgeActivity {

    private Municipio municipio;
    private SharedPreference preference;
    private CardView tarifasCard;

    public void acercaDeSEM(View view) {
        startActivity(new Intent(this, AcercaDeSEMActivity.class));
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    public void contactanos(View view) {
        startActivity(new Intent(this, ContactoActivity.class));
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R_2.layout.activity_ayuda);

        //Recuperar info shared preference
        this.preference = new SharedPreference(this);
        this.municipio = this.preference.getMunicipio();

        this.tarifasCard = (CardView) findViewById(R_2.id.tarifas_card);

        Toolbar toolbar = (Toolbar) findViewById(R_2.id.appbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // equals(33L) compares against a boxed Long, so it is true only when ID_MUNI is a Long
        // holding that value; an Integer 33 would not match.
        if (SEMConfig.ID_MUNI.equals(33L)) {
            findViewById(R_2.id.unlpImg).setVisibility(View.GONE);
            findViewById(R_2.id.unlpText).setVisibility(View.GONE);
        }

        // The municipality's getMostrarTarifas flag sets the card's visibility explicitly either
        // way on every creation.
        if (this.municipio.getMostrarTarifas()) {
            tarifasCard.setVisibility(View.VISIBLE);
        } else {
            tarifasCard.setVisibility(View.GONE);
        }

        // Runs after setContentView so both views exist; the appbar gets the status-bar height as
        // top padding and the container gets the side and bottom system-bar padding.
        edgeToEdgeCompat(findViewById(R_2.id.container), findViewById(R_2.id.appbarLayout));
    }

    @Override
    public boolean onSupportNavigateUp() {

        // Up navigation simply finishes, returning to whatever activity lies below in the task.
        finish();
        return false;
    }

    public void preguntasfrecuentes(View view) {
        startActivity(new Intent(this, PreguntasFrecuentesActivity.class));
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    public void verPrivacidad(View view) {
        startActivity(new Intent(this, PoliticaPrivacidadActivity.class));
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    public void verTarifas(View view) {
        startActivity(new Intent(this, TarifasActivity.class));
    }

}
