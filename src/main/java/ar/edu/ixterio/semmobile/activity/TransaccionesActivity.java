/*
 * Menu of transaction options, where each button checks a flag of the stored municipality and
 * opens the matching screen, or the "service not available" screen when the option is disabled.
 * The municipality is read once from preferences in onCreate, and every handler reads its flags
 * from that copy.
 */
package ar.edu.ixterio.semmobile.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import ar.edu.ixterio.semmobile.R;
import ar.edu.ixterio.semmobile.activity.mediosdepago.MediosDePagoActivity;
import ar.edu.ixterio.semmobile.activity.pagovoluntario.BuscarInfraccionesActivity;
import ar.edu.ixterio.semmobile.data.SharedPreference;
import ar.edu.ixterio.semmobile.model.Municipio;

/**
 * Actividad para administrar las distintas transacciones.
 */
public class TransaccionesActivity extends BaseEdgeToEdgeActivity {

    private SharedPreference preference;
    /**
     * Loaded once in onCreate; flag changes saved later are not seen until the activity is created
     * again.
     */
    private Municipio municipio;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transacciones);
        Toolbar toolbar = findViewById(R.id.appbar);
        setSupportActionBar(toolbar);

        // Show the Up button in the action bar.
        if (getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.transacciones_title);
        }

        // Recuperando preferencias
        preference = new SharedPreference(this);
        municipio = preference.getMunicipio();

        // The search button keeps its layout text unless the municipality supplies a non-empty
        // replacement.
        if ((municipio.getTextoBuscarInfracciones() != null) && !municipio.getTextoBuscarInfracciones().isEmpty()) {
            ((TextView) findViewById(R.id.buscarInfraccionButton)).setText(municipio.getTextoBuscarInfracciones());
        }

        edgeToEdgeCompat(findViewById(R.id.container), findViewById(R.id.appbarLayout));
    }

    /**
     * Evento asociado al botón de comprar crédito.
     * @param view referencia a la vista.
     */
    public void comprarCredito(View view) {

        // The cargaCredito extra set to true tells the payment methods screen that this is a
        // credit load.
        if (getMunicipio().getCargaCreditoHabilitada()) {
            Intent i = new Intent(this, MediosDePagoActivity.class);
            // para una carga
            i.putExtra("cargaCredito", Boolean.TRUE);
            startActivity(i);

            // Fade animation between screens, also used by the other option buttons.
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
        else {
            servicioNoDisponible();
        }
    }

    /**
     * Evento asociado al botón de transferir crédito.
     * @param view referencia a la vista.
     */
    public void transferirCredito(View view) {

        // Credit transfer opens only when the municipality's pasameSaldo flag is set.
        if (getMunicipio().getPasameSaldo()) {
            startActivity(new Intent(this, TransferirCreditoActivity.class));

            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
        else {
            servicioNoDisponible();
        }
    }

    /*
    *
    * Listar puntos de ventas
    * */
    public void buscarPuntosVenta(View view) {

        if (getMunicipio().getMostrarPuntosVenta()) {
            startActivity(new Intent(getApplicationContext(), PuntosDeVentaActivity.class));
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
        else {
            servicioNoDisponible();
        }
    }

    /**
     * Evento asociado al botón de buscar infracción.
     * @param view referencia a la vista.
     */
    public void buscarInfracciones(View view) {

        // Three cases: voluntary payment enabled without the query mode goes to payment methods
        // with both extras false; enabled with the query mode goes straight to the infraction
        // search; disabled shows the unavailable screen.
        if (getMunicipio().getPagoVoluntarioHabilitado() && !getMunicipio().getPagoVoluntarioConsulta()) {

            Intent intent = new Intent(this, MediosDePagoActivity.class);
            intent.putExtra("cargaCredito", Boolean.FALSE);
            intent.putExtra("iniciarPago", Boolean.FALSE);
            startActivity(intent);

            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
        else if (getMunicipio().getPagoVoluntarioHabilitado() && getMunicipio().getPagoVoluntarioConsulta()) {
            startActivity(new Intent(getApplicationContext(), BuscarInfraccionesActivity.class));
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
        else {
            servicioNoDisponible();
        }
    }

    /**
     * Evento asociado al botón de ver últimos movimientos.
     * @param view referencia a la vista.
     */
    public void verMovimientos(View view) {

        if (getMunicipio().getMostrarUltimasTransacciones()) {
            startActivity(new Intent(this, MovimientosActivity.class));

            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
        else {
            servicioNoDisponible();
        }
    }

    /**
     * Help is always reachable; no municipality flag is checked.
     */
    public void masInformacion(View view) {
        // Enviamos a la ayuda.
        startActivity(new Intent(this, AyudaActivity.class));
    }

    /**
     * Shared fallback for every option the municipality has turned off.
     */
    public void servicioNoDisponible() {
        startActivity(new Intent(this, ServicioNoDisponibleActivity.class));

        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    public SharedPreference getPreference() {
        return preference;
    }

    public void setPreference(SharedPreference preference) {
        this.preference = preference;
    }

    public Municipio getMunicipio() {
        return municipio;
    }

    public void setMunicipio(Municipio municipio) {
        this.municipio = municipio;
    }
}
