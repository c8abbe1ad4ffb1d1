/*
 * Takes a PagoAbono passed as JSON in the "pago" extra, plus the user and municipio stored in
 * SharedPreference, and shows a payment form fragment chosen by the municipio's payment method
 * string; an unknown method opens ServicioNoDisponibleActivity instead. The fragments call back
 * into the public methods here: listarTarjetas stores Bancard parameters and opens the card list,
 * while each openWebView method starts a payment web activity and closes this one. Task results
 * arrive through TaskCallbacks, where recibirRespuesta maps the error code to a layout state and a
 * dialog, and showLayout turns that state into visible views, rebuilding the fragment for state 1.
 */
package ar.edu.ixterio.semmobile.activity.comprarabono;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import ar.edu.ixterio.semmobile.R_2;
import ar.edu.ixterio.semmobile.activity.BaseEdgeToEdgeActivity;
import ar.edu.ixterio.semmobile.activity.ServicioNoDisponibleActivity;
import ar.edu.ixterio.semmobile.activity.TarjetasBancardActivity;
import ar.edu.ixterio.semmobile.activity.mediosdepago.BancardWebActivity;
import ar.edu.ixterio.semmobile.activity.mediosdepago.EpagoWebActivity;
import ar.edu.ixterio.semmobile.activity.mediosdepago.MacroClickWebActivity;
import ar.edu.ixterio.semmobile.activity.mediosdepago.MercadoPagoWebActivity;
import ar.edu.ixterio.semmobile.activity.mediosdepago.ProvinciaNetWebActivity;
import ar.edu.ixterio.semmobile.data.SharedPreference;
import ar.edu.ixterio.semmobile.fragment.SEMFragmentTask;
import ar.edu.ixterio.semmobile.fragment.abonos.CompraAbonoBancardFragment;
import ar.edu.ixterio.semmobile.fragment.abonos.CompraAbonoEpagoFragment;
import ar.edu.ixterio.semmobile.fragment.abonos.CompraAbonoMacroclickFragment;
import ar.edu.ixterio.semmobile.fragment.abonos.CompraAbonoMpFragment;
import ar.edu.ixterio.semmobile.fragment.abonos.CompraAbonoProvinciaNetFragment;
import ar.edu.ixterio.semmobile.model.E_TipoOperacionBancard;
import ar.edu.ixterio.semmobile.model.Extra;
import ar.edu.ixterio.semmobile.model.Municipio;
import ar.edu.ixterio.semmobile.model.PagoAbono;
import ar.edu.ixterio.semmobile.model.ParametroBancard;
import ar.edu.ixterio.semmobile.model.ParametroEPago;
import ar.edu.ixterio.semmobile.model.ResponseHttp;
import ar.edu.ixterio.semmobile.model.Usuario;
import ar.edu.ixterio.semmobile.tasks.Task;
import ar.edu.ixterio.semmobile.tasks.TaskCallbacks;
import ar.edu.ixterio.semmobile.util.DialogUtils;
import ar.edu.ixterio.semmobile.util.JsonUtils;
import ar.edu.ixterio.semmobile.util.SEMUtil;

import java.util.HashMap;

public class ConfirmarCompraAbonoActivity extends BaseEdgeToEdgeActivity implements TaskCallbacks {

    /**
     * Tag under which the SEMFragmentTask is added, so onCreate finds the existing one after the
     * activity is recreated instead of adding a second.
     */
    private static final String TAG_TASK_FRAGMENT = "comprar_abono_task_fragment";
    Dialog dialog;
    /**
     * Layout state read by showLayout: 0 shows the progress bar, 1 rebuilds the payment fragment,
     * 3 shows the connection error view; it starts at 1.
     */
    private int layout = 1;
    /**
     * Last result stored by setResponse; recibirRespuesta clears it again for every error code
     * except 11 and 951.
     */
    private ResponseHttp response;
    private Municipio municipio;
    private Usuario usuario;
    private PagoAbono pagoAbono;
    private SEMFragmentTask mFormFragment;
    private View mProgressView, mErrorConexionView;
    private String idPago;
    private SharedPreference preference;

    /**
     * Every branch passes the same bundle of municipio, usuario and pagoAbono, creates the
     * fragment through the manager's FragmentFactory by class name, and then replaces the
     * container contents. Calling it again, as retry and layout state 1 do, therefore yields a
     * fresh form. The match is an exact, case-sensitive String switch: "epagos" gives
     * CompraAbonoEpagoFragment, but "Epagos" falls to default.
     */
    private void instanciarFragment() {
        FragmentFactory fragmentFactory = getSupportFragmentManager().getFragmentFactory();
        Bundle bundle = new Bundle();
        bundle.putSerializable("municipio", municipio);
        bundle.putSerializable("usuario", usuario);
        bundle.putSerializable("pagoAbono", pagoAbono);
        switch (municipio.getMetodoPago()) {
            case "mercadopago":
                CompraAbonoMpFragment compraAbonoMPFragment = (CompraAbonoMpFragment)
                        fragmentFactory.instantiate(getClassLoader(), CompraAbonoMpFragment.class.getName());
                compraAbonoMPFragment.setArguments(bundle);
                mostrarFragment(compraAbonoMPFragment);
                break;
            case "bancard":
                CompraAbonoBancardFragment compraAbonoBancardFragment = (CompraAbonoBancardFragment)
                        fragmentFactory.instantiate(getClassLoader(), CompraAbonoBancardFragment.class.getName());
                compraAbonoBancardFragment.setArguments(bundle);
                mostrarFragment(compraAbonoBancardFragment);
                break;
            case "epagos":
                CompraAbonoEpagoFragment compraAbonoEpagoFragment = (CompraAbonoEpagoFragment)
                        fragmentFactory.instantiate(getClassLoader(), CompraAbonoEpagoFragment.class.getName());
                compraAbonoEpagoFragment.setArguments(bundle);
                mostrarFragment(compraAbonoEpagoFragment);
                break;
            case "provincianet":
                CompraAbonoProvinciaNetFragment compraAbonoProvinciaNetFragment = (CompraAbonoProvinciaNetFragment)
                        fragmentFactory.instantiate(getClassLoader(), CompraAbonoProvinciaNetFragment.class.getName());
                compraAbonoProvinciaNetFragment.setArguments(bundle);
                mostrarFragment(compraAbonoProvinciaNetFragment);
                break;
            case "macroclick":
                CompraAbonoMacroclickFragment compraAbonoMacroclickFragment = (CompraAbonoMacroclickFragment)
                        fragmentFactory.instantiate(getClassLoader(), CompraAbonoMacroclickFragment.class.getName());
                compraAbonoMacroclickFragment.setArguments(bundle);
                mostrarFragment(compraAbonoMacroclickFragment);
                break;
            // Any other method string opens the unavailable-service screen on top, without
            // finishing this activity and without adding a fragment.
            default:
                servicioNoDisponible();
                break;
        }
    }

    /**
     * replace, not add, keeps a single form fragment in the container; commit only schedules the
     * transaction, so the fragment appears on a later frame.
     */
    private void mostrarFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R_2.id.comprar_abono_container, fragment);
        fragmentTransaction.commit();
    }

    /**
     * Stores the result first, then chooses what to show from the error code; every branch except
     * session closing (11) also opens an information dialog with the server message.
     */
    private void recibirRespuesta(ResponseHttp responseHttp) {
        setResponse(responseHttp);
        switch (responseHttp.getErrorCode()) {
            // Codes -2, -1 and 7 count as connection errors: the stored response is dropped and
            // state 3 shows the error view, whose retry calls reintentar.
            case -2:
            case -1:
            case 7:
                setResponse(null);
                setLayout(3);
                showLayout();
                showDialog(getString(R_2.string.informacion), responseHttp.getMessageError(), true);
                break;
            // Code 11 hands the message to SEMUtil.cerrarSesion and leaves the layout unchanged.
            case 11:
                SEMUtil.cerrarSesion(this, responseHttp.getMessageError());
                break;
            // Code 951 keeps the stored response, unlike the other cases, and rebuilds the form
            // under the dialog.
            case 951:
                setLayout(1);
                showLayout();
                showDialog(getString(R_2.string.informacion), responseHttp.getMessageError(), true);
                break;
            default:
                setResponse(null);
                setLayout(1);
                showLayout();
                showDialog(getString(R_2.string.informacion), responseHttp.getMessageError(), true);
                break;
        }
    }

    private void servicioNoDisponible() {
        Intent intent = new Intent(this, ServicioNoDisponibleActivity.class);
        startActivity(intent);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * The dialog is kept in a field; abandonarActivity and a fixed false are passed straight to
     * DialogUtils.crearDialogo.
     */
    private void showDialog(String titulo, String mensaje, Boolean abandonarActivity) {
        dialog = DialogUtils.crearDialogo(titulo, mensaje, this, false, abandonarActivity);
        dialog.show();
    }

    /**
     * Both views are hidden first, so at most one is visible afterwards. State 1 shows no view of
     * its own and instead recreates the fragment, and any value other than 0, 1 or 3 leaves both
     * hidden.
     */
    private void showLayout() {
        mProgressView.setVisibility(View.GONE);
        mErrorConexionView.setVisibility(View.GONE);
        switch (getLayout()) {
            case 0: {
                mProgressView.setVisibility(View.VISIBLE);
                break;
            }
            case 1: {
                instanciarFragment();
                break;
            }
            case 3: { // Error de Conexion
                mErrorConexionView.setVisibility(View.VISIBLE);
                break;
            }
        }
    }

    public void buscarAbonos() {
        Intent intent = new Intent(this, BuscarAbonoActivity.class);
        startActivity(intent);
        finish();
    }

    public String getIdPago() {
        return idPago;
    }

    public int getLayout() {
        return layout;
    }

    public Municipio getMunicipio() {
        return municipio;
    }

    public PagoAbono getPagoAbono() {
        return pagoAbono;
    }

    public SharedPreference getPreference() {
        return preference;
    }

    /**
     * The params map is serialized with Gson into the PARAMS_POST_DATA extra. Its "email" entry,
     * or an empty string when the key is absent, is saved with type ABONO in SharedPreference
     * before the card list starts. Unlike the openWebView methods, this activity stays open.
     */
    public void listarTarjetas(HashMap<String, Object> params) {
        Intent intent = new Intent(this, TarjetasBancardActivity.class);
        intent.putExtra("PARAMS_POST_DATA", JsonUtils.gson().toJson(params));
        ParametroBancard bancard = new ParametroBancard();
        bancard.setEmail((params.containsKey("email")? params.get("email").toString() : ""));
        bancard.setTipoOperacion(E_TipoOperacionBancard.ABONO);
        preference.guardarBancard(bancard);
        startActivity(intent);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * Empty override: pressing back does nothing on this screen.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * A cancelled task redraws the current layout state without changing it.
     */
    @Override
    public void onCancelled() {
        showLayout();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Preference data must be loaded before instanciarFragment runs, because the fragment
        // choice reads municipio.getMetodoPago().
        super.onCreate(savedInstanceState);
        setContentView(R_2.layout.activity_confirmar_compra_abono);
        edgeToEdgeCompat(findViewById(R_2.id.container), findViewById(R_2.id.appbarLayout));

        Toolbar toolbar = findViewById(R_2.id.appbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        preference = new SharedPreference(this);
        usuario = preference.getUsuario();
        municipio = preference.getMunicipio();
        FragmentManager fragmentManager = getSupportFragmentManager();
        mFormFragment = (SEMFragmentTask) fragmentManager.findFragmentByTag(TAG_TASK_FRAGMENT);
        if(mFormFragment == null) {
            mFormFragment = new SEMFragmentTask();
            fragmentManager.beginTransaction().add(mFormFragment, TAG_TASK_FRAGMENT).commit();
        }

        mProgressView = findViewById(R_2.id.progress_bar);
        mErrorConexionView = findViewById(R_2.id.error_conexion_layout);

        // The payment arrives as a JSON string and is rebuilt with Gson; without the extra,
        // finish() is requested.
        String datosPago = getIntent().getStringExtra("pago");
        if (datosPago != null) {
            pagoAbono = JsonUtils.gson().fromJson(datosPago, PagoAbono.class);
        } else {
            finish();
        }

        instanciarFragment();
    }

    @Override
    public void onPostExecute(ResponseHttp responseHttp) {
        recibirRespuesta(responseHttp);
    }

    /**
     * Redraws the current state; nothing in this class sets state 0, so the progress bar shows
     * only if layout was set to 0 through setLayout.
     */
    @Override
    public void onPreExecute() {
        showLayout();
    }

    @Override
    public void onProgressUpdate(int percent) {

    }

    /**
     * Starts the Bancard web screen with no extras and closes this activity.
     */
    public void openWebViewBancard() {
        Intent intent = new Intent().setClass(this, BancardWebActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * The e-pago parameters travel through SharedPreference rather than the intent: the stored
     * ParametroEPago gets the operation id, the token and the amount converted by
     * SEMUtil.convertirMontoEpago. It is saved before EpagoWebActivity starts, and this activity
     * then finishes.
     */
    public void openWebViewEcopago(Extra extra) {
        ParametroEPago ePagos = preference.getEPagos();
        ePagos.setNumeroOperacion(extra.getIdOperacion());
        ePagos.setToken(extra.getToken());
        ePagos.setMonto(SEMUtil.convertirMontoEpago(extra.getMonto()));
        preference.guardarEPagos(ePagos);
        Intent intent = new Intent().setClass(this, EpagoWebActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * The payment URL goes in the "url" extra, and finish() removes this screen so the web screen
     * replaces it.
     */
    public void openWebViewMacroclick(String url) {
        Intent intent = new Intent().setClass(this, MacroClickWebActivity.class);
        intent.putExtra("url", url);
        startActivity(intent);
        finish();
    }

    public void openWebViewMercadoPago(String url) {
        Intent intent = new Intent().setClass(this, MercadoPagoWebActivity.class);
        intent.putExtra("url", url);
        startActivity(intent);
        finish();
    }

    public void openWebViewProvinciaNet(String url) {
        Intent intent = new Intent().setClass(this, ProvinciaNetWebActivity.class);
        intent.putExtra("url", url);
        startActivity(intent);
        finish();
    }

    /**
     * The task argument is ignored; a retry simply rebuilds the payment fragment.
     */
    @Override
    public void realizarOperacion(Task task) {
        instanciarFragment();
    }

    /**
     * Click handler for the retry button; passing null is harmless because realizarOperacion does
     * not read its argument.
     */
    public void reintentar(View view) {
        realizarOperacion(null);
    }

    public void setIdPago(String idPago) {
        this.idPago = idPago;
    }

    public void setLayout(int layout) {
        this.layout = layout;
    }

    public void setMunicipio(Municipio municipio) {
        this.municipio = municipio;
    }

    public void setPagoAbono(PagoAbono pagoAbono) {
        this.pagoAbono = pagoAbono;
    }

    public void setPreference(SharedPreference preference) {
        this.preference = preference;
    }

    @Override
    public void setResponse(ResponseHttp responseHttp) {
        response = responseHttp;
    }
}
