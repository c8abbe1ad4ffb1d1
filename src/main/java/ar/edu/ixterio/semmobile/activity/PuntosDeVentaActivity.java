/*
 * Shows a map of points of sale for the stored municipality and user, and can center it on the
 * device's live location. onCreate sets up a retained task fragment, a map fragment, a fused
 * location client and an auto-managed location API client. onResume starts the fetch through the
 * task fragment, and its callbacks lead to recibirRespuesta, which picks the loading, content or
 * error view and turns each shop with coordinates into a marker for the map fragment. The map and
 * the server answer can arrive in either order, so the last response is kept in a field, replayed
 * by onMapReady and onResume, and written to the saved state as JSON. Location updates start only
 * after the settings check passes, stop in onPause and restart in onResume while the requesting
 * flag stays set.
 */
package ar.edu.ixterio.semmobile.activity;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

import com.google.android.gms.maps.model.BitmapDescriptor;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import ar.edu.ixterio.semmobile.R_2;
import ar.edu.ixterio.semmobile.data.SharedPreference;
import ar.edu.ixterio.semmobile.fragment.MapFragment;
import ar.edu.ixterio.semmobile.fragment.SEMFragmentTask;
import ar.edu.ixterio.semmobile.model.Comercio;
import ar.edu.ixterio.semmobile.model.Municipio;
import ar.edu.ixterio.semmobile.model.ResponseHttp;
import ar.edu.ixterio.semmobile.model.ResponseWS;
import ar.edu.ixterio.semmobile.model.Usuario;
import ar.edu.ixterio.semmobile.tasks.TaskCallbacks;
import ar.edu.ixterio.semmobile.util.JsonUtils;
import ar.edu.ixterio.semmobile.util.SEMUtil;
import ar.edu.ixterio.semmobile.utils.SEMConfig;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as the callback target for its own background task, for map readiness and for the location
 * API client, so all of these results come back to methods of this one activity.
 */
public class PuntosDeVentaActivity
        extends BaseEdgeToEdgeActivity
        implements TaskCallbacks,
        OnMapReadyCallback,
        GoogleApiClient.OnConnectionFailedListener,
        GoogleApiClient.ConnectionCallbacks {

    //Cuando se olvida el permiso de acceso a la localizacion
    private static final int PETICION_PERMISO_LOCALIZACION = 101;
    //Cuando hay restricciones en la solicitud de localizacion
    private static final int PETICION_CONFIG_UBICACION = 201;
    /**
     * Tag under which the task fragment is added, so onCreate finds the same retained instance
     * after the activity is recreated instead of adding a second one.
     */
    private static final String TAG_TASK_FRAGMENT = "task_fragment";
    /**
     * Retained fragment that runs the point-of-sale request and reports back through the
     * TaskCallbacks methods below.
     */
    private SEMFragmentTask mTaskFragment;
    /**
     * Null until onMapReady runs; onConnected, the permission result and updateUI all depend on it
     * being set before they touch the map.
     */
    private GoogleMap mMap;
    private FusedLocationProviderClient mFusedLocationClient;
    /**
     * Created once in onCreate and passed to both requestLocationUpdates and
     * removeLocationUpdates, so removing it stops exactly the updates that were requested.
     */
    private com.google.android.gms.location.LocationCallback mLocationCallback;
    /**
     * Built only in enableLocationUpdates; startLocationUpdates, including the call from
     * onActivityResult, needs it to exist already.
     */
    private com.google.android.gms.location.LocationRequest locRequest;
    /**
     * Last task result; onMapReady and onResume replay it, onSaveInstanceState stores it as JSON,
     * and recibirRespuesta clears it on connection errors.
     */
    private ResponseHttp response;
    //View
    private View mProgressView;
    private View mFormView;
    private View mErrorConexionView;
    // 0: cargando, 1: contenido, 3: error de conexion
    private int layout = 1;
    /**
     * Map fragment that receives the marker list and draws it through armarMapa; created in
     * onCreate.
     */
    private MapFragment fragment;
    private SharedPreference preference;
    /**
     * Read from preferences in onCreate; getComercios needs it non-null to read the request URL.
     */
    private Municipio municipio;
    private Usuario usuario;
    private GoogleApiClient apiClient;
    /**
     * True only when the configured municipality id matches one of the two ids checked in
     * onCreate; it decides whether the fixed shop list is added.
     */
    private Boolean esParxin = false;
    /**
     * Set to true when the settings check succeeds or the settings dialog returns OK, and kept in
     * the saved state. The class has no assignment back to false, so once set, every onResume asks
     * for updates again.
     */
    private Boolean mRequestingLocationUpdates = false;

    public PuntosDeVentaActivity() {
    }

    /**
     * Appends a fixed set of shops, each with a name, address text, latitude, longitude and the
     * same logo name, but only when esParxin is true; otherwise the list is left unchanged.
     * Entries are appended with no check against the server list or each other, so repeated names
     * still produce separate markers. The caller passes a copy, so the stored response's own list
     * is not touched.
     */
    private void agregarPdvEstaticos(List<Comercio> lista) {
        if (esParxin) {
            lista.add(new Comercio("COOPERATIVA MBURICAO LTDA.", "Sobre Av. Choferes del Chaco y Dr. Toribio Pacheco", -25.294131891778097, -57.59192071200483, "store.logo.png"));
            lista.add(new Comercio("BANCO PARA LA COMERCIALIZACION Y LA PRODUCCION (BANCOP)", "Sobre Guido Spano", -25.292624721942552, -57.57805223789948, "store.logo.png"));
            lista.add(new Comercio("PRONET SA", "S/ Mariscal Lopez y Charles de Gaulle ", -25.2943435856202, -57.580325682292624, "store.logo.png"));
            lista.add(new Comercio("NETEL SA", "Sobre Santa Teresa", -25.28300819153846, -57.56416782108036, "store.logo.png"));
            lista.add(new Comercio("MAXI CAMBIOS SA", "Charles De Gaulle 1892, Asunción 001412", -25.294478090423475, -57.58101538489831, "store.logo.png"));
            lista.add(new Comercio("INMOBILIARIA DEL ESTE SA", "Humaita 222, Asunción 1244", -25.285164134526607, -57.63682603962292, "store.logo.png"));
            lista.add(new Comercio("BANCO ATLAS SA", "Banco Atlas, Quesada, Asunción 1892", -25.295044384570655, -57.58113176152482, "store.logo.png"));
            lista.add(new Comercio("AYRES SOLUCIONES INMOBILIARIAS SA", "Ayres Inmobiliarias S.A, Virgilio Molas 865, Asunción 001535", -25.28197948675293, -57.594189203656995, "store.logo.png"));
            lista.add(new Comercio("VISION BANCO SAECA", "Shopping Villa Morra Avda. Mcal. López esq. Charles de Gaulle, Roque González", -25.292159487246728, -57.580314636859086, "store.logo.png"));
            lista.add(new Comercio("FARMACIA CATEDRAL.", "Farmacia Catedral Suc. Shopping Mariscal, e/ Tte., Rodolfo Zotti & Dr Juan Eulogio Estigarribia, Asunción", -25.294076683901135, -57.581064360161214, "store.logo.png"));
            lista.add(new Comercio("SOLAR BANCO SAE", "Solar Banco, Charles De Gaulle y, Asunción 001412", -25.29484184424325, -57.580214922232884, "store.logo.png"));
            lista.add(new Comercio("FINANCIERA INTERNACIONAL DE FINANZAS SAECA", "Interfisa Banco, Av. Mariscal López 3750, Asunción 001412", -25.29445196065044, -57.57944135391245, "store.logo.png"));
            lista.add(new Comercio("SUDAMERIS BANK - AGENCIA CENTRA", "Sudameris Bank, Av. Mariscal López y, Asunción 001412", -25.29451252665922, -57.58038327393134, "store.logo.png"));
            lista.add(new Comercio("FARMACENTER MCAL.LÓPEZ", "Farmacenter Mcal. Lopez 1, PC4C+C2V, Av. Mariscal López 3683 casi, Asunción 1411", -25.293857881888524, -57.579971516035855, "store.logo.png"));
            lista.add(new Comercio("EMPEÑOS LA PLATA", "La Plata Empeños 17 - Local San Vicente, Juan Z De San Martin &, Tte. Juan Alcorta, Asunción 2200", -25.30647969630315, -57.619788439166314, "store.logo.png"));
            lista.add(new Comercio("ENVIOS PERSONALES SA", "Máximo Lira, 522, Asunción, Paraguay", -25.286834, -57.587628, "store.logo.png"));
            lista.add(new Comercio("AQUÍ PAGO", "Iturbe 299, entre 25 de mayo y Cerro Cora", -25.28446863923918, -57.632293377523126, "store.logo.png"));
            lista.add(new Comercio("RT cobranzas", "Tte Adolfo Rojas Silva casi Manuel Dominguez", -25.29352254438895, -57.62704538129293, "store.logo.png"));
            lista.add(new Comercio("AQUÍ PAGO", "Juan Andres Gelly esq Alberdi", -25.294120688012168, -57.64465386511154, "store.logo.png"));
            lista.add(new Comercio("CENTRO MEDICO UROLOGICO - CLINICA MEDS", "Felix de Azara casi Pa'i Perez", -25.29122922862127, -57.622259314207966, "store.logo.png"));
            lista.add(new Comercio("RETAIL S.A.", "Felix de Azara entre Peru y Cnel Irrazabal", -25.29227351730952, -57.62107901942721, "store.logo.png"));
            lista.add(new Comercio("BIGGIE EXPRESS S.A", "Mcal. López casi Perú", -25.289143815532807, -57.61911419057641, "store.logo.png"));
            lista.add(new Comercio("COOPERATIVA EX ALUMNOS SAN JOSE LTDA.", "San jose y Jose Berges", -25.286592940343045, -57.61994204069265, "store.logo.png"));
            lista.add(new Comercio("CD Fotocopias", "Mcal Estigarribia casi Paí Perez", -25.289841999440362, -57.621430942472806, "store.logo.png"));
            lista.add(new Comercio("DON DINERO SA", "Don Dinero S.A., Av. Mariscal López 3841 C, Asunción 001411", -25.293305090794483, -57.57842311287833, "store.logo.png"));
            lista.add(new Comercio("INMOBILIARIA DEL ESTE SA", "IDESA - Inmobiliaria del Este S.A., Humaita 222, Asunción 1244", -25.28474644171317, -57.63702600086918, "store.logo.png"));
            lista.add(new Comercio("COMUNICACIONES CELULARES SA", "ADL Comunicaciones SA, M9VV+X88, Asunción 001230", -25.304706414098558, -57.606694434348626, "store.logo.png"));
            lista.add(new Comercio("COOPERATIVA UNIVERSITARIA", "Av. Gral. José de San Martín 343, Asunción 001411", -25.293043564217324, -57.57633394567831, "store.logo.png"));
            lista.add(new Comercio("COOPERATIVA MBURICAO LTDA.", "Dr. Francisco Morra 573, Asunción 001411", -25.29062997980027, -57.576640582991665, "store.logo.png"));
            lista.add(new Comercio("RETAIL SA", "Av. Gral. José de San Martín, Asunción 001410", -25.287609311158487, -57.572216106642415, "store.logo.png"));
            lista.add(new Comercio("VAPC INVERSIONES DE PEDRO LUIS GOMEZ ORTIZ", "Roque Centurión Miranda esquina, Asunción 001529", -25.284885183732385, -57.572183322952895, "store.logo.png"));
            lista.add(new Comercio("FINANCIERA FIC SAECA", "Matriz, Av. España 1450, Asunción 001411", -25.286197054943106, -57.574305486696105, "store.logo.png"));
            lista.add(new Comercio("BIGGIE EXPRESS SA", "España y Washington, España 1076 casi Washington Asunción", -25.286896939317316, -57.61401681312114, "store.logo.png"));
            lista.add(new Comercio("BIGGIE EXPRESS SA", "Biggie Express Lillo Villa Morra, Eusebio Lillo Robles", -25.28738513153437, -57.57947191533249, "store.logo.png"));
            lista.add(new Comercio("ITAU ESPAÑA", "ITAÚ España, P96X+M5W, Av. España &, Av. Brasilia, Asunción", -25.28825052242068, -57.60206383846945, "store.logo.png"));
            lista.add(new Comercio("COOPERATIVA COOMECIPAR LTDA. - SPS", "PC3C+HG7, Cruz del Defensor, Asunción 001412", -25.296068901892433, -57.57861310949756, "store.logo.png"));
            lista.add(new Comercio("FINANCIERA PYO. JAPONESA", "Av. Mariscal López esq, Asunción 001408", -25.29749707836428, -57.57176389475239, "store.logo.png"));
            lista.add(new Comercio("Netel S.A.", "Av. Sta. Teresa esquina, Asunción 001410", -25.284043025716144, -57.56397204837064, "store.logo.png"));
            lista.add(new Comercio("EL NEGRO", "Dr. Emilio Hassler e, San Roque Gonzalez de Santacruz, Asunción 1849", -25.296213180330234, -57.58219172229549, "store.logo.png"));
            lista.add(new Comercio("FARMACENTER SENADOR LARGO", "España y, Senador Huey Pierce Long 1294, Asunción 1411", -25.285694406016525, -57.576711214596045, "store.logo.png"));
            lista.add(new Comercio("FARMACIA CATEDRAL SA", "Lillo casi 2349 e, Nicanor Torales y, Asunción", -25.291924531285755, -57.565399843589695, "store.logo.png"));
            lista.add(new Comercio("EMPENOS LA PLATA", "La Plata Empeños 09 - Local IPS Central, Dr. Andrés Gubetich, Asunción 001534", -25.271287510529195, -57.58429732709419, "store.logo.png"));
            lista.add(new Comercio("FARMACENTER VILLA MORRA", "Farmacenter Villa Morra, Av. República Argentina 415 c, Asunción 1416", -25.298001212507344, -57.5784346268917, "store.logo.png"));
            lista.add(new Comercio("CAMBIOS ALBERDI", "Cambios Alberdi Villa Morra, PC3G+G59, Av. Mariscal López, Asunción 001408", -25.296165856055744, -57.57452262998128, "store.logo.png"));
            lista.add(new Comercio("LA RURAL SA DE SEGUROS", "La Rural S.A. de Seguros, Av. República Argentina 940, Asunción 001413", -25.301886809649876, -57.581349756310495, "store.logo.png"));
            lista.add(new Comercio("FARMACENTER-RCA.ARGENTINA", "Avda. Rca. Argentina e, Alberto De Sousa y, Asunción 1415", -25.303038877967282, -57.581393225179795, "store.logo.png"));
            lista.add(new Comercio("THAIS FOTOCOPIAS", "Alfredo Seiferheld, Asunción 001421", -25.306130639009922, -57.587726299325766, "store.logo.png"));
            lista.add(new Comercio("FARMACENTER CHOFERES", "Farmacenter Choferes 1, Av. Choferes Del Chaco 1908 esq, Asunción 1230", -25.306406656534627, -57.5958471904983, "store.logo.png"));
            lista.add(new Comercio("SOLI FARMA", "Solifarma, 35,001235, Asunción 1229", -25.305309617354233, -57.60972734810102, "store.logo.png"));
            lista.add(new Comercio("FARMACENTER MORQUIO", "Eusebio Ayala, Av. Eusebio Ayala 1329 casi, Asunción 001228", -25.303935753049064, -57.61003992203542, "store.logo.png"));
            lista.add(new Comercio("AQUÍ PAGO", "Iturbe 299, entre 25 de mayo y Cerro Cora", -25.28456768155293, -57.63262599566293, "store.logo.png"));
            lista.add(new Comercio("PIRA PIRE S.A", "Chile 645, Asunción 001101", -25.284177230038058, -57.63662329600465, "store.logo.png"));
            lista.add(new Comercio("CASA ASUNCION", "Chile, Asunción 001101", -25.28613050889376, -57.63804892546374, "store.logo.png"));
            lista.add(new Comercio("NEW PRINT", "PY01 760, Asunción 001101", -25.285686071090954, -57.63683462554389, "store.logo.png"));
            lista.add(new Comercio("FARMACIA SAN VALENTIN", "Mi xada, Humaita 886, Asunción 001012", -25.282792798103394, -57.642374264578145, "store.logo.png"));
            lista.add(new Comercio("COPY SOL", "P9C2+4V5, Guillermo Arias y, Asunción 001010", -25.279765610015033, -57.647828002859995, "store.logo.png"));
            lista.add(new Comercio("MINI MARKET LA PARADA", "Guillermo Arias, Asunción 001010", -25.280270855739847, -57.65065764917257, "store.logo.png"));
            lista.add(new Comercio("MONKEY CELL", "Emilano Paiva, Asunción 001004", -25.286540437244412, -57.65348589419318, "store.logo.png"));
            lista.add(new Comercio("EMYSER S.R.L.", "Estudio Jurídico SALCEDO y Asoc., P86W+FC2, Asunción 001008", -25.288844730465417, -57.65398099557552, "store.logo.png"));
            lista.add(new Comercio("FARMACIA GEMINIS", "Edificio Doris Mobsby, Av. Carlos Antonio López 920, Asunción 001004", -25.28842117695938, -57.65326194161227, "store.logo.png"));
            lista.add(new Comercio("COMERCIAL KAMAMBU", "Bodega Kamambu, P85W+FRC, Asunción 001007", -25.291317518420723, -57.65301182843002, "store.logo.png"));
            lista.add(new Comercio("COOPAGRAF LTDA", "Ayolas, Asunción 001015", -25.2918891703117, -57.64790169782669, "store.logo.png"));
            lista.add(new Comercio("BOUTIQUE KARIPER", "P86X+JG2, París, Asunción 001008", -25.28868625989182, -57.65140066797088, "store.logo.png"));
            lista.add(new Comercio("COPY SOL ALICIA", "Patricios, Asunción 001010", -25.279597631114182, -57.64789873858908, "store.logo.png"));
            lista.add(new Comercio("MAXIFARMA", "Tte. Victor Miranda, Asunción 001010", -25.278790713710283, -57.65210045635253, "store.logo.png"));
            lista.add(new Comercio("COOPERATIVA DEL PODER JUDICIAL", "Testanova, Asunción 001004", -25.287390353319303, -57.65500229161135, "store.logo.png"));
            lista.add(new Comercio("COOPERATIVA TTE FARIÑA", "P89W+H4F, Asunción 001010", -25.281258642870608, -57.65440425196424, "store.logo.png"));
            lista.add(new Comercio("MAXI CAMBIOS MULTIPLAZA", "Maxicambios S.A., Av. Eusebio Ayala 4501, Asunción 001419", -25.31669360874814, -57.5711124279939, "store.logo.png"));
            lista.add(new Comercio("MIAUU COQUETA", "Gobernador Domingo M.De Irala, Asunción 001002", -25.28553163286338, -57.662034168018174, "store.logo.png"));
            lista.add(new Comercio("EL BONSAI", "De La Conquista 1080-1124, Asunción 001004", -25.28619170688388, -57.655724978586655, "store.logo.png"));
            lista.add(new Comercio("SAJONIA STORE", "San Antonio, Asunción", -25.287631281678202, -57.65611963137442, "store.logo.png"));
            lista.add(new Comercio("OMIO", "Testanova 1548-1596, Asunción 001004", -25.28804089865127, -57.654161125561515, "store.logo.png"));
            lista.add(new Comercio("FARMACENTER SAJONIA", "Av. Carlos Antonio López, Asunción 001008", -25.28873826179221, -57.65344997858249, "store.logo.png"));
            lista.add(new Comercio("ENLACE SYSTEM S.R.L.", "Av. Carlos Antonio López 1258-1278, Asunción 001004", -25.28903268775557, -57.65655419030801, "store.logo.png"));
            lista.add(new Comercio("DESPENSA CAIVANO", "Lérida, Asunción 001007", -25.295825234272087, -57.658782343142185, "store.logo.png"));
        }
    }

    /**
     * Asks only for fine location; the answer arrives in onRequestPermissionsResult under
     * PETICION_PERMISO_LOCALIZACION.
     */
    private void askPermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, PETICION_PERMISO_LOCALIZACION);
    }

    /**
     * True only when fine location is granted; having coarse location alone returns false.
     */
    private boolean checkPermission() {
        int permissionCheck = ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION);
        return permissionCheck == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Called from onPause so no fixes reach updateUI while paused; the requesting flag is left as
     * it is so onResume can start updates again.
     */
    private void disableLocationUpdates() {
        mFusedLocationClient.removeLocationUpdates(mLocationCallback);
    }

    /**
     * Builds a new request on each call that asks for an update every 2000 ms and accepts no more
     * than one every 1000 ms. It then asks the settings client whether the device settings satisfy
     * that request. Updates start only on success here, or later in onActivityResult after the
     * resolution dialog.
     */
    private void enableLocationUpdates() {
        locRequest = new com.google.android.gms.location.LocationRequest();
        locRequest.setInterval(2000);
        locRequest.setFastestInterval(1000);
        // Prioridad de alta precision
        locRequest.setPriority(100);

        LocationSettingsRequest.Builder locationSettingsRequestBuilder = new LocationSettingsRequest.Builder().addLocationRequest(locRequest);
        Task<LocationSettingsResponse> task = LocationServices.getSettingsClient(this).checkLocationSettings(locationSettingsRequestBuilder.build());
        task.addOnSuccessListener(this, new OnSuccessListener<LocationSettingsResponse>() {
            @Override
            public void onSuccess(LocationSettingsResponse location) {
                // The flag is set before starting so that onResume and the saved state ask for
                // updates again after a pause or a recreation.
                mRequestingLocationUpdates = true;
                startLocationUpdates();
            }
        });
        task.addOnFailureListener(this, new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                // Only exceptions of type ResolvableApiException are passed to startResolutionForResult(...) with PETICION_CONFIG_UBICACION,
                // and their outcome arrives in onActivityResult. Any other failure leaves updates
                // off and shows nothing.
                if (e instanceof ResolvableApiException) {
                    try {
                        ResolvableApiException resolvableApiException = (ResolvableApiException) e;
                        resolvableApiException.startResolutionForResult(PuntosDeVentaActivity.this, PETICION_CONFIG_UBICACION);
                    } catch (IntentSender.SendIntentException sendEx) {
                        // Ignore the error.
                    }
                }
            }
        });
    }

    /**
     * Sets layout 0 without showing it; the progress view appears only when a task callback calls
     * showLayout. The request gets the stored user object and the municipality's URL.
     */
    private void getComercios() {
        // Layout de carga
        setLayout(0);
        HashMap<String, Object> mapParams = new HashMap<String, Object>();
        mapParams.put("usuario", getUsuario());
        mapParams.put("urlSem", getMunicipio().getUrlSem());
        mTaskFragment.start(ar.edu.ixterio.semmobile.tasks.Task.GET_PUNTOS_DE_VENTA, mapParams);
        Log.d(PuntosDeVentaActivity.class.getCanonicalName(), "start -> " + ar.edu.ixterio.semmobile.tasks.Task.GET_PUNTOS_DE_VENTA);
    }

    /**
     * Stores the result, then acts on its error code. -2, -1 and 7 clear the stored response and
     * show the connection error view. 11 closes the session with the server's message. 22 shows
     * the map and builds the markers. Any other code keeps the response stored and leaves the
     * layout and views as they were.
     */
    private void recibirRespuesta(ResponseHttp result) {
        setResponse(result);
        Log.d(PuntosDeVentaActivity.class.getCanonicalName(), "ERROR CODE -> " + result.getErrorCode());
        switch (result.getErrorCode()) {
            // Errores: se muestra el layout de error de conexion
            case -2:
            case -1:
            case 7:
                // Clearing it stops onResume and onMapReady from replaying the error and keeps
                // onSaveInstanceState from saving it.
                setResponse(null);
                setLayout(3);
                showLayout();
                break;
            // Se cierra la sesion
            case 11:
                SEMUtil.cerrarSesion(this, result.getMessageError());
                break;
            // Respuesta correcta
            case 22:
                setLayout(1);
                showLayout();
                // Assumes that a success result is a ResponseWS. The list is copied because this
                // method runs again on every replay of the stored response; appending the fixed
                // shops to the response's own list would add them once more on each replay and in
                // the saved JSON.
                List<Comercio> comercios = new ArrayList<Comercio>(((ResponseWS) result).getExtra().getComercios());

                // Agrego los puntos de ventas de parxin si corresponde.
                agregarPdvEstaticos(comercios);

                ArrayList<com.google.android.gms.maps.model.MarkerOptions> mMarkers = new ArrayList<com.google.android.gms.maps.model.MarkerOptions>();
                for (Comercio pdv : comercios) {
                    // A shop gets no marker when either coordinate is null or empty. Coordinates
                    // are parsed with Float.valueOf, so a value that is not a number throws
                    // NumberFormatException here. A float keeps about seven significant digits, so
                    // for example -25.294131891778097 is placed at about -25.294132.
                    if (pdv.getLatitud() != null && pdv.getLongitud() != null
                            && !pdv.getLatitud().isEmpty() && !pdv.getLongitud().isEmpty()) {
                        // Defaults to the fixed icon. Only an explicit Boolean true for mobile
                        // picks the mobile icon; null counts as fixed.
                        int icon = R_2.drawable.ic_pdv_fijo;
                        if (pdv.getMobile() != null && pdv.getMobile())
                            icon = R_2.drawable.ic_pdv_ambulante;
                        BitmapDescriptor bitmapDescriptor = com.google.android.gms.maps.model.BitmapDescriptorFactory.fromResource(icon);
                        com.google.android.gms.maps.model.MarkerOptions marker = new com.google.android.gms.maps.model.MarkerOptions()
                                .position(new LatLng(Float.valueOf(pdv.getLatitud()), Float.valueOf(pdv.getLongitud())))
                                .icon(bitmapDescriptor)
                                .title(pdv.toString());
                        mMarkers.add(marker);
                    }
                }
                // Hands the markers to the map fragment, which draws them on mMap. mMap is still
                // null if the map is not ready, but onMapReady replays the stored response so the
                // markers are drawn once the map exists.
                fragment.setmMarkers(mMarkers);
                fragment.armarMapa(mMap);
                break;
        }
    }

    /**
     * Hides all three views, then shows the one for the current layout: 0 the progress bar, 1 the
     * fragment container, 3 the connection error. Any other value leaves all three hidden.
     */
    private void showLayout() {
        mProgressView.setVisibility(View.GONE);
        mFormView.setVisibility(View.GONE);
        mErrorConexionView.setVisibility(View.GONE);
        switch (getLayout()) {
            case 0:
                mProgressView.setVisibility(View.VISIBLE);
                break;
            case 1:
                mFormView.setVisibility(View.VISIBLE);
                break;
            case 3:
                mErrorConexionView.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Needs locRequest from an earlier enableLocationUpdates call; fixes arrive in
     * mLocationCallback.
     */
    private void startLocationUpdates() {
        mFusedLocationClient.requestLocationUpdates(locRequest, mLocationCallback, null);
    }

    /**
     * Moves the camera to the fix at zoom 15 with an animation, so each new fix recenters the map
     * even if the user has panned away.
     */
    private void updateUI(Location loc) {
        CameraPosition cameraPosition = new CameraPosition.Builder()
                .target(new LatLng(loc.getLatitude(), loc.getLongitude()))
                .zoom(15).build();
        mMap.animateCamera(com.google.android.gms.maps.CameraUpdateFactory.newCameraPosition(cameraPosition));
    }

    public int getLayout() {
        return layout;
    }

    public Municipio getMunicipio() {
        return municipio;
    }

    public ResponseHttp getResponse() {
        return response;
    }

    public Usuario getUsuario() {
        return usuario;
    }


    /**
     * Handles only the settings-resolution request. On RESULT_OK it starts updates with the
     * locRequest built by the enableLocationUpdates call that opened the dialog. Any other result
     * leaves updates off and the flag as it was.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case PETICION_CONFIG_UBICACION:
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        mRequestingLocationUpdates = true;
                        startLocationUpdates(); //Se encendió, ya podemos mostrarlo
                        break;
                }
                break;
        }
    }

    /**
     * Shows the current layout again without changing it, so a value of 0 set by getComercios
     * keeps the progress bar visible.
     */
    @Override
    public void onCancelled() {
        showLayout();
    }

    /**
     * Runs when the API client connects, and again from onMapReady if the client was already
     * connected, so the my-location setup happens on whichever of the two comes last; an earlier
     * call with no map just returns. Without the permission it asks for it, and the grant path in
     * onRequestPermissionsResult repeats the same setup.
     */
    @Override
    public void onConnected(@Nullable Bundle bundle) {
        if (mMap == null)
            return;
        if (checkPermission()) {
            mMap.setMyLocationEnabled(true);
            // Tapping the my-location button starts the settings check and the updates. Returning
            // false lets the map also perform its own default action for the button.
            mMap.setOnMyLocationButtonClickListener(new GoogleMap.OnMyLocationButtonClickListener() {
                @Override
                public boolean onMyLocationButtonClick() {
                    if (apiClient != null)
                        enableLocationUpdates();
                    return false;
                }
            });
        } else {
            // Si no esta el permiso lo pedimos.
            askPermission();
        }
    }

    /**
     * No action; if the client never connects, onConnected never runs and the my-location layer
     * stays off.
     */
    @Override
    public void onConnectionFailed(@NonNull com.google.android.gms.common.ConnectionResult connectionResult) {

    }

    @Override
    public void onConnectionSuspended(int cause) {

    }

    /**
     * Order here: the layout and toolbar, the stored municipality and user, the three views that
     * showLayout switches, one transaction for both fragments, the location client and callback,
     * the API client, then the esParxin check. All of it runs before onResume starts the first
     * fetch.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R_2.layout.activity_puntos_de_venta);
        Toolbar myToolbar = (Toolbar) findViewById(R_2.id.appbar);
        setSupportActionBar(myToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // The municipality and user are read once here; getComercios sends them with every
        // request.
        preference = new SharedPreference(this);
        municipio = preference.getMunicipio();
        usuario = preference.getUsuario();

        mProgressView = findViewById(R_2.id.progress_bar);
        mErrorConexionView = findViewById(R_2.id.error_conexion_layout);
        mFormView = findViewById(R_2.id.fragment_container);

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        // find the retained fragment on activity restarts
        mTaskFragment = (SEMFragmentTask) fm.findFragmentByTag(TAG_TASK_FRAGMENT);

        // create the fragment and data the first time
        if (mTaskFragment == null) {
            // add the fragment
            mTaskFragment = new SEMFragmentTask();
            ft.add(mTaskFragment, TAG_TASK_FRAGMENT);
        }

        // In a new activity instance the field is always null, so a new map fragment is created
        // and put into the container each time the activity is created. getMapAsync registers this
        // activity for onMapReady.
        if (fragment == null) {
            fragment = (MapFragment) Fragment.instantiate(getApplicationContext(), MapFragment.class.getName());
            fragment.getMapAsync(this);
        }
        // The task fragment add and the map replace go through one commit.
        ft.replace(R_2.id.fragment_container, fragment);
        ft.commit();

        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        mLocationCallback = new com.google.android.gms.location.LocationCallback() {
            @Override
            public void onLocationResult(com.google.android.gms.location.LocationResult locationResult) {
                // Each fix in the batch recenters the map, so with several fixes the camera ends
                // on the last one.
                for (Location location : (List<Location>) locationResult.getLocations()) {
                    // Update UI with location data
                    updateUI(location);
                }
            }
        };

        // enableAutoManage ties connecting and disconnecting to this activity's lifecycle and
        // reports failures to this activity; a successful connection calls onConnected.
        apiClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(this, this)
                .addConnectionCallbacks(this)
                .addApi(LocationServices.API)
                .build();

        // Turns esParxin on when the configured municipality id equals either value. This runs
        // before onResume, so the first handling of a response already sees the final value.
        if (SEMConfig.ID_MUNI.equals(77L)
                || SEMConfig.ID_MUNI.equals(78L)) {
            esParxin = true;
        }

        edgeToEdgeCompat(findViewById(R_2.id.container), findViewById(R_2.id.appbarLayout));
    }

    /**
     * Recenters the map on the given location, the same as each fix delivered through
     * mLocationCallback.
     */
    public void onLocationChanged(Location location) {
        // Actualizo la posicion del usuario.
        updateUI(location);
    }

    /**
     * Stores the map, then replays the work that was waiting for it. The stored response is
     * handled again so armarMapa gets a non-null map, and the my-location setup runs if the client
     * connected before the map was ready.
     */
    @Override
    public void onMapReady(GoogleMap map) {
        mMap = map;
        if (getResponse() != null)
            recibirRespuesta(getResponse());
        if (apiClient != null && apiClient.isConnected())
            onConnected(null);
    }

    /**
     * Stops updates while the activity is not in the foreground; the flag is kept so onResume
     * restarts them.
     */
    @Override
    protected void onPause() {
        super.onPause();
        disableLocationUpdates();
    }

    /**
     * A fresh task result goes through the same path as a replayed one.
     */
    @Override
    public void onPostExecute(ResponseHttp result) {
        recibirRespuesta(result);
    }

    /**
     * Shows whatever layout was set before the task started; after getComercios that is 0, the
     * progress bar.
     */
    @Override
    public void onPreExecute() {
        showLayout();
    }

    @Override
    public void onProgressUpdate(int percent) {

    }

    /**
     * The results array is empty when the request is cancelled, so the length check prevents an
     * index error; only the first entry is checked because only one permission is asked for. If
     * the map is not ready yet, the layer is enabled later when onMapReady calls onConnected and
     * the permission check passes.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Si la peticion es cancelada el vector viene vacio.
        switch (requestCode) {
            case PETICION_PERMISO_LOCALIZACION:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (mMap != null) {
                        mMap.setMyLocationEnabled(true);
                        mMap.setOnMyLocationButtonClickListener(new GoogleMap.OnMyLocationButtonClickListener() {
                            @Override
                            public boolean onMyLocationButtonClick() {
                                if (apiClient != null)
                                    enableLocationUpdates();
                                return false;
                            }
                        });
                    }
                }
                break;
        }
    }

    /**
     * Restores the response from JSON as a ResponseWS, the type recibirRespuesta casts a success
     * result to, and restores the requesting flag. This runs before onResume, which then replays
     * the restored response.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            String response = savedInstanceState.getString("response");
            if (response != null)
                setResponse(JsonUtils.gson().fromJson(response, ResponseWS.class));
            mRequestingLocationUpdates = savedInstanceState.getBoolean("mRequestingLocationUpdates");
        }
    }

    /**
     * Order: show the current layout, replay any stored response, start a fetch when the task
     * fragment holds no task, then turn updates back on if the flag is set. A fetch still starts
     * whenever getmTask() returns null, even right after a stored response was replayed.
     */
    @Override
    protected void onResume() {
        super.onResume();
        showLayout();
        if (getResponse() != null)
            recibirRespuesta(getResponse());
        if (mTaskFragment.getmTask() == null) {
            getComercios();
        }
        if (mRequestingLocationUpdates)
            enableLocationUpdates();
    }

    /**
     * Saves the response as JSON only when one is stored, and always saves the requesting flag.
     */
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        if (getResponse() != null)
            savedInstanceState.putString("response", JsonUtils.gson().toJson(getResponse()));
        savedInstanceState.putBoolean("mRequestingLocationUpdates", mRequestingLocationUpdates);
    }

    /**
     * Ignores the task passed in and always runs the point-of-sale fetch again.
     */
    @Override
    public void realizarOperacion(ar.edu.ixterio.semmobile.tasks.Task task) {
        getComercios();
    }

    /**
     * Retry handler: it fetches again only when the task fragment still holds a task, and does
     * nothing otherwise.
     */
    public void reintentar(View view) {
        if (mTaskFragment.getmTask() != null)
            realizarOperacion(mTaskFragment.getmTask());
    }

    /**
     * showLayout understands 0, 1 and 3; setting a value does not change the views until
     * showLayout runs.
     */
    public void setLayout(int layout) {
        this.layout = layout;
    }

    public void setMunicipio(Municipio muni) {
        this.municipio = muni;
    }

    /**
     * Implements the TaskCallbacks setter; recibirRespuesta also calls it to store or clear the
     * result.
     */
    @Override
    public void setResponse(ResponseHttp response) {
        this.response = response;
    }

    public void setUsuario(Usuario usuario) {
        this.usuario = usuario;
    }

    /**
     * Wraps a MarkerOptions in callbacks shaped like Picasso's bitmap target callbacks. Equality
     * and hash code go to the wrapped options, so two wrappers around equal options count as one
     * key in sets and maps.
     */
    public class PicassoMarker {
        com.google.android.gms.maps.model.MarkerOptions mMarker;

        PicassoMarker(com.google.android.gms.maps.model.MarkerOptions marker) {
            mMarker = marker;
        }

        @Override
        public boolean equals(Object o) {
            if (o instanceof PicassoMarker) {
                com.google.android.gms.maps.model.MarkerOptions marker = ((PicassoMarker) o).mMarker;
                return mMarker.equals(marker);
            } else {
                return false;
            }
        }

        /**
         * Only logs and prints the stack trace; the wrapped options keep whatever icon they had.
         */
        public void onBitmapFailed(Exception e, Drawable errorDrawable) {
            Log.e("MapSensoresActivity", "Picasso onBitmapFailed");
            e.printStackTrace();
        }

        /**
         * Sets the loaded bitmap as the icon of the wrapped options, which applies to markers
         * built from these options after this call.
         */
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
            mMarker.icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(bitmap));
        }

        /**
         * No placeholder is set while loading.
         */
        public void onPrepareLoad(Drawable placeHolderDrawable) {
        }

        @Override
        public int hashCode() {
            return mMarker.hashCode();
        }

    }

}
