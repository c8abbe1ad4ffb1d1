/*
 * Shows parking sensors on a map around the device's latest location, or the municipality's
 * default point, and lets the user pick one to return to the calling activity. Location settings
 * are checked on resume, and fused updates then deliver fixes. Each fix recenters the camera and
 * starts a coordinate search on the retained task fragment, whose result comes back through
 * onPostExecute into recibirRespuesta. That method dispatches on the error code: it draws markers
 * and fills the bottom-sheet list, or it sets the shared `layout` value that showLayout reads to
 * choose between the map and the connection-error view. Map readiness and API client connection
 * can arrive in either order, so both paths run the my-location setup. A tapped sensor goes
 * through a confirmation dialog and is sent back as JSON before the activity finishes.
 */
package ar.edu.ixterio.semmobile.activity;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

import com.google.android.gms.maps.model.MarkerOptions;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ar.edu.ixterio.semmobile.R;
import ar.edu.ixterio.semmobile.adapter.sensor.SensorAdapter;
import ar.edu.ixterio.semmobile.data.SharedPreference;
import ar.edu.ixterio.semmobile.fragment.MapFragment;
import ar.edu.ixterio.semmobile.fragment.SEMFragmentTask;
import ar.edu.ixterio.semmobile.interfaces.OnSelect;
import ar.edu.ixterio.semmobile.model.Municipio;
import ar.edu.ixterio.semmobile.model.ResponseHttp;
import ar.edu.ixterio.semmobile.model.ResponseWS;
import ar.edu.ixterio.semmobile.model.Sensor;
import ar.edu.ixterio.semmobile.model.Usuario;
import ar.edu.ixterio.semmobile.tasks.TaskCallbacks;
import ar.edu.ixterio.semmobile.util.JsonUtils;
import ar.edu.ixterio.semmobile.util.SEMUtil;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.squareup.picasso.Picasso;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MapaSensoresActivity extends AppCompatActivity implements
        TaskCallbacks,
        OnMapReadyCallback,
        GoogleApiClient.OnConnectionFailedListener,
        GoogleApiClient.ConnectionCallbacks,
        SearchView.OnQueryTextListener,
        OnSelect {

    /**
     * Wraps a MarkerOptions so that it can receive a downloaded bitmap as its icon. Equality and
     * hashing go to the wrapped options, so two wrappers around the same options are treated as
     * the same key.
     */
    public class PicassoMarker {
        MarkerOptions mMarker;

        PicassoMarker(MarkerOptions marker) {
            mMarker = marker;
        }

        @Override
        public boolean equals(Object o) {
            // A null argument fails instanceof and falls to false, so equals never dereferences
            // null.
            if (o instanceof PicassoMarker) {
                MarkerOptions marker = ((PicassoMarker) o).mMarker;

                return mMarker.equals(marker);
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {

            // Matches equals: wrappers that are equal share the options' hash.
            return mMarker.hashCode();
        }

        public void onBitmapFailed(final Exception e, final Drawable errorDrawable) {
            Log.e("MapSensoresActivity", "Picasso onBitmapFailed");
            e.printStackTrace();
        }

        public void onBitmapLoaded(final Bitmap bitmap, final Picasso.LoadedFrom from) {
            // Changes only the options builder, so the new icon shows only on markers built from
            // these options after this call.
            mMarker.icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(bitmap));
        }

        public void onPrepareLoad(final Drawable placeHolderDrawable) {
        }
    }

    private GoogleApiClient apiClient;
    private MapFragment fragment;
    /**
     * Latest fix from the location callback. It stays null until the first fix, and until then
     * searches use the municipality's default coordinates.
     */
    private Location lastLocation;
    /**
     * Screen state read by showLayout: 1 shows the map container, 3 shows the connection-error
     * view, and any other value (0 during a search by code) hides both.
     */
    private int layout = 1;
    private FusedLocationProviderClient mFusedLocationClient;
    private GoogleMap mMap;
    private LinearLayoutManager mLinearLayoutManager;
    private LocationRequest locRequest;
    private com.google.android.gms.location.LocationCallback mLocationCallback;
    private View mProgressView;
    private SensorAdapter mSensorAdapter;
    private RecyclerView mSensorRecyclerView;
    private SEMFragmentTask mTaskFragment;
    private Municipio municipio;
    private SharedPreference preference;
    /**
     * Last server response. It survives recreation as JSON in the saved state and is cleared on
     * the connection-error and default branches of recibirRespuesta.
     */
    private ResponseHttp response;
    private SwitchCompat switchSensoresLibres;
    private Usuario usuario;
    private View mErrorConexionView;
    private View mFormView;

    /**
     * Request code that onRequestPermissionsResult checks to recognise the reply to askPermission.
     */
    private static final int PETICION_PERMISO_LOCALIZACION = 101;
    /**
     * Request code given to the settings resolution dialog and matched in onActivityResult.
     */
    private static final int PETICION_CONFIG_UBICACION = 201;

    /**
     * The task fragment is looked up by this tag in setupMap, so after recreation the existing one
     * is reused instead of a second one being added.
     */
    private static final String TAG_TASK_FRAGMENT = "task_fragment";

    /**
     * Only sensors with both coordinates get a marker, but every sensor goes to the list and the
     * free count. For example, 3 sensors where one has a null latitude give 2 markers and 3 list
     * rows.
     */
    private void addMarkers(final List<Sensor> sensors) {
        List<MarkerOptions> markers = new ArrayList<>();
        for (Sensor sensor : sensors) {
            MarkerOptions marker = createMarker(sensor);

            if (marker != null) {
                markers.add(marker);
            }
        }

        fragment.setmMarkers(markers);
        fragment.armarMapa(mMap);

        updateSensorData(sensors);
    }

    /**
     * Single-result variant for search by code. A sensor without coordinates leaves the marker
     * list empty but is still listed.
     */
    private void addMarkers(final Sensor sensor) {
        List<Sensor> sensors = new ArrayList<>();
        List<MarkerOptions> markers = new ArrayList<>();

        MarkerOptions marker = createMarker(sensor);

        if (marker != null) {
            markers.add(marker);
        }

        fragment.setmMarkers(markers);
        fragment.armarMapa(mMap);

        sensors.add(sensor);

        updateSensorData(sensors);
    }

    private void askPermission() {
        // The user's answer arrives in onRequestPermissionsResult with
        // PETICION_PERMISO_LOCALIZACION.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, PETICION_PERMISO_LOCALIZACION);
    }

    /**
     * Animates to the municipality's default point at zoom 15. If municipio is null the call
     * throws, the exception is only printed and the camera stays where it is.
     */
    private void centrarMapa(final GoogleMap map) {
        try {
            LatLng latLng = new LatLng(municipio.getLatitudMapaPorDefecto(), municipio.getLongitudMapaPorDefecto());

            CameraPosition cameraPosition = new CameraPosition.Builder()
                    .target(latLng)
                    .zoom(15)
                    .build();
            map.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    private boolean checkPermission() {
        return ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Builds the bottom-sheet list (hidden until updateSensorData first fills it), the title that
     * toggles the sheet, and the free-only switch.
     */
    private void configureNestedListView() {

        mSensorRecyclerView = findViewById(R.id.sensoresView);
        mLinearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mSensorAdapter = new SensorAdapter(this, this);

        mSensorRecyclerView.setLayoutManager(mLinearLayoutManager);
        mSensorRecyclerView.setAdapter(mSensorAdapter);
        mSensorRecyclerView.setVisibility(View.GONE);


        NestedScrollView bottomSheet = findViewById(R.id.bottomSheet);
        final BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
        TextView tituloSensoresEM = findViewById(R.id.tituloSensoresEM);

        tituloSensoresEM.setOnClickListener(v ->
        {
            // Only a collapsed sheet expands; any other state, including expanded or mid-drag,
            // collapses.
            if (behavior.getState() == BottomSheetBehavior.STATE_COLLAPSED)
            {
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            } else
            {
                behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        });

        switchSensoresLibres = findViewById(R.id.switch_sensores_libres);
        // Checked before the listener is attached, so this initial state does not start a search.
        switchSensoresLibres.setChecked(true);
        // Each toggle repeats the coordinate search around the current point, with onlyFree equal
        // to the new switch state.
        switchSensoresLibres.setOnCheckedChangeListener(
                (compoundButton, isChecked) ->
                        obtenerSensoresPorCoordenadas(isChecked));
    }

    /**
     * Sends the chosen sensor back as JSON under "jsonSensor" with result code 102, then closes
     * the activity.
     */
    private void confirmSelection(final Sensor sensor) {
        Intent returnIntent = new Intent();

        returnIntent.putExtra("jsonSensor", JsonUtils.gson().toJson(sensor));
        setResult(102, returnIntent);
        finish();
    }

    /**
     * Returns null when either coordinate is null, and callers skip those sensors. Free sensors
     * get the green icon and all others the red one.
     */
    private MarkerOptions createMarker(final Sensor sensor) {

        com.google.android.gms.maps.model.BitmapDescriptor iconGreen;
        com.google.android.gms.maps.model.BitmapDescriptor iconRed;
        MarkerOptions ret = null;

        if (sensor.getLatitud() != null && sensor.getLongitud() != null) {
            iconGreen = com.google.android.gms.maps.model.BitmapDescriptorFactory.fromResource(R.drawable.marker_map_green);
            iconRed = com.google.android.gms.maps.model.BitmapDescriptorFactory.fromResource(R.drawable.marker_map_red);
            ret = new MarkerOptions()
                    .position(new LatLng(sensor.getLatitud(), sensor.getLongitud()))
                    .icon(sensor.isFree() ? iconGreen : iconRed)
                    .title(sensor.getFullAddress());
        }

        return ret;
    }

    /**
     * Builds a new high-accuracy request with a 60 000 ms interval and fastest interval.
     * startLocationUpdates reads locRequest, so this must run first. Called from onResume and from
     * the my-location button.
     */
    private void enableLocationUpdates() {
        locRequest = new LocationRequest();
        locRequest.setInterval(60000);
        locRequest.setFastestInterval(60000);
        locRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        LocationSettingsRequest locationSettingsRequest = new LocationSettingsRequest.Builder()
                .addLocationRequest(locRequest)
                .build();

        Task<LocationSettingsResponse> locationSettingsResponseTask =
                LocationServices.getSettingsClient(this).checkLocationSettings(locationSettingsRequest);

        locationSettingsResponseTask.addOnSuccessListener(MapaSensoresActivity.this, response -> {
            // Settings are adequate; startLocationUpdates still checks the permission before
            // requesting updates.
            startLocationUpdates();
        });

        // Only failures of type ResolvableApiException lead anywhere, and they are given PETICION_CONFIG_UBICACION.
        // onActivityResult starts updates for that code only on RESULT_OK. Any other failure
        // leaves updates stopped.
        locationSettingsResponseTask.addOnFailureListener(MapaSensoresActivity.this, e -> {
            if (e instanceof com.google.android.gms.common.api.ResolvableApiException) {
                com.google.android.gms.common.api.ResolvableApiException apiException = (com.google.android.gms.common.api.ResolvableApiException) e;
                try {
                    apiException.startResolutionForResult(MapaSensoresActivity.this, PETICION_CONFIG_UBICACION);
                } catch (IntentSender.SendIntentException sendIntentException) {
                }
            }
        });
    }

    /**
     * Sets layout 0 so that showLayout, when the task's onPreExecute calls it, hides both the map
     * and the error view. The 1017 branch of recibirRespuesta sets 1 again. Any exception while
     * building or starting the task shows the generic error toast.
     */
    private void getSensorPorCodigo(final String codigo) {
        try {
            this.setLayout(0);
            HashMap<String, Object> param = new HashMap<>();

            param.put("usuario", usuario);
            param.put("urlSem", municipio.getUrlSem());
            param.put("externalSensorId", codigo);

            mTaskFragment.start(ar.edu.ixterio.semmobile.tasks.Task.BUSCAR_SENSOR_POR_CODIGO, param);
            Log.d(MapaSensoresActivity.class.getCanonicalName(), "start -> " + ar.edu.ixterio.semmobile.tasks.Task.BUSCAR_SENSOR_POR_CODIGO);
        } catch (Exception e) {

            e.printStackTrace();
            Toast.makeText(this, getString(R.string.error_inesperado), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Same task call as the search by code, plus latitude, longitude and the free-only flag. It
     * leaves layout untouched, so the map stays visible while loading.
     */
    private void getSensoresPorCoordenadas(final Double latitud, final Double longitud, final Boolean onlyFree) {
        try {
            HashMap<String, Object> param = new HashMap<>();

            param.put("usuario", usuario);
            param.put("urlSem", municipio.getUrlSem());
            param.put("latitud", latitud);
            param.put("longitud", longitud);
            param.put("onlyFree", onlyFree);

            mTaskFragment.start(ar.edu.ixterio.semmobile.tasks.Task.BUSCAR_SENSORES_POR_COORDENADAS, param);
            Log.d(MapaSensoresActivity.class.getCanonicalName(), "start -> " + ar.edu.ixterio.semmobile.tasks.Task.BUSCAR_SENSORES_POR_COORDENADAS);
        } catch (Exception e) {

            e.printStackTrace();
            Toast.makeText(this, getString(R.string.error_inesperado), Toast.LENGTH_LONG).show();
        }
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
     * Shows the progress bar, which recibirRespuesta hides on the 1017, 209/1013, 1014 and default
     * branches. Example: before any fix, lastLocation is null and the municipality's default
     * coordinates are sent.
     */
    private void obtenerSensoresPorCoordenadas(final Boolean onlyFree) {
        try {
            Double latitud;
            Double longitud;

            mProgressView.setVisibility(View.VISIBLE);

            if (lastLocation != null) {
                latitud = lastLocation.getLatitude();
                longitud = lastLocation.getLongitude();
            } else {
                latitud = municipio.getLatitudMapaPorDefecto();
                longitud = municipio.getLongitudMapaPorDefecto();
            }

            getSensoresPorCoordenadas(latitud, longitud, onlyFree);
        } catch (Exception e) {

            e.printStackTrace();
            mProgressView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Other request codes are only passed to super.
        switch (requestCode) {
            case PETICION_CONFIG_UBICACION:
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        startLocationUpdates();
                        break;
                }
                break;
        }
    }

    @Override
    public void onCancelled() {
        // Redraws the views from whatever layout value is current.
        showLayout();
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        if (checkPermission()) {
            // The map is not ready yet; onMapReady calls this method again once it is.
            if (mMap == null) return;
            mMap.setMyLocationEnabled(true);

            // Returning false keeps the map's own centering on the user's position. The listener
            // also restarts updates and searches for free sensors only, whatever the switch shows.
            mMap.setOnMyLocationButtonClickListener(() -> {
                if (apiClient != null) {
                    enableLocationUpdates();
                    obtenerSensoresPorCoordenadas(true);
                }

                return false;
            });
        } else {
            askPermission();
        }
    }

    /**
     * Connection failures are received here and left without any handling.
     */
    @Override
    public void onConnectionFailed(@NonNull com.google.android.gms.common.ConnectionResult connectionResult) {

    }

    /**
     * Suspensions are received and ignored; no reconnection is attempted here.
     */
    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    protected void onCreate(final Bundle savedInstance) {
        super.onCreate(savedInstance);

        // The order matters: the list and switch must exist, and the preferences and views must be
        // read, before setupMap and any search, because those use municipio, usuario and
        // mProgressView.
        setContentView(R.layout.activity_mapa_sensores);
        setSupportActionBar(findViewById(R.id.appbar));

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        configureNestedListView();

        preference = new SharedPreference(this);

        municipio = preference.getMunicipio();

        usuario = preference.getUsuario();

        mProgressView = findViewById(R.id.map_progress_bar);
        mErrorConexionView = findViewById(R.id.error_conexion_layout);
        mFormView = findViewById(R.id.fragment_container);

        setupMap();

        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);

        // Set a callback
        mLocationCallback = new com.google.android.gms.location.LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                // Every fix in a batch updates lastLocation and calls updateUI, so a batch of
                // three fixes starts three searches.
                for (Location location : locationResult.getLocations()) {
                    MapaSensoresActivity.this.lastLocation = location;

                    updateUI(location);
                }
            }
        };

        // enableAutoManage ties connect and disconnect to this activity's lifecycle and reports
        // unresolved failures to onConnectionFailed.
        apiClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(this, this)
                .addConnectionCallbacks(this)
                .addApi(LocationServices.API)
                .build();
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        // The search item starts hidden but is fully wired, so making it visible is enough to
        // enable search by code.
        getMenuInflater().inflate(R.menu.menu_buscar_sensor, menu);
        MenuItem searchItem = menu.findItem(R.id.search_menu_buscar_sensor);
        searchItem.setVisible(false);

        SearchView searchView = (SearchView) searchItem.getActionView();
        searchView.setQueryHint(getString(R.string.buscar_numero_lugar));
        // Asks the keyboard for capital letters when a code is typed.
        searchView.setInputType(InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);

        searchView.setOnQueryTextListener(this);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Errors during disconnect are discarded so that teardown continues.
        try {
            apiClient.disconnect();
        } catch (Exception ignored) {
        }
    }

    /**
     * Recenters and searches like the location callback, but does not store the fix in
     * lastLocation.
     */
    public void onLocationChanged(Location location) {
        updateUI(location);
    }

    @Override
    public void onMapReady(final GoogleMap map) {
        mMap = map;
        // Repeats the location setup when the API client connected before the map was ready.
        if (apiClient != null && apiClient.isConnected() && checkPermission()) {
            onConnected(null);
        }

        // Starts at the municipality's default point; the first location fix moves the camera to
        // the user.
        centrarMapa(map);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Stops updates while the activity is paused; onResume turns them on again through
        // enableLocationUpdates.
        mFusedLocationClient.removeLocationUpdates(mLocationCallback);
    }

    @Override
    public void onPostExecute(ResponseHttp result) {

        // Every finished task result goes through recibirRespuesta.
        recibirRespuesta(result);
    }

    @Override
    public void onPreExecute() {
        // Applies the layout chosen before the task started, for example 0 after a search by code.
        showLayout();
    }

    @Override
    public void onProgressUpdate(int percent) {

    }

    @Override
    public boolean onQueryTextChange(String query) {
        // Typing alone starts no search; only submitting does.
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Searches for the typed code; returning true tells the SearchView the submit was handled.
        getSensorPorCodigo(query);

        return true;
    }

    //Recibe el resultado de la petición de permisos
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only one permission is requested, so only the first grant result is checked. A denial
        // leaves the map without the my-location layer.
        if (requestCode == PETICION_PERMISO_LOCALIZACION
                && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (mMap != null) {
                // Click en centrar mapa
                mMap.setMyLocationEnabled(true);

                // Unlike the listener set in onConnected, this one restarts updates without
                // starting a sensor search.
                mMap.setOnMyLocationButtonClickListener(() -> {
                    if (apiClient != null) {
                        enableLocationUpdates();
                    }

                    return false;
                });
            }
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        if (savedInstanceState != null) {
            String response = savedInstanceState.getString("response");

            if (response != null)
                setResponse(JsonUtils.gson().fromJson(response, ResponseWS.class));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Shows the view that matches the current layout value before location updates start.
        showLayout();

        enableLocationUpdates();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        if (getResponse() != null) {
            // Stored as JSON so that onRestoreInstanceState can rebuild the response.
            outState.putString("response", JsonUtils.gson().toJson(getResponse()));
        }
    }

    private void recibirRespuesta(final ResponseHttp result) {
        // Stores the result before branching; some branches clear it again.
        setResponse(result);

        Log.d(MapaSensoresActivity.class.getCanonicalName(), "ERROR CODE -> " + result.getErrorCode());

        // Example: code 7 clears the response, sets layout 3 and shows the error view, from which
        // reintentar repeats the search.
        switch (result.getErrorCode()) {
            // Errores de conexión: se muestra la pantalla de reintento
            case -2:
            case -1:
            case 7:
                setResponse(null);
                setLayout(3);

                showLayout();
                break;

            case 11:
                // The session is closed with the server's message; layout and the progress bar are
                // left as they are.
                SEMUtil.cerrarSesion(this, result.getMessageError());

                break;

            // Búsqueda de un sensor por código
            case 1017:
                setLayout(1);
                showLayout();

                // The cast assumes a 1017 result is always a ResponseWS. A null sensor means
                // nothing was found, so only a toast is shown.
                Sensor sensor = ((ResponseWS) result).getExtra().getSensor();

                if (sensor != null)
                    addMarkers(sensor);
                else
                    Toast.makeText(this, getString(R.string.sin_datos_busqueda), Toast.LENGTH_LONG).show();

                mProgressView.setVisibility(View.GONE);

                break;

            case 209:
            case 1013:
                setLayout(1);
                showLayout();

                // Both codes carry a sensor list and go through the same marker and list refresh.
                addMarkers(((ResponseWS) result).getExtra().getSensors());
                mProgressView.setVisibility(View.GONE);

                break;

            case 1014:
                // Reports the message in a short toast, keeping the current layout and stored
                // response.
                Log.d(MapaSensoresActivity.class.getCanonicalName(), result.getMessageError());
                Toast.makeText(this, result.getMessageError(), Toast.LENGTH_SHORT).show();

                mProgressView.setVisibility(View.GONE);
                break;

            default:
                // Any unlisted code clears the response, returns to the map view and shows the
                // server's message.
                setResponse(null);
                setLayout(1);

                showLayout();

                Toast.makeText(this, result.getMessageError(), Toast.LENGTH_LONG).show();

                mProgressView.setVisibility(View.GONE);
        }
    }

    @Override
    public void realizarOperacion(ar.edu.ixterio.semmobile.tasks.Task task) {
        // The task argument is not read; a retry is always a coordinate search that uses the
        // switch's current state.
        obtenerSensoresPorCoordenadas(switchSensoresLibres.isChecked());
    }

    public void reintentar(View view) {
        // Does nothing until the task fragment has recorded a task.
        if (mTaskFragment.getmTask() != null) realizarOperacion(mTaskFragment.getmTask());
    }

    @Override
    public void select(Serializable obj) {
        try {
            // A non-Sensor object makes the cast throw, and the catch below then shows the generic
            // error toast.
            showConfirmationDialog((Sensor) obj);
        } catch (Exception e) {

            Toast.makeText(this, getString(R.string.error_inesperado), Toast.LENGTH_LONG).show();
        }
    }

    public void setLayout(int layout) {
        this.layout = layout;
    }

    public void setMunicipio(Municipio municipio) {
        this.municipio = municipio;
    }

    @Override
    public void setResponse(ResponseHttp response) {
        this.response = response;
    }

    public void setUsuario(Usuario usuario) {
        this.usuario = usuario;
    }

    private void setupMap() {
        // Puts the task fragment (if not yet present) and a new map fragment in one transaction.
        // getMapAsync is called before commit, and onMapReady receives the map.
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        mTaskFragment = (SEMFragmentTask) fm.findFragmentByTag(TAG_TASK_FRAGMENT);

        if (mTaskFragment == null) {
            mTaskFragment = new SEMFragmentTask();

            fragmentTransaction.add(mTaskFragment, TAG_TASK_FRAGMENT);
        }

        fragment = (MapFragment) Fragment.instantiate(getApplicationContext(), MapFragment.class.getName());
        fragment.getMapAsync(this);

        // Replaces whatever the container holds, so a recreated activity does not stack map
        // fragments.
        fragmentTransaction.replace(R.id.fragment_container, fragment);
        fragmentTransaction.commit();
    }

    private void showConfirmationDialog(final Sensor sensor) {
        Resources res = getResources();
        MaterialAlertDialogBuilder alertDialogBuilder;
        Dialog alertDialog;

        alertDialogBuilder = new MaterialAlertDialogBuilder(this);
        alertDialogBuilder.setTitle(res.getString(R.string.confirmacion));
        // The message template is filled with the sensor's external device id.
        alertDialogBuilder.setMessage(
                String.format(
                    res.getString(R.string.confirmacion_seleccion),
                    sensor.getExternalDeviceId()));

        // Back and outside touches cannot dismiss the dialog; only Accept or Cancel close it.
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setPositiveButton(res.getString(R.string.aceptar), (dialog, id) -> {
            dialog.cancel();

            // Accepting returns the sensor and closes the activity; cancelling only closes the
            // dialog.
            confirmSelection(sensor);
        });
        alertDialogBuilder.setNegativeButton(
                res.getString(R.string.cancelar),
                (dialog, which) -> dialog.cancel());
        alertDialog = alertDialogBuilder.create();
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    private void showLayout() {
        // Both views are hidden first, so at most one is visible. For example, layout 0 leaves
        // both hidden.
        mFormView.setVisibility(View.GONE);
        mErrorConexionView.setVisibility(View.GONE);
        switch (getLayout()) {
            case 1:
                mFormView.setVisibility(View.VISIBLE);

                break;
            case 3:
                mErrorConexionView.setVisibility(View.VISIBLE);

                break;
        }
    }

    private void startLocationUpdates() {
        // Without location permission no updates are requested, and nothing is reported.
        if (!checkPermission()) return;
        mFusedLocationClient.requestLocationUpdates(locRequest, mLocationCallback, null);
    }

    private void updateSensorData(final List<Sensor> sensors) {
        TextView tituloSensoresEM = findViewById(R.id.tituloSensoresEM);

        // For example, two free sensors give the title "Lugares (2 libres)".
        String titulo = String.format("Lugares (%d libres)", SEMUtil.cantFreeSensors(sensors));
        tituloSensoresEM.setText(titulo);

        mSensorAdapter.addAll(sensors);
        mSensorRecyclerView.setVisibility(View.VISIBLE);
    }

    private void updateUI(Location loc) {
        // Logs each fix as "latitude;longitude".
        Log.d("update location", String.format("%s;%s", loc.getLatitude(), loc.getLongitude()));

        CameraPosition cameraPosition = new CameraPosition.Builder()
                .target(new LatLng(loc.getLatitude(), loc.getLongitude()))
                .zoom(15)
                .build();
        mMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));

        // Every fix, whether from the callback or onLocationChanged, starts a new sensor search
        // around that point.
        obtenerSensoresPorCoordenadas(switchSensoresLibres.isChecked());
    }
}
