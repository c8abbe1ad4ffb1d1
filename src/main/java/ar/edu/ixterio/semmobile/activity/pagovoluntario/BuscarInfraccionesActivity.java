/*
 * Searches the payable fines for a plate entered in a text field, either from the keyboard search
 * action or from a "matricula" intent extra. getInfracciones validates the input, switches the
 * layout state to progress and starts PAYABLE_FINES_TASK on the BuscarInfraccionesFragment, which
 * reports back through the TaskCallbacks methods. recibirRespuesta maps the response's error code
 * to one of four views through the layout field and showLayout, fills the fragment's list and
 * shows a disclaimer dialog. The last response is saved as JSON in the instance state and rendered
 * again once in onResume after a restore.
 */
package ar.edu.ixterio.semmobile.activity.pagovoluntario;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import ar.edu.ixterio.semmobile.R_2;
import ar.edu.ixterio.semmobile.activity.AyudaActivity;
import ar.edu.ixterio.semmobile.activity.BaseEdgeToEdgeActivity;
import ar.edu.ixterio.semmobile.data.SharedPreference;
import ar.edu.ixterio.semmobile.fragment.BuscarInfraccionesFragment;
import ar.edu.ixterio.semmobile.model.Infraccion;
import ar.edu.ixterio.semmobile.model.Municipio;
import ar.edu.ixterio.semmobile.model.ResponseHttp;
import ar.edu.ixterio.semmobile.model.ResponseWS;
import ar.edu.ixterio.semmobile.model.Usuario;
import ar.edu.ixterio.semmobile.tasks.Task;
import ar.edu.ixterio.semmobile.tasks.TaskCallbacks;
import ar.edu.ixterio.semmobile.util.DialogUtils;
import ar.edu.ixterio.semmobile.util.JsonUtils;
import ar.edu.ixterio.semmobile.util.SEMUtil;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BuscarInfraccionesActivity extends BaseEdgeToEdgeActivity implements TaskCallbacks {

	// 0 = progress, 1 = form, 3 = connection error, 4 = empty
	private int layout = 1;
	private View mFormView;
	private View mProgressView;
	private View mErrorConexionView;
	private View mDatosVaciosView;
	private TextInputEditText editTextSearch;
	private TextInputLayout editLayoutSearch;

	private BuscarInfraccionesFragment mFormFragment;
	private Municipio municipio;
	private Usuario usuario;
	/**
	 * Holds the last response so it can be saved. It is set to null on connection-error codes, so
	 * those screens are not restored.
	 */
	private ResponseHttp response = null;
	/**
	 * Set only in onRestoreInstanceState, so the restored response is rendered once after
	 * recreation, and not on every resume.
	 */
	private boolean replayResponse = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R_2.layout.activity_buscar_infracciones);

		Toolbar toolbar = (Toolbar) findViewById(R_2.id.appbar);
		setSupportActionBar(toolbar);

		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		}

		editLayoutSearch = (TextInputLayout) findViewById(R_2.id.edit_input_layout);

		editTextSearch = (TextInputEditText) findViewById(R_2.id.editTextSearch);
		editTextSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
				// Only the keyboard search action triggers a search. Other actions return false so
				// the default handling still applies.
				if (id == EditorInfo.IME_ACTION_SEARCH) {
					BuscarInfraccionesActivity.this.getInfracciones();
					return true;
				}
				return false;
			}
		});

		SharedPreference sharedPreference = new SharedPreference(this);
		usuario = sharedPreference.getUsuario();
		municipio = sharedPreference.getMunicipio();
		// The default title is kept unless the municipality supplies non-empty custom text.
		if (municipio.getTextoBuscarInfracciones() != null
				&& !municipio.getTextoBuscarInfracciones().isEmpty()) {
			setTitle(municipio.getTextoBuscarInfracciones());
		}

		FragmentManager fm = getSupportFragmentManager();
		// The fragment comes from the layout and is not created here. Every search and result path
		// calls it.
		mFormFragment = (BuscarInfraccionesFragment) fm.findFragmentById(R_2.id.FrgListado);

		mFormView = findViewById(R_2.id.FrgListado);
		mProgressView = findViewById(R_2.id.progress_bar);
		mErrorConexionView = findViewById(R_2.id.error_conexion_layout);
		mDatosVaciosView = findViewById(R_2.id.empty_layout);

		// Check for a matricula in the Intent extras.
		String matricula = getIntent().getStringExtra("matricula");
		// Views are already bound at this point, so the search started here can set the layout
		// state. It becomes visible through onPreExecute or the following onResume.
		if (matricula != null) {
			editTextSearch.setText(matricula);
			getInfracciones();
		}

		edgeToEdgeCompat(findViewById(R_2.id.container), findViewById(R_2.id.appbarLayout));
	}

	@Override
	public boolean onSupportNavigateUp() {
		finish();
		return false;
	}

	private void getInfracciones() {
		// Ignores a new search while a task is running, so a double tap cannot start two requests.
		if (mFormFragment.isRunning()) return;
		// Reset errors.
		editLayoutSearch.setError(null);
		editLayoutSearch.setErrorEnabled(false);

		// Store values at the time of the search.
		String matricula = editTextSearch.getText().toString();

		boolean cancel = false;
		View focusView = null;

		// Only an empty field is rejected. A plate made of spaces passes and is sent as typed.
		if (TextUtils.isEmpty(matricula)) {
			editLayoutSearch.setError(getString(R_2.string.error_field_required));
			focusView = editTextSearch;
			cancel = true;
		}

		if (cancel) {
			// There was an error; don't search and focus the
			// form field with an error.
			focusView.requestFocus();
		} else {

			InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(editTextSearch.getWindowToken(), 0);

			// This only records the progress state. showLayout, called from onPreExecute, makes
			// the progress view visible.
			setLayout(0);

			HashMap<String, Object> params = new HashMap<>();
			params.put("usuario", usuario);
			params.put("urlSem", municipio.getUrlSem());
			params.put("matricula", matricula);

			mFormFragment.start(Task.PAYABLE_FINES_TASK, params);
			Log.d("INFRACCIONES", "start -> " + Task.PAYABLE_FINES_TASK);
		}
	}

	 /**
	 * Shows the view matching the current layout state and hides the others.
	 */
	private void showLayout() {
		// Everything is hidden first, so at most one view is visible. A value with no case, such
		// as 2, leaves the screen blank.
		mProgressView.setVisibility(View.GONE);
		mFormView.setVisibility(View.GONE);
		mErrorConexionView.setVisibility(View.GONE);
		mDatosVaciosView.setVisibility(View.GONE);

		switch (getLayout()) {
			case 0:
				mProgressView.setVisibility(View.VISIBLE);
				break;
			case 1:
				mFormView.setVisibility(View.VISIBLE);
				break;
			case 4:
				mDatosVaciosView.setVisibility(View.VISIBLE);
				break;
			case 3:
				mErrorConexionView.setVisibility(View.VISIBLE);
				break;
			default:
				break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		showLayout();
		// Replays a response restored from saved state, once. Codes -2, -1 and 7 clear it,
		// so error screens are not replayed.
		if (replayResponse && getResponse() != null) {
			replayResponse = false;
			recibirRespuesta(getResponse());
		}
	}

	public void reintentar(View v) {
		// Retry runs the search again with the current text, but only once the fragment has run a
		// task before.
		if (mFormFragment.getmTask() != null) realizarOperacion(mFormFragment.getmTask());
	}

	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {
		super.onSaveInstanceState(savedInstanceState);
		if (getResponse() != null) {
			// Serialized with Gson. On restore it is read back as ResponseWS, so the cast in the
			// 62 case also works for replayed responses.
			savedInstanceState.putString("response", JsonUtils.gson().toJson(getResponse()));
		}
	}

	@Override
	protected void onRestoreInstanceState(final Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		if (savedInstanceState != null) {
			String respStr = savedInstanceState.getString("response");
			if (respStr != null) {
				setResponse(JsonUtils.gson().fromJson(respStr, ResponseWS.class));
				replayResponse = true;
			}
		}
	}

	@Override
	public void realizarOperacion(ar.edu.ixterio.semmobile.tasks.Task task) {
		getInfracciones();
	}

	@Override
	public void onProgressUpdate(int percent) {

	}

	@Override
	public void onPreExecute() {
		showLayout();
	}

	@Override
	public void onCancelled() {
		showLayout();
	}

	@Override
	public void onPostExecute(ResponseHttp response) {
		recibirRespuesta(response);
	}

	/**
	 * Recibe la respuesta, puede ser  un response de error, un response con
	 * infracciones, o un response vacío
	 */
	private void recibirRespuesta(ResponseHttp response) {
		// The list is cleared first, so results from repeated searches never pile up, and an error
		// leaves it empty.
		mFormFragment.clearList();
		// Stored before the switch so a successful result survives recreation. The error branches
		// below then clear it.
		setResponse(response);
		switch (response.getErrorCode()) {
			// Codes -2, -1 and 7 are handled the same way: the connection-error view (3) is shown
			// and nothing is kept for replay.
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
				// Code 11 ends the session with the server's message. The layout state is left
				// unchanged.
				SEMUtil.cerrarSesion(this, response.getMessageError());
				break;
			case 62:
				// Code 62 is the success case. An empty list shows the empty view (4); otherwise
				// the list and the disclaimer are shown.
				ResponseWS responseWS = (ResponseWS) response;
				List<Infraccion> infracciones = responseWS.getExtra().getPayableFines();
				if (infracciones.isEmpty()) {
					setLayout(4);
					showLayout();
				} else {
					setLayout(1);
					showLayout();
					mFormFragment.addAllLast(infracciones);
					List<Infraccion> overdueFines = new ArrayList<>();
					for (Infraccion infraccion : infracciones) {
						// Fines whose getPagar() is false are counted as overdue. With 5 fines of
						// which 2 are false, the dialog adds the overdue message with the number
						// 2.
						if (!infraccion.getPagar()) {
							overdueFines.add(infraccion);
						}
					}
					showDisclaimerDialog(responseWS.getExtra().getDisclaimer(), overdueFines.size());
				}
				break;
			case 21:
				// Code 21 returns to the form and shows the server message as a toast. Codes
				// without a case change nothing but stay stored.
				setLayout(1);
				showLayout();
				Toast.makeText(getApplicationContext(), response.getMessageError(), Toast.LENGTH_LONG).show();
				break;
		}

	}

	private void showDisclaimerDialog(String disclaimer, int overdueFinesSize) {
		Resources resources = getResources();
		String dialogMessage = disclaimer;
		// The overdue line is added only when the count is above zero, so with 0 the disclaimer is
		// shown alone.
		if (overdueFinesSize > 0) {
			String overdueFinesMessage = resources.getString(R_2.string.dialog_overdue_fines_total_message, overdueFinesSize);
			dialogMessage += "\n" + overdueFinesMessage;
		}
		DialogUtils.crearDialogo(null, dialogMessage, this, Boolean.FALSE).show();
	}

	/**
	 * Opens the help screen.
	 */
	public void masInformacion(View v) {
		startActivity(new Intent(this, AyudaActivity.class));
	}

	/**
	 * @return the layout
	 */
	public int getLayout() {
		return layout;
	}

	/**
	 * @param layout the layout to set
	 */
	public void setLayout(int layout) {
		this.layout = layout;
	}

	/**
	 * @return the response
	 */
	public ResponseHttp getResponse() {
		return response;
	}

	/**
	 * @param response the response to set
	 */
	@Override
	public void setResponse(ResponseHttp response) {
		this.response = response;
	}
}
