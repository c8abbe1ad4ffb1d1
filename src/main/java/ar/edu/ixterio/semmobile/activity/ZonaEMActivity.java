/*
 * Shows a map screen that fetches zone polygons, draws them, lists each zone as a tappable card,
 * and can move the camera to follow the device location. onCreate attaches a headless task
 * fragment and the map fragment, builds the location callback and an auto-managed API client.
 * onResume starts the GET_POLIGONOS task, and results come back through the TaskCallbacks methods
 * into recibirRespuesta. The map and the response can arrive in either order, so onMapReady
 * replays both the connection setup and any cached response. The cached response and the
 * location-updates flag are written to the instance state bundle and read back on recreation.
 */
package ar.edu.ixterio.semmobile.activity;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

import com.google.android.gms.maps.model.PolygonOptions;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import ar.edu.ixterio.semmobile.R;
import ar.edu.ixterio.semmobile.data.SharedPreference;
import ar.edu.ixterio.semmobile.fragment.MapPolygonFragment;
import ar.edu.ixterio.semmobile.fragment.SEMFragmentTask;
import ar.edu.ixterio.semmobile.model.Municipio;
import ar.edu.ixterio.semmobile.model.ResponseHttp;
import ar.edu.ixterio.semmobile.model.ResponseWS;
import ar.edu.ixterio.semmobile.model.Segmento;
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
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the map, API client and task callback interfaces, so one object receives map
 * readiness, connection events and task results and shares the fields below between them.
 */
public class ZonaEMActivity extends BaseEdgeToEdgeActivity implements TaskCallbacks, OnMapReadyCallback, GoogleApiClient.OnConnectionFailedListener, GoogleApiClient.ConnectionCallbacks {

	/**
	 * Request code matched in onRequestPermissionsResult for the fine location permission prompt.
	 */
	private static final int PETICION_PERMISO_LOCALIZACION = 101;
	/**
	 * Request code matched in onActivityResult after the location settings resolution dialog.
	 */
	private static final int PETICION_CONFIG_UBICACION = 201;

	/**
	 * Null until onMapReady; the camera and polygon drawing code relies on it being set by then.
	 */
	private GoogleMap mMap;
	private SharedPreference preference;
	private Usuario usuario;
	private Municipio municipio;
	/**
	 * Becomes true once location settings are confirmed; saved in the instance state and checked
	 * in onResume to restart updates.
	 */
	private Boolean mRequestingLocationUpdates = false;

	private FusedLocationProviderClient mFusedLocationClient;
	private GoogleApiClient apiClient;
	private LocationCallback mLocationCallback;
	private LocationRequest locRequest;

	// VIEWS
	private View mProgressView;
	private View mFormView, mErrorConexionView;
	private LinearLayout listView;

	/**
	 * Last response received, kept so it can be serialized on save and replayed in onMapReady; set
	 * to null on codes -2, -1 and 7.
	 */
	private ResponseHttp response;
	private static final String TAG_TASK_FRAGMENT = "zona_em_fragment";
	/**
	 * Task fragment found or added under TAG_TASK_FRAGMENT; it runs the polygon request and
	 * exposes its current task through getmTask.
	 */
	private SEMFragmentTask mFormFragment;
	private MapPolygonFragment fragment;
	/**
	 * Screen state read by showLayout: 0 progress, 1 content, 3 connection error; starts at 1.
	 */
	private int layout = 1;

	@Override
	public void onConnected(@Nullable Bundle bundle) {

		// With fine location granted and the map ready, turns on the my-location layer; without
		// the permission it prompts instead. If the map is not ready yet, onMapReady calls this
		// again.
		if (checkPermission()) {
			if (mMap != null) {
				mMap.setMyLocationEnabled(true);
				mMap.setOnMyLocationButtonClickListener(new GoogleMap.OnMyLocationButtonClickListener() {
					@Override
					public boolean onMyLocationButtonClick() {
						if (apiClient != null) {
							enableLocationUpdates();
						}
						// Returning false lets the map still run its default behaviour of
						// centering on the user after updates are requested.
						return false;
					}
				});
			}
		} else {
			askPermission();
		}

	}

	@Override
	public void onConnectionSuspended(int i) {

	}

	@Override
	public void onConnectionFailed(@NonNull com.google.android.gms.common.ConnectionResult connectionResult) {

	}

	/**
	 * True only when ACCESS_FINE_LOCATION is granted; coarse location alone gives false.
	 */
	private boolean checkPermission() {
		int permissionState = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
		return permissionState == PackageManager.PERMISSION_GRANTED;
	}

	private void askPermission() {
		ActivityCompat.requestPermissions(this, new String[]{
				Manifest.permission.ACCESS_FINE_LOCATION}, PETICION_PERMISO_LOCALIZACION);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);

		switch (requestCode) {
			case PETICION_PERMISO_LOCALIZACION:
				// Repeats onConnected's map setup once the user grants; a denial or an empty
				// result, as from a cancelled prompt, leaves the layer off.
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					if (mMap != null) {
						mMap.setMyLocationEnabled(true);
						mMap.setOnMyLocationButtonClickListener(new GoogleMap.OnMyLocationButtonClickListener() {
							@Override
							public boolean onMyLocationButtonClick() {
								if (apiClient != null) {
									enableLocationUpdates();
								}
								return false;
							}
						});
					}
				}
				break;
		}
	}

	private void startLocationUpdates() {
		// A null Looper makes the callback run on the calling thread's looper. Needs locRequest
		// already built by enableLocationUpdates.
		mFusedLocationClient.requestLocationUpdates(locRequest,
				mLocationCallback,
				null /* Looper */);
	}

	private void disableLocationUpdates() {
		// Called from onPause so the camera is not moved in the background; onResume restarts
		// updates when the flag is set.
		mFusedLocationClient.removeLocationUpdates(mLocationCallback);
	}

	private void enableLocationUpdates() {
		// Builds a request for fixes every 2000 ms, accepting them as often as every 1000 ms, then
		// asks the settings client whether the device settings satisfy it before starting.
		locRequest = new LocationRequest();
		locRequest.setInterval(2000);
		locRequest.setFastestInterval(1000);
		locRequest.setPriority(100);

		LocationSettingsRequest locSettingsRequest =
				new LocationSettingsRequest.Builder()
						.addLocationRequest(locRequest)
						.build();

		Task<LocationSettingsResponse> task = LocationServices.getSettingsClient(this).checkLocationSettings(locSettingsRequest);

		task.addOnSuccessListener(this, new OnSuccessListener<LocationSettingsResponse>() {
			@Override
			public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
				// Marks updates active so they resume after onPause and survive recreation.
				mRequestingLocationUpdates = true;
				startLocationUpdates();
			}
		});

		task.addOnFailureListener(this, new OnFailureListener() {
			@Override
			public void onFailure(@NonNull Exception e) {
				// Only resolvable failures open the system dialog, whose answer arrives in
				// onActivityResult; other failures leave updates off.
				if (e instanceof ResolvableApiException) {
					ResolvableApiException resolvable = (ResolvableApiException) e;
					try {
						resolvable.startResolutionForResult(ZonaEMActivity.this, PETICION_CONFIG_UBICACION);
					} catch (IntentSender.SendIntentException sendEx) {
						// Ignore the error.
					}
				}
			}
		});
	}

	public void onLocationChanged(Location location) {
		// Moves the camera exactly as the location callback does.
		updateUI(location);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		switch (requestCode) {
			case (PETICION_CONFIG_UBICACION):
				// The user accepted the settings change, so updates start with the locRequest
				// built before the dialog.
				if (resultCode == Activity.RESULT_OK) {
					mRequestingLocationUpdates = true;
					startLocationUpdates();
				}
				break;
		}
	}

	private void updateUI(Location location) {
		// Centres the camera on the fix at zoom 15 with animation; mMap must be non-null.
		CameraPosition cameraPosition = new CameraPosition.Builder()
				.target(new LatLng(location.getLatitude(), location.getLongitude())).zoom(15).build();

		mMap.animateCamera(
				CameraUpdateFactory.newCameraPosition(cameraPosition));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zona_em);

		Toolbar toolbar = findViewById(R.id.appbar);

		setSupportActionBar(toolbar);

		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		}

		preference = new SharedPreference(this);

		usuario = preference.getUsuario();
		municipio = preference.getMunicipio();

		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

		// Looking up by tag reuses a task fragment the FragmentManager restored after recreation,
		// so its task state carries over; a new one is added only when none exists.
		mFormFragment = (SEMFragmentTask) fragmentManager.findFragmentByTag(TAG_TASK_FRAGMENT);
		if (mFormFragment == null) {
			mFormFragment = new SEMFragmentTask();
			fragmentTransaction.add(mFormFragment, TAG_TASK_FRAGMENT);
		}

		if (fragment == null) {
			fragment = (MapPolygonFragment) MapPolygonFragment.instantiate(getApplicationContext(), MapPolygonFragment.class.getName());
			// The map loads asynchronously; onMapReady runs later, possibly after the API client
			// has already connected.
			fragment.getMapAsync(this);
		}
		fragmentTransaction.replace(R.id.fragment_container, fragment);

		fragmentTransaction.commit();

		mProgressView = findViewById(R.id.progress_bar);
		mErrorConexionView = findViewById(R.id.error_conexion_layout);
		mFormView = findViewById(R.id.contenido);
		listView = findViewById(R.id.zonas);

		// Bottom Sheet
		final NestedScrollView nestedScrollView = findViewById(R.id.bottomSheet);
		// Tapping the title toggles the sheet: collapsed goes to expanded, any other state goes to
		// collapsed.
		final BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(nestedScrollView);

		TextView tituloZonaEM = findViewById(R.id.tituloZonaEM);
		tituloZonaEM.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
					bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
				} else {
					bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
				}
			}
		});

		// Google API Client
		mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);

		mLocationCallback = new LocationCallback() {
			@Override
			public void onLocationResult(LocationResult locationResult) {
				// Each location in a batch animates the camera in turn, so the camera ends on the
				// last one.
				for (Location location : locationResult.getLocations()) {
					updateUI(location);
				}
			}
		};

		// enableAutoManage connects and disconnects the client with the activity's start and stop
		// and reports failures to onConnectionFailed; onConnected then drives the map's location
		// setup.
		apiClient = new GoogleApiClient.Builder(this)
				.enableAutoManage(this, this)
				.addConnectionCallbacks(this)
				.addApi(LocationServices.API)
				.build();

		edgeToEdgeCompat(findViewById(R.id.container), findViewById(R.id.appbarLayout));

	}

	@Override
	public void onMapReady(GoogleMap googleMap) {

		mMap = googleMap;

		// Repeats the location setup when the API client connected before the map was ready.
		if (apiClient != null && apiClient.isConnected() && checkPermission()) {
			onConnected(null);
		}

		// Replays a response that arrived or was restored before the map existed, so polygons and
		// cards get drawn.
		if (getResponse() != null) {
			ZonaEMActivity.this.recibirRespuesta(getResponse());
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		disableLocationUpdates();
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		// Runs after onCreate and before onResume; restores the saved response as ResponseWS, the
		// type recibirRespuesta and seleccionarZona cast to, and the flag, which is false when the
		// key is absent.
		super.onRestoreInstanceState(savedInstanceState);

		if (savedInstanceState != null) {
			String json = savedInstanceState.getString("response");
			if (json != null) {
				setResponse(JsonUtils.gson().fromJson(json, ResponseWS.class));
			}
			mRequestingLocationUpdates = savedInstanceState.getBoolean("mRequestingLocationUpdates");
		}

	}

	@Override
	protected void onResume() {
		super.onResume();

		// Shows whichever view the current layout value selects, the content view by default.
		showLayout();
		// Requests polygons only while the task fragment's getmTask() is null; otherwise the
		// existing task is left alone.
		if (mFormFragment.getmTask() == null) {
			getPoligonos();
		}

		if (mRequestingLocationUpdates) {
			enableLocationUpdates();
		}
	}

	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {
		super.onSaveInstanceState(savedInstanceState);
		if (getResponse() != null) {
			// Stored as JSON through the shared Gson instance; onRestoreInstanceState reads it
			// back.
			savedInstanceState.putString("response", JsonUtils.gson().toJson(getResponse()));
		}
		savedInstanceState.putBoolean("mRequestingLocationUpdates", mRequestingLocationUpdates);
	}

	public void onPostExecute(ResponseHttp response) {
		// Task results go straight to recibirRespuesta; onPreExecute and onCancelled only refresh
		// the visible view.
		recibirRespuesta(response);
	}

	public void onPreExecute() {
		showLayout();
	}

	public void onProgressUpdate(int percent) {
	}

	public void onCancelled() {
		showLayout();
	}

	public void realizarOperacion(ar.edu.ixterio.semmobile.tasks.Task task) {
		// Only GET_POLIGONOS is handled; a null or any other task does nothing.
		if(task != null) {
			switch (task) {
				case GET_POLIGONOS:
					getPoligonos();
					break;
			}
		}
	}

	public void reintentar(View view) {

		// Reruns the task the fragment currently holds; the View argument is not read.
		if(mFormFragment.getmTask() != null) {
			realizarOperacion(mFormFragment.getmTask());
		}
	}

	private void getPoligonos(){

		// Switches to the progress state, which becomes visible on the next showLayout call, such
		// as from onPreExecute. The request carries usuario and the municipio's urlSem, so
		// municipio must be non-null.
		setLayout(0);
		HashMap<String, Object> params = new HashMap();
		params.put("usuario", usuario);
		params.put("urlSem", municipio.getUrlSem());

		mFormFragment.start(ar.edu.ixterio.semmobile.tasks.Task.GET_POLIGONOS, params);
		Log.d(ZonaEMActivity.class.getCanonicalName(), "start -> " + ar.edu.ixterio.semmobile.tasks.Task.GET_POLIGONOS);

	}

	/**
	 * Recibir la respuesta obtenida en el fragment.
	 * @param response
	 */
	private void recibirRespuesta(ResponseHttp response) {

		// Cached first, so a later save or onMapReady replay sees this response, including for
		// codes no case handles.
		setResponse(response);

		Log.d(ZonaEMActivity.class.getCanonicalName(), "ERROR CODE -> " + response.getErrorCode());

		// 130 draws polygons and cards; -2, -1 and 7 clear the cache and show the connection error
		// view; 11 passes the message to SEMUtil.cerrarSesion; any other code leaves the screen
		// unchanged.
		switch (response.getErrorCode()) {
			case 130:

				setLayout(1);
				showLayout();

				// Only this branch casts, so a 130 response must be a ResponseWS.
				ResponseWS responseWS = (ResponseWS) response;

				List<Segmento> segmentos = responseWS.getExtra().getSegmentos();

				ArrayList<PolygonOptions> polilines = new ArrayList();

				// Cleared first so a replayed response, for example from onMapReady, does not
				// duplicate the cards.
				listView.removeAllViews();

				for (Segmento segmento :segmentos) {

					List<Integer> indices = new ArrayList<>();

					// Indices where a new polygon starts (posicion == 0)
					for (int i = 0; i < segmento.getLineas().size(); i++) {
						if (segmento.getLineas().get(i).getPosicion().equals(0))
							indices.add(i);
					}
					// Points before the first posicion 0 have no open polygon and are dropped.
					// Example: posiciones 0,1,2,0,1 give two polygons, from lineas 0 to 2 and 3 to
					// 4.
					PolygonOptions polyline = null;
					for (int i = 0; i < segmento.getLineas().size(); i++) {

						if (indices.contains(i)) {

							if (polyline != null) {

								// Repeats the first point to close the ring, then styles and
								// stores the polygon that the new start index ends.
								polyline.add(polyline.getPoints().get(0));

								polyline.strokeWidth(2f);
								polyline.strokeColor(Color.parseColor(segmento.getColor()));
								// Inserting 33 after # adds an alpha byte, so a six-digit
								// "#1E88E5" becomes "#331E88E5", a translucent fill in the
								// stroke's hue; an eight-digit colour would then not parse.
								polyline.fillColor(Color.parseColor(segmento.getColor().replace("#", "#33")));

								polilines.add(polyline);
							}
							polyline = new PolygonOptions();
							polyline.add(
									new LatLng(
											segmento.getLineas().get(i).getLat(),
											segmento.getLineas().get(i).getLng()));
						} else {
							if (polyline != null) {
								polyline.add(
										new LatLng(
												segmento.getLineas().get(i).getLat(),
												segmento.getLineas().get(i).getLng()));;
							}
						}

					}

					// Closes and stores the segment's last polygon, which no later start index
					// ends; a segment with no posicion 0 yields none.
					if (polyline != null) {

						polyline.add(polyline.getPoints().get(0));

						polyline.strokeWidth(2f);
						polyline.strokeColor(Color.parseColor(segmento.getColor()));
						polyline.fillColor(Color.parseColor(segmento.getColor().replace("#", "#33")));

						polilines.add(polyline);
					}
					// One card per segment, added whether or not it produced a polygon.
					listView.addView(zonaCardView(segmento.getNombre(), segmento.getHorarios(), segmento.getColor()));
				}

				// Polygons from all segments go to the map fragment at once and are drawn on mMap.
				fragment.setmLines(polilines);
				fragment.armarMapa(mMap);

				break;
			case -2:
				setResponse(null);
				setLayout(3);
				showLayout();
				break;
			case -1:
				setResponse(null);
				setLayout(3);
				showLayout();
				break;
			case 7:
				setResponse(null);
				setLayout(3);
				showLayout();
				break;
			case 11:
				SEMUtil.cerrarSesion(this, response.getMessageError());
				break;

		}
	}

	/**
	 * Builds a card with a coloured 100x100 circle beside HTML text formatted from desc_zona_em
	 * with titulo and dias; padding values are raw pixels. Tapping the card centres the map on
	 * that zone.
	 */
	private CardView zonaCardView(String titulo, String dias, String color) {

		CardView cardView = new CardView(this);

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

		cardView.setLayoutParams(params);
		cardView.setRadius(5);
		cardView.setCardElevation(5);
		cardView.setUseCompatPadding(true);

		TextView view = new TextView(this);
		view.setLayoutParams(params);
		view.setPadding(16, 16, 16, 16);
		view.setTextAppearance(androidx.appcompat.R.style.TextAppearance_AppCompat_Body1);
		view.setCompoundDrawablesWithIntrinsicBounds(SEMUtil.drawCircle(100, 100, Color.parseColor(color)), null, null,
				null);
		view.setCompoundDrawablePadding(16);
		view.setText(SEMUtil.fromHtml(String.format(getString(R.string.desc_zona_em), titulo, dias)));

		cardView.setOnClickListener(view1 -> seleccionarZona(titulo));

		cardView.addView(view);

		return cardView;
	}

	private void seleccionarZona(String nombre) {

		// Centres at zoom 16 on the first linea of each segment named nombre; needs a non-null
		// cached ResponseWS and at least one linea in each matching segment.
		ResponseWS responseWS = (ResponseWS) response;
		List<Segmento> segmentos = responseWS.getExtra().getSegmentos();

		for (Segmento segmento :segmentos) {
			if (segmento.getNombre().equals(nombre)) {

				CameraPosition cameraPosition = new CameraPosition.Builder()
						.target(new LatLng(segmento.getLineas().get(0).getLat(), segmento.getLineas().get(0).getLng())).zoom(16).build();

				mMap.animateCamera(
						CameraUpdateFactory.newCameraPosition(cameraPosition));

			}
		}
	}

	public ResponseHttp getResponse() {
		return response;
	}

	@Override
	public void setResponse(ResponseHttp response) {
		this.response = response;
	}

	private void showLayout() {
		// Hides all three views, then shows only the one for layout 0, 1 or 3; any other value
		// leaves all of them hidden.
		mProgressView.setVisibility(View.GONE);
		mFormView.setVisibility(View.GONE);
		mErrorConexionView.setVisibility(View.GONE);

		switch (getLayout()) {
			case 1:
				mFormView.setVisibility(View.VISIBLE);
				break;
			case 3:
				mErrorConexionView.setVisibility(View.VISIBLE);
				break;
			case 0:
				mProgressView.setVisibility(View.VISIBLE);
				break;
		}
	}

	public void setUsuario(Usuario usuario) {
		this.usuario = usuario;
	}

	public Municipio getMunicipio() {
		return municipio;
	}

	public void setMunicipio(Municipio municipio) {
		this.municipio = municipio;
	}

	public SharedPreference getPreference() {
		return preference;
	}

	public void setPreference(SharedPreference preference) {
		this.preference = preference;
	}

	public int getLayout() {
		return layout;
	}

	public void setLayout(int layout) {
		this.layout = layout;
	}

	public Usuario getUsuario() {
		return usuario;
	}

}
