/*
 * Draws a map of lines, one for each Balde, colored by the share of its places that are occupied,
 * and reloads it while the screen is visible. Requests go through a headless task fragment: first
 * the color ranges (response code 133), then the Baldes (code 93), whose coordinates become
 * two-point polylines handed to the map fragment. A handler repeats the Balde request about once a
 * minute. The last response and the ranges live in fields, are saved as JSON across recreation and
 * are replayed from onResume and onMapReady, because drawing needs the map. Separately, the
 * my-location layer is enabled and its button turns on camera-following location updates after a
 * settings check.
 */
package ar.edu.ixterio.semmobile.activity;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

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
import ar.edu.ixterio.semmobile.fragment.MapPolylineFragment;
import ar.edu.ixterio.semmobile.fragment.SEMFragmentTask;
import ar.edu.ixterio.semmobile.model.Balde;
import ar.edu.ixterio.semmobile.model.Municipio;
import ar.edu.ixterio.semmobile.model.PorcentajeBalde;
import ar.edu.ixterio.semmobile.model.ResponseHttp;
import ar.edu.ixterio.semmobile.model.ResponseWS;
import ar.edu.ixterio.semmobile.model.Usuario;
import ar.edu.ixterio.semmobile.tasks.TaskCallbacks;
import ar.edu.ixterio.semmobile.util.JsonUtils;
import ar.edu.ixterio.semmobile.util.SEMUtil;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OcupacionCuadrasActivity extends BaseEdgeToEdgeActivity
        implements TaskCallbacks,
        OnMapReadyCallback, GoogleApiClient.OnConnectionFailedListener, GoogleApiClient.ConnectionCallbacks {

    /**
     * Request codes matched in onRequestPermissionsResult and onActivityResult to tell the
     * permission prompt and the location-settings dialog apart from other results.
     */
    private static final int PETICION_PERMISO_LOCALIZACION = 101;
    private static final int PETICION_CONFIG_UBICACION = 201;
    private FusedLocationProviderClient mFusedLocationClient;
    private LocationRequest locRequest;
    private com.google.android.gms.location.LocationCallback mLocationCallback;
    private GoogleApiClient apiClient;
    /**
     * Set true once location settings are satisfied and saved in the instance state; onPause stops
     * the updates without clearing it, so onResume turns them back on.
     */
    private Boolean mRequestingLocationUpdates = false;

    /**
     * Tag used to find the task fragment again after the activity is recreated instead of adding a
     * second one.
     */
    private static final String TAG_TASK_FRAGMENT = "ocupacion_cuadras_fragment";
    private SEMFragmentTask mFormFragment;
    /**
     * Color ranges from the code 133 response; getColorBalde picks a line color from them and
     * falls back to red while this is null.
     */
    private List<PorcentajeBalde> porcentajes;

    /**
     * Created on the thread that builds the activity, the main thread, so the refresh runnables
     * run there.
     */
    private Handler mHandler = new Handler();

    /**
     * Map fragment that receives the polylines and builds the map with them.
     */
    private MapPolylineFragment fragment;

    private View mFormView;
    private View mProgressView;
    private View mErrorConexionView;
    private GoogleMap mMap;

    /**
     * Which view showLayout reveals: 0 progress bar, 1 map container, 3 connection error; any
     * other value hides all three.
     */
    private int layout = 1;
    /**
     * Last response handled by recibirRespuesta, kept so it can be replayed once the map is ready
     * or after recreation; a generic failure clears it.
     */
    private ResponseHttp response;
    private SharedPreference preference;
    private Usuario usuario;
    private Municipio municipio;

    /**
     * Refresh step posted about a minute after each Balde request; it queues getBaldes on the same
     * handler, and getBaldes schedules this runnable again, so the data reloads roughly every
     * minute until onPause removes it.
     */
    private Runnable mUpdateTimeTask = new Runnable() {
        public void run() {
            mHandler.postAtTime(new Runnable() {
                public void run() {
                    getBaldes();
                }
            }, 100);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R_2.layout.activity_ocupacion_cuadras);

        //MANTENER ENCENDIDO
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        Toolbar toolbar = findViewById(R_2.id.appbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        preference = new SharedPreference(this);
        usuario = preference.getUsuario();
        municipio = preference.getMunicipio();

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // Reuses the task fragment restored under the tag; a fresh one is added without a view, in
        // the same transaction as the map fragment.
        mFormFragment = (SEMFragmentTask) fm.findFragmentByTag(TAG_TASK_FRAGMENT);
        if (mFormFragment == null) {
            mFormFragment = new SEMFragmentTask();
            ft.add(mFormFragment, TAG_TASK_FRAGMENT);
        }

        // crear el fragmento del mapa
        if (fragment == null) {
            // The field is null in every new instance, so each onCreate builds a new map fragment
            // and the replace below swaps out whatever the container held; onMapReady arrives
            // later, asynchronously.
            fragment = (MapPolylineFragment) Fragment.instantiate(getApplicationContext(), MapPolylineFragment.class.getName());
            fragment.getMapAsync(this);
        }

        // add the fragments to the manager and commit the changes
        ft.replace(R_2.id.fragment_container, fragment);
        ft.commit();

        // The map container is the view that layout 1 shows.
        mFormView = findViewById(R_2.id.fragment_container);
        mProgressView = findViewById(R_2.id.progress_bar);
        mErrorConexionView = findViewById(R_2.id.error_conexion_layout);

        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);

        //callback que recibe las ubicaciones
        mLocationCallback = new com.google.android.gms.location.LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locResult) {
                // Each fix in the batch moves the camera in turn, so the last one is where the
                // camera is sent last.
                for (Location location : (List<Location>) locResult.getLocations()) {
                    updateUI(location);
                }
            }
        };

        //Construir la Api Client
        apiClient = new GoogleApiClient.Builder(this).enableAutoManage(this, this).addConnectionCallbacks(this).addApi(LocationServices.API).build();

        edgeToEdgeCompat(findViewById(R_2.id.container), findViewById(R_2.id.appbarLayout));
    }

    /**
     * Needs mMap; updates only start from the my-location button, which exists only after the map
     * is ready.
     */
    private void updateUI(Location location) {
        //actualiza la UI con los datos de la localización
        CameraPosition camPosition = new CameraPosition.Builder()
                .target(new LatLng(location.getLatitude(), location.getLongitude()))
                .zoom(15)
                .build();
        mMap.animateCamera(CameraUpdateFactory.newCameraPosition(camPosition));
    }

    private void startLocationUpdates() {
        // Uses locRequest as built by enableLocationUpdates, so that method must have run first;
        // fixes are delivered to mLocationCallback.
        mFusedLocationClient.requestLocationUpdates(locRequest, mLocationCallback, null);
    }

    /**
     * The same callback object stays registered in the field, so updates can be requested again on
     * resume.
     */
    private void disableLocationUpdates() {
        //cancelar la solicitud de ubicación
        mFusedLocationClient.removeLocationUpdates(mLocationCallback);
    }

    /**
     * Builds a high-accuracy request (2 s interval, 1 s fastest) and asks the settings client
     * whether the device meets it. Success starts updates; a resolvable failure opens the system
     * dialog, whose answer returns in onActivityResult; any other failure leaves updates off.
     */
    private void enableLocationUpdates() {

        locRequest = new LocationRequest();
        locRequest.setInterval(2000); //tasa de intervalo de actualización de ubicación en milisegundos
        locRequest.setFastestInterval(1000); //exactitud máxima de la tasa de actualización en milisegundos
        locRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);


        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locRequest);

        Task<LocationSettingsResponse> task = LocationServices.getSettingsClient(this).checkLocationSettings(builder.build());

        task.addOnSuccessListener(this, new OnSuccessListener<LocationSettingsResponse>() {
            @Override
            public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
                // Recorded before starting so onSaveInstanceState and onResume keep the updates
                // going after a pause or recreation.
                mRequestingLocationUpdates = true;
                startLocationUpdates();
            }
        });

        task.addOnFailureListener(this, new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                if (e instanceof ResolvableApiException) {
                    //gps configuración de ubicación no es satisfactoria, ¿intentar mostrar el diálogo?
                    ResolvableApiException resolvable = (ResolvableApiException) e;
                    try {
                        // Muestra el diálogo llamando a startResolutionForResult(),
                        // y verificar el resultado en onActivityResult()
                        resolvable.startResolutionForResult(OcupacionCuadrasActivity.this, PETICION_CONFIG_UBICACION);
                    } catch (IntentSender.SendIntentException sendEx) {
                        // Ignore the error
                    }
                }
            }
        });
    }

    /**
     * The answer arrives in onRequestPermissionsResult under PETICION_PERMISO_LOCALIZACION.
     */
    private void askPermission() {
        ActivityCompat.requestPermissions(this,
                new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}, PETICION_PERMISO_LOCALIZACION);
    }

    private boolean checkPermission() {
        return (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED);
    }

    @Override
    public void onMapReady(GoogleMap map) {
        // A response received or restored before the map existed is replayed here, since drawing
        // needs mMap. onConnected is repeated because it returns early while mMap is null, so
        // whichever of map and client comes last sets up the location layer.
        mMap = map;
        if (getResponse() != null) {
            recibirRespuesta(getResponse());
        }
        if (apiClient != null && apiClient.isConnected()) {
            onConnected(null);
        }
    }

    public void setResponse(ResponseHttp response) {
        this.response = response;
    }

    public ResponseHttp getResponse() {
        return this.response;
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

    public void setUsuario(Usuario usuario) {
        this.usuario = usuario;
    }

    public Usuario getUsuario() {
        return usuario;
    }

    public void setLayout(int layout) {
        this.layout = layout;
    }

    public int getLayout() {
        return this.layout;
    }

    public List<PorcentajeBalde> getPorcentajes() {
        return porcentajes;
    }

    public void setPorcentajes(List<PorcentajeBalde> porcentajes) {
        this.porcentajes = porcentajes;
    }

    /**
     * Stores the response, then dispatches on its code. 7, -2 and -1 drop it and show the error
     * view, 11 ends the session with the server's message, 93 draws the lines, 133 stores the
     * ranges and requests the Baldes. Any other code is only stored and changes no view.
     */
    private void recibirRespuesta(ResponseHttp response) {
        setResponse(response);
        Log.d(OcupacionCuadrasActivity.class.getCanonicalName(), "ERROR CODE -> " + response.getErrorCode());
        switch (response.getErrorCode()) {
            // FAIL GENERICO
            case 7:
            case -2:
            case -1:
                // Cleared so onResume or onMapReady does not replay the failure.
                setResponse(null);
                setLayout(3);
                showLayout();
                break;
            // ERROR DE SESION
            case 11:
                SEMUtil.cerrarSesion(this, response.getMessageError());
                break;
            case 93:
                setLayout(1);
                showLayout();
                // Codes 93 and 133 carry their payload in the ResponseWS extra; a response
                // restored from saved state is always rebuilt as ResponseWS, so the cast holds
                // there too.
                ResponseWS res_93 = (ResponseWS) response;
                List<Balde> listaBaldes = res_93.getExtra().getBaldes();
                List<com.google.android.gms.maps.model.PolylineOptions> listPolylineOptions = new ArrayList<>();
                for (Balde bal : listaBaldes) {
                    // A Balde lacking any of its four coordinates is skipped rather than drawn.
                    if (bal.getInitialStatus().getStartLatitude() != null && bal.getInitialStatus().getStartLongitude() != null
                            && bal.getInitialStatus().getEndLatitude() != null && bal.getInitialStatus().getEndLongitude() != null) {
                        com.google.android.gms.maps.model.PolylineOptions lopt = new com.google.android.gms.maps.model.PolylineOptions();
                        LatLng start = new LatLng(bal.getInitialStatus().getStartLatitude(), bal.getInitialStatus().getStartLongitude());
                        LatLng end = new LatLng(bal.getInitialStatus().getEndLatitude(), bal.getInitialStatus().getEndLongitude());
                        lopt = lopt.add(start, end);
                        lopt.width(5);
                        // The color compares the initial place count with the current number of
                        // empty places.
                        lopt.color(getColorBalde(bal.getInitialStatus().getPlaces(),bal.getCurrentStatus().getEmptyPlaces()));
                        listPolylineOptions.add(lopt);
                    }
                }
                // Hands the whole list to the map fragment each time and has it build the map on
                // mMap.
                fragment.setmLines(listPolylineOptions);
                fragment.armarMapa(mMap);
                break;
            case 133:
                ResponseWS res_133 = (ResponseWS) response;
                // The ranges are stored before the Balde request so the lines from its 93 response
                // can be colored; replaying a stored 133 response also sends a new Balde request.
                this.setPorcentajes(res_133.getExtra().getPorcentajesBalde());
                getBaldes();
                break;
        }
    }

    /**
     * Turns occupancy into a percentage, (places - emptyPlaces) / places * 100; for example, 10
     * places with 4 empty gives 60.0, and zero places counts as 100. The first range whose
     * inclusive bounds contain the value gives the color, so with 0-60 and 60-80 in that order,
     * 60.0 takes the first. No ranges, or no match, gives red.
     */
    private int getColorBalde(Integer places, Integer emptyPlaces) {
        Double val;

        if (places != 0)
            val = (((double)places - emptyPlaces)/places)*100;
        else
            val = 100.0;
        if (this.getPorcentajes() != null) {
            for (PorcentajeBalde pb : this.getPorcentajes()){
                if (val >= pb.getPorcentajeInicio() && val <= pb.getPorcentajeFin()){
                    return Color.parseColor(pb.getColor());
                }
            }
        }
        return Color.parseColor("#FF0000");
    }

    private void showLayout() {
        // Hides all three views first so that one, or none for an unknown value, is left visible.
        mProgressView.setVisibility(View.GONE);
        mFormView.setVisibility(View.GONE);
        mErrorConexionView.setVisibility(View.GONE);
        switch (this.getLayout()) {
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
     * Needs both the map and the client: with no map yet it returns, and onMapReady calls it
     * again. Without the permission it asks, and onRequestPermissionsResult repeats the same setup
     * when it is granted.
     */
    public void onConnected(@Nullable Bundle connectionHint) {
        //habilitar la ubicación de mi actual
        if (mMap == null) {
            return;
        }
        if (checkPermission()) {
            mMap.setMyLocationEnabled(true);
            mMap.setOnMyLocationButtonClickListener(new GoogleMap.OnMyLocationButtonClickListener() {
                @Override
                public boolean onMyLocationButtonClick() {
                    //botón de mi localización presionado
                    if (apiClient != null) {
                        enableLocationUpdates();
                    }
                    //devolver false para mantener el comportamiento por defecto del botón
                    return false;
                }
            });
        } else {
            askPermission();
        }
    }

    @Override
    public void onCancelled() {
        // Re-applies the current layout value without changing it.
        showLayout();
    }

    @Override
    public void onPostExecute(ResponseHttp output) {
        // Every task result goes through recibirRespuesta, which picks the view from its error
        // code.
        recibirRespuesta(output);
    }

    @Override
    public void onPreExecute() {
        // After either request method, which sets layout 0 before starting its task, this shows
        // the progress bar.
        showLayout();
    }

    @Override
    public void onProgressUpdate(int percent) {
    }

    @Override
    public void onConnectionFailed(@NonNull com.google.android.gms.common.ConnectionResult connectionResult) {
    }

    @Override
    public void onConnectionSuspended(int i) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK from the settings dialog starts updates, just like a successful settings
        // check; cancelling leaves them off.
        if (requestCode == PETICION_CONFIG_UBICACION) {
            switch (resultCode) {
                case Activity.RESULT_OK:
                    mRequestingLocationUpdates = true;
                    startLocationUpdates();
                    break;
                case Activity.RESULT_CANCELED:
                    break;
            }
        }
    }

    //MANTENIR ESTADO DE BOOLEAN
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Guardar la respuesta, los porcentajes y el estado de las actualizaciones de ubicación
        if (getResponse() != null) {
            // The response and the ranges are stored as JSON strings with Gson; the flag lets
            // onResume restart location updates after recreation.
            outState.putString("response", JsonUtils.gson().toJson(getResponse()));
        }
        if (getPorcentajes() != null) {
            outState.putString("porcentajes", JsonUtils.gson().toJson(getPorcentajes()));
        }
        outState.putBoolean("mRequestingLocationUpdates", mRequestingLocationUpdates);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onRestoreInstanceState runs before this, so a restored response is replayed here as well
        // as in onMapReady.
        if (getResponse() != null) {
            recibirRespuesta(getResponse());
        }
        // Starts the chain percentages (133), then baldes (93), then the minute refresh. When the
        // task fragment already holds a task, only the minute refresh is restarted.
        if (mFormFragment.getmTask() == null) {
            this.getPorcentajesBaldes();
        } else {
            startUpdateOcupacion();
        }
        //ante el caso de existir una petición de localizaciones actualizada, se vuelve a encender
        if (mRequestingLocationUpdates) {
            enableLocationUpdates();
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            String json = savedInstanceState.getString("response");
            if (json != null) {
                // The response is always rebuilt as ResponseWS, the type recibirRespuesta casts to
                // for codes 93 and 133; the list needs a TypeToken because a generic List type
                // can't be given as a plain class.
                this.setResponse(JsonUtils.gson().fromJson(json, ResponseWS.class));
            }
            String listJson = savedInstanceState.getString("porcentajes");
            if (listJson != null) {
                Type listType = new TypeToken<List<PorcentajeBalde>>() {
                }.getType();
                this.setPorcentajes(JsonUtils.gson().fromJson(listJson, listType));
            }
            mRequestingLocationUpdates = savedInstanceState.getBoolean("mRequestingLocationUpdates");
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PETICION_PERMISO_LOCALIZACION:
                // Mirrors the granted branch of onConnected; if the map isn't ready yet, the
                // onConnected call from onMapReady covers it. A denial or an empty result leaves
                // the location layer off.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (mMap != null) {
                        mMap.setMyLocationEnabled(true);
                        mMap.setOnMyLocationButtonClickListener(new GoogleMap.OnMyLocationButtonClickListener() {
                            @Override
                            public boolean onMyLocationButtonClick() {
                                //botón de mi localización presionado
                                if (apiClient != null) {
                                    enableLocationUpdates();
                                }
                                //devolver false para mantener el comportamiento por defecto del botón
                                return false;
                            }
                        });
                    }
                }
                break;
        }
    }

    public void onLocationChanged(Location current_location) {
        // Moves the camera to the given location, as the location callback does.
        updateUI(current_location);
    }

    private void getBaldes() {
        // Sets layout 0 for the progress bar and starts the Balde task with the user and the
        // municipio's URL. It then reschedules the refresh, so each call, whether manual or timed,
        // pushes the next refresh a minute ahead.
        setLayout(0);
        HashMap<String, Object> params = new HashMap<>();
        params.put("usuario", usuario);
        params.put("urlSem", municipio.getUrlSem());
        mFormFragment.start(ar.edu.ixterio.semmobile.tasks.Task.GET_BALDES, params);
        Log.d(OcupacionCuadrasActivity.class.getCanonicalName(), "start -> " + ar.edu.ixterio.semmobile.tasks.Task.GET_BALDES);
        startUpdateOcupacion();
    }

    /**
     * Unlike getBaldes it schedules no refresh; the Balde request and its timer follow from the
     * 133 response.
     */
    private void getPorcentajesBaldes() {
        setLayout(0);
        HashMap<String, Object> params = new HashMap<>();
        params.put("usuario", usuario);
        params.put("urlSem", municipio.getUrlSem());
        mFormFragment.start(ar.edu.ixterio.semmobile.tasks.Task.GET_PORCENTAJES_BALDE, params);
        Log.d(OcupacionCuadrasActivity.class.getCanonicalName(), "start -> " + ar.edu.ixterio.semmobile.tasks.Task.GET_PORCENTAJES_BALDE);
    }

    private void startUpdateOcupacion(){
        // Removing first keeps at most one refresh pending, so repeated calls restart the minute
        // instead of stacking.
        mHandler.removeCallbacks(mUpdateTimeTask);
        mHandler.postDelayed(mUpdateTimeTask, 60 * 1000);
    }

    private void stopUpdateOcupacion(){
        mHandler.removeCallbacks(mUpdateTimeTask);
    }

    /**
     * Maps a task value to the request that starts it; null or any other value does nothing.
     */
    public void realizarOperacion(ar.edu.ixterio.semmobile.tasks.Task task) {
        if (task != null) {
            switch (task) {
                case GET_BALDES:
                    getBaldes();
                    break;
                case GET_PORCENTAJES_BALDE:
                    this.getPorcentajesBaldes();
                    break;
            }
        }
    }

    /**
     * Takes a View so it can serve as a click handler; it repeats the task the task fragment last
     * held and does nothing if it holds none.
     */
    public void reintentar(View view) {
        if (mFormFragment.getmTask() != null) {
            realizarOperacion(mFormFragment.getmTask());
        }
    }

    @Override
    protected void onPause() {
        // Stops the refresh timer and location updates while hidden; onResume restarts both, and
        // mRequestingLocationUpdates is left unchanged.
        super.onPause();
        stopUpdateOcupacion();
        disableLocationUpdates();
    }
}
