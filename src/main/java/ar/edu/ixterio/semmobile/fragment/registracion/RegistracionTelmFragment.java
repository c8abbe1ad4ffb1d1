/*
 * Shows a registration form for a phone-number account, checks its fields against the rules of the
 * municipio stored in shared preferences, and hands the accepted values to the hosting
 * RegistrarActivity's task fragment as a background registration task. onCreateView must run
 * first: it loads the preference and municipio, binds the views, and hides the DNI, birth-date,
 * password and carrier sections according to the municipio flags and the country-combo setting.
 * The register button and the Done action on the password-confirm field both go through the
 * activity's verificarRecaptcha rather than validating directly. The public attemptRegistrar
 * validates the fields, picks the country prefix and length bounds, and starts the task with a
 * recaptcha token read back from the activity. The code casts getActivity() to RegistrarActivity
 * throughout, so the fragment must be hosted by that activity.
 */
package ar.edu.ixterio.semmobile.fragment.registracion;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import ar.edu.ixterio.semmobile.R_2;
import ar.edu.ixterio.semmobile.activity.RegistrarActivity;
import ar.edu.ixterio.semmobile.data.SharedPreference;
import ar.edu.ixterio.semmobile.fragment.datePicker.DatePickerFragment;
import ar.edu.ixterio.semmobile.model.Carrier;
import ar.edu.ixterio.semmobile.model.Municipio;
import ar.edu.ixterio.semmobile.tasks.Task;
import ar.edu.ixterio.semmobile.util.SEMUtil;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import java.util.HashMap;

public class RegistracionTelmFragment extends Fragment {
    /**
     * Created in onCreateView; attemptRegistrar uses it to remember the number being registered,
     * so that method needs the view to exist first.
     */
    SharedPreference preference;

    private TextInputLayout mCelularLayout;
    private TextInputEditText mCelularEditText;
    private Spinner mComboCarries;
    private TextView mTvCompania;

    private TextInputLayout mEmailLayout;
    private TextInputEditText mEmailEditText;

    private TextInputLayout mEmailConfirmarLayout;
    private TextInputEditText mEmailConfirmarEditText;

    private LinearLayout mDniContainer;
    private TextInputLayout mDniLayout;
    private TextInputEditText mDniEditText;

    private LinearLayout mFechaNacimientoContainer;
    private ImageView mElegirFechaNacimiento;
    private TextInputLayout mFechaNacimientoLayout;
    private TextInputEditText mFechaNacimientoEditText;

    private LinearLayout mPassContainer;
    private TextInputLayout mPassLayout;
    private TextInputEditText mPassEditText;

    private TextInputLayout mPassConfirmarLayout;
    private TextInputEditText mPassConfirmarEditText;

    private MaterialTextView mLabelTelefonoEjemplo;
    private Spinner mComboPaises;
    private LinearLayout mEjemploLayout;
    /**
     * Read from the preference in onCreateView; its flags decide both which sections are visible
     * and which fields attemptRegistrar validates, so the two must stay in step.
     */
    private Municipio municipio;

    /**
     * Computed once when the fragment object is built; when true, the country spinner replaces the
     * carrier spinner and attemptRegistrar adds a country prefix and length check.
     */
    private final boolean requiereComboPaises = SEMUtil.requiereComboPaises();

    /**
     * Sets the phone error and returns the phone field as the view to focus when the length falls
     * outside the inclusive range countMin..countMax; otherwise it returns null. For example, with
     * bounds 9 and 10 an 8-character number gives the field, while 9 or 10 characters give null.
     */
    private View errorLongitudCelular(String celular, int countMin, int countMax) {
        View focusView = null;
        if ((celular.length() < countMin) || (celular.length() > countMax)) {
            mCelularLayout.setError(getString(R_2.string.celular_pais_error_formato));
            focusView = mCelularEditText;
        }
        return focusView;
    }

    /**
     * Positions 0, 1 and 2 mean Paraguay, Brazil and Argentina, the same order the prefix switch
     * in attemptRegistrar relies on; any other position leaves the example text as it was.
     */
    private void setTelefonoEjemplo(int pos){
        switch(pos) {
            case 0: mLabelTelefonoEjemplo.setText(getString(R_2.string.ejemplo_paraguay)); break;
            case 1: mLabelTelefonoEjemplo.setText(getString(R_2.string.ejemplo_brasil)); break;
            case 2: mLabelTelefonoEjemplo.setText(getString(R_2.string.ejemplo_argentina)); break;
        }

    }

    /**
     * Called only when requiereComboPaises is true, so the example label follows the selected
     * country; losing the selection changes nothing.
     */
    private void setUpComboPaises() {
        mComboPaises.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapter, View view, int position, long id) {
                setTelefonoEjemplo(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Does nothing while a task is already running, so repeated taps cannot start a second
     * registration. Each failing check sets its error and overwrites focusView, so focus ends on
     * the last failing field in check order, with the phone checks last.
     */
    public void attemptRegistrar() {
        if (((RegistrarActivity) getActivity()).getmTaskFragment().isRunning()) {
            return;
        }
        Boolean requierePassword = municipio.requirePasswordOnRegistration();
        Boolean ciudadanos360Enabled = municipio.getCiudadanos360Enabled();

        // Clears errors left by a previous attempt before any field is checked again;
        // setErrorEnabled(false) also hides the error area.
        this.mEmailLayout.setError(null);
        this.mEmailLayout.setErrorEnabled(false);
        this.mEmailConfirmarLayout.setError(null);
        this.mEmailConfirmarLayout.setErrorEnabled(false);
        this.mPassLayout.setError(null);
        this.mPassLayout.setErrorEnabled(false);
        this.mPassConfirmarLayout.setError(null);
        this.mPassConfirmarLayout.setErrorEnabled(false);
        this.mPassConfirmarLayout.setError(null);
        this.mPassConfirmarLayout.setErrorEnabled(false);
        this.mDniLayout.setError(null);
        this.mDniLayout.setErrorEnabled(false);
        this.mFechaNacimientoLayout.setError(null);
        this.mFechaNacimientoLayout.setErrorEnabled(false);
        this.mCelularLayout.setError(null);
        this.mCelularLayout.setErrorEnabled(false);

        String celular = this.mCelularEditText.getText().toString();
        String email = this.mEmailEditText.getText().toString();
        String emailConfirmar = this.mEmailConfirmarEditText.getText().toString();
        String pass = this.mPassEditText.getText().toString();
        String passConfirmar = this.mPassConfirmarEditText.getText().toString();
        String dni = this.mDniEditText.getText().toString();
        String fechaNacimiento = this.mFechaNacimientoEditText.getText().toString();

        View focusView = null;
        Boolean cancel = false;
        // Valida Email
        if (TextUtils.isEmpty(email)) {
            this.mEmailLayout.setError(getString(R_2.string.error_field_required));
            focusView = mEmailEditText;
            cancel = true;
        } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            this.mEmailLayout.setError(getString(R_2.string.error_field_email));
            focusView = mEmailEditText;
            cancel = true;
        }

        // The confirmation is compared with email only once it is itself a well-formed address, so
        // a bad format is reported before a mismatch.
        if (TextUtils.isEmpty(emailConfirmar)) {
            this.mEmailConfirmarLayout.setError(getString(R_2.string.error_field_required));
            focusView = mEmailConfirmarEditText;
            cancel = true;
        } else if (!Patterns.EMAIL_ADDRESS.matcher(emailConfirmar).matches()) {
            this.mEmailConfirmarLayout.setError(getString(R_2.string.error_field_email));
            focusView = mEmailConfirmarEditText;
            cancel = true;
        } else if (!emailConfirmar.equals(email)) {
            this.mEmailConfirmarLayout.setError(getString(R_2.string.error_email_registro_no_coincide));
            focusView = mEmailConfirmarEditText;
            cancel = true;
        }

        if (requierePassword) {
            // The confirmation is judged only when the password itself is present: an empty
            // confirmation reports required, and otherwise a difference reports the no-match
            // message.
            boolean error = TextUtils.isEmpty(pass), errorConfirmar = TextUtils.isEmpty(passConfirmar), noCoinciden = !passConfirmar.equals(pass);

            if (error) {
                this.mPassLayout.setError(getString(R_2.string.error_field_required));
                focusView = mPassEditText;
                cancel = true;
            } else if(errorConfirmar || noCoinciden) {
                this.mPassConfirmarLayout.setError((errorConfirmar) ? getString(R_2.string.error_field_required) : getString(R_2.string.error_pass_registro_no_coincide));
                focusView = mPassConfirmarEditText;
                cancel = true;
            }
        }

        // Valida Dni
        if (ciudadanos360Enabled) {
            if (TextUtils.isEmpty(dni)) {
                this.mDniLayout.setError(getString(R_2.string.error_field_required));
                focusView = mDniEditText;
                cancel = true;
            }

            // Runs even when dni is empty, so an empty value that fails the municipio regex shows
            // the regex message instead of the required one. With no regex, any non-empty value
            // passes.
            if (municipio.getRegexDni() != null && !dni.matches(municipio.getRegexDni())) {
                this.mDniLayout.setError(municipio.getRegexDniMensajeError());
                focusView = mDniEditText;
                cancel = true;
            }
            // Valida Fecha Nacimiento
            if (TextUtils.isEmpty(fechaNacimiento)) {
                this.mFechaNacimientoEditText.setError(getString(R_2.string.error_field_required));
                focusView = mFechaNacimientoEditText;
                cancel = true;
            }
        }

        // Valida celular
        if (TextUtils.isEmpty(celular)) {
            this.mCelularLayout.setError(getString(R_2.string.error_field_required));
            focusView = mCelularEditText;
            cancel = true;
        }
        // Same pattern as the DNI check: when both checks fail, the municipio's own message
        // replaces the required message.
        if (municipio.getRegexUsuario() != null && !celular.matches(municipio.getRegexUsuario())) {
            this.mCelularLayout.setError(municipio.getRegexUsuarioMensajeError());
            focusView = mCelularEditText;
            cancel = true;
        }

        // Valida prefijo en el celular
        if (requiereComboPaises && !cancel) {
            int selectedPos = mComboPaises.getSelectedItemPosition();
            // These defaults, together with the empty prefix, stay in force when the selected
            // position is not 0, 1 or 2, for example -1 when nothing is selected.
            int countMin = 0, countMax = 10;
            String prefijo = "";
            // Trimming happens only on this path, so surrounding spaces are kept in the number
            // when no country combo is used.
            celular = celular.trim();

            switch(selectedPos) {
                case 0:{
                    prefijo = getString(R_2.string.celular_pais_cod_paraguay);
                    countMax = getResources().getInteger(R_2.integer.celular_pais_num_total_max_paraguay);
                    countMin = getResources().getInteger(R_2.integer.celular_pais_num_total_min_paraguay);
                    break;
                } case 1: {
                    prefijo = getString(R_2.string.celular_pais_cod_brasil);
                    countMax = getResources().getInteger(R_2.integer.celular_pais_num_total_max_brasil);
                    countMin = getResources().getInteger(R_2.integer.celular_pais_num_total_min_brasil);
                    break;
                } case 2: {
                    prefijo = getString(R_2.string.celular_pais_cod_argentina);
                    countMax = getResources().getInteger(R_2.integer.celular_pais_num_total_max_argentina);
                    countMin = getResources().getInteger(R_2.integer.celular_pais_num_total_min_argentina);
                    break;
                }
            }

            // Validar la longitud del celular
            focusView = errorLongitudCelular(celular, countMin, countMax);
            cancel = focusView != null;

            // agrego el prefijo
            celular = prefijo + celular;
            Log.d("NUM", celular);
        }

        // Every branch that sets cancel also sets focusView, so this takes the error path exactly
        // when any check failed.
        if (cancel && focusView != null) {
            // There was an error; don't attempt registrar and focus the
            // form field with an error.
            focusView.requestFocus();
        } else {
            // Guardo el celular que estoy por registrar
            preference.guardarCelularRegistracion(celular);

            ((RegistrarActivity) getActivity()).setLayout(0);

            // Kick off a background task to perform the user registrar attempt.
            final HashMap<String, Object> taskParams = new HashMap<>();
            taskParams.put("urlSem", ((RegistrarActivity) getActivity()).getMunicipio().getUrlSem());
            // The task receives the prefixed, trimmed number when the country combo is used and
            // the raw field text otherwise.
            taskParams.put("celular", celular);
            // Sent as an empty string when the municipio does not require a password, whatever the
            // hidden field holds.
            taskParams.put("pass", !requierePassword ? "" : pass);
            taskParams.put("email", email);
            // Birth date and DNI are sent as typed, including when the Ciudadanos360 flag hides
            // their sections.
            taskParams.put("fechaNacimiento", fechaNacimiento);
            taskParams.put("numeroDocumento", dni);

            // Reads the carrier from the carrier spinner even when the country combo hides it; the
            // cast needs the spinner to hold Carrier items, which cargarCarriers sets up.
            taskParams.put("idCarrier", ((Carrier) this.mComboCarries.getItemAtPosition(this.mComboCarries.getSelectedItemPosition())).getId());

            // The token is read from the activity at submit time and travels with the other task
            // parameters.
            String tokenRecaptcha = ((RegistrarActivity) getActivity()).getTokenReCaptcha();
            taskParams.put("tokenReCaptcha", tokenRecaptcha);
            ((RegistrarActivity) getActivity()).getmTaskFragment().start(Task.REGISTRAR_USUARIO_TELM_TASK, taskParams);
        }
    }

    /**
     * Builds a new adapter over the activity's stored carrier list each time it runs, replacing
     * whatever the spinner showed before; onCreateView calls it only when that list is non-empty.
     */
    public void cargarCarriers() {
        ArrayAdapter<Carrier> adapter = new ArrayAdapter<Carrier>(getActivity(),
                android.R.layout.simple_spinner_item,
                ((RegistrarActivity) getActivity()).getPreference().getCarriers());
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        this.mComboCarries.setAdapter(adapter);
    }

    /**
     * These getters and setters expose or swap the views that attemptRegistrar reads, so replacing
     * one after onCreateView changes which widget is validated.
     */
    public TextInputEditText getmCelularEditText() {
        return mCelularEditText;
    }

    public TextInputLayout getmCelularLayout() {
        return mCelularLayout;
    }

    public TextInputEditText getmEmailEditText() {
        return mEmailEditText;
    }

    public TextInputLayout getmEmailLayout() {
        return mEmailLayout;
    }

    public TextInputEditText getmPassEditText() {
        return mPassEditText;
    }

    public TextInputLayout getmPassLayout() {
        return mPassLayout;
    }

    public TextInputEditText getmDniEditText() {
        return mDniEditText;
    }

    public TextInputEditText getmFechaNacimientoEditText() {
        return mFechaNacimientoEditText;
    }


    public void setmCelularEditText(TextInputEditText mCelularEditText) {
        this.mCelularEditText = mCelularEditText;
    }

    public void setmCelularLayout(TextInputLayout mCelularLayout) {
        this.mCelularLayout = mCelularLayout;
    }

    public void setmDniEditText(TextInputEditText mDniEditText) {
        this.mDniEditText = mDniEditText;
    }

    public void setmEmailEditText(TextInputEditText mEmailEditText) {
        this.mEmailEditText = mEmailEditText;
    }

    public void setmEmailLayout(TextInputLayout mEmailLayout) {
        this.mEmailLayout = mEmailLayout;
    }

    public void setmFechaNacimientoEditText(TextInputEditText mFechaNacimientoEditText) {
        this.mFechaNacimientoEditText = mFechaNacimientoEditText;
    }

    public void setmPassEditText(TextInputEditText mPassEditText) {
        this.mPassEditText = mPassEditText;
    }

    public void setmPassLayout(TextInputLayout mPassLayout) {
        this.mPassLayout = mPassLayout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Preference and municipio are loaded here, not in onCreate, so attemptRegistrar and the
        // visibility flags below depend on the view having been created.
        preference = new SharedPreference(getActivity());
        municipio = preference.getMunicipio();
        View view = inflater.inflate(R_2.layout.fragment_registracion_telm, container, false);

        ((RegistrarActivity) getActivity()).setmFormView(view.findViewById(R_2.id.form));

        // Celular
        mCelularLayout = (TextInputLayout) view.findViewById(R_2.id.celular_input_layout);
        mCelularEditText = (TextInputEditText) view.findViewById(R_2.id.celular_edit_text);

        // Carriers
        mComboCarries = (Spinner) view.findViewById(R_2.id.listCarriers);
        // With no stored carriers, the activity is asked to obtain them through getCarries;
        // otherwise the spinner is filled at once.
        if (((RegistrarActivity) getActivity()).getPreference().getCarriers().isEmpty()) {
            ((RegistrarActivity) getActivity()).getCarries();
        } else {
            this.cargarCarriers();
        }
        mTvCompania = (TextView) view.findViewById(R_2.id.tv_compania);

        // Email
        mEmailLayout = (TextInputLayout) view.findViewById(R_2.id.email_input_layout);
        mEmailEditText = (TextInputEditText) view.findViewById(R_2.id.email_edit_text);
        mEmailConfirmarLayout = (TextInputLayout) view.findViewById(R_2.id.email_repetir_input_layout);
        mEmailConfirmarEditText = (TextInputEditText) view.findViewById(R_2.id.email_repetir_edit_text);

        // DNI
        mDniContainer = (LinearLayout) view.findViewById(R_2.id.dni_container);
        // Shown only when Ciudadanos360 is enabled, matching the DNI and birth-date checks in
        // attemptRegistrar.
        mDniContainer.setVisibility(municipio.getCiudadanos360Enabled() ? View.VISIBLE : View.GONE);
        mDniLayout = (TextInputLayout) view.findViewById(R_2.id.dni_input_layout);
        mDniEditText = (TextInputEditText) view.findViewById(R_2.id.dni_edit_text);

        // Fecha Nacimiento
        mFechaNacimientoContainer = (LinearLayout) view.findViewById(R_2.id.container_fecha_nacimiento);
        mFechaNacimientoContainer.setVisibility(municipio.getCiudadanos360Enabled() ? View.VISIBLE : View.GONE);
        mElegirFechaNacimiento = view.findViewById(R_2.id.boton_elegir_fecha_nacimiento);
        mElegirFechaNacimiento.setOnClickListener(v -> elegirFechaInicio(v));
        mFechaNacimientoLayout = (TextInputLayout) view.findViewById(R_2.id.fecha_nacimiento_input_layout);
        mFechaNacimientoEditText = (TextInputEditText) view.findViewById(R_2.id.fecha_nacimiento_edit_text);

        // Password
        mPassContainer = (LinearLayout) view.findViewById(R_2.id.pass_container);
        // Matches the requierePassword branch in attemptRegistrar, so a hidden password is never
        // demanded.
        mPassContainer.setVisibility(municipio.requirePasswordOnRegistration() ? View.VISIBLE : View.GONE);
        mPassLayout = (TextInputLayout) view.findViewById(R_2.id.pass_input_layout);
        mPassEditText = (TextInputEditText) view.findViewById(R_2.id.pass_edit_text);
        mPassConfirmarLayout = (TextInputLayout) view.findViewById(R_2.id.pass_repetir_input_layout);
        mPassConfirmarEditText = (TextInputEditText) view.findViewById(R_2.id.pass_repetir_edit_text);

        // Combo países
        mComboPaises = (Spinner) view.findViewById(R_2.id.listPaises);
        mLabelTelefonoEjemplo = (MaterialTextView) view.findViewById(R_2.id.telefono_ejemplo);
        mEjemploLayout = (LinearLayout) view.findViewById(R_2.id.layout_ejemplo);
        // When false nothing here runs, so the country spinner and the example keep the visibility
        // the layout gives them.
        if (requiereComboPaises) {
            mEjemploLayout.setVisibility(View.VISIBLE);
            setUpComboPaises();
            mComboPaises.setVisibility(View.VISIBLE);
            // cuando se requiere el combo paises, ya no se requiere el combo carriers.
            mComboCarries.setVisibility(View.GONE);
            mTvCompania.setVisibility(View.GONE);
        }
        mPassConfirmarEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
                        // Both the Done action and IME_NULL, which Enter on a hardware keyboard
                        // sends, submit through the activity's recaptcha check; returning true
                        // consumes the event.
                        if (id == EditorInfo.IME_ACTION_DONE || id == EditorInfo.IME_NULL) {
                            ((RegistrarActivity) getActivity()).verificarRecaptcha();
                            return true;
                        }
                        return false;
                    } });

        Button mRegistrarButton = (Button) view.findViewById(R_2.id.registrar_button);
        // The button takes the same route as the keyboard Done action.
        mRegistrarButton.setOnClickListener(v -> ((RegistrarActivity) getActivity()).verificarRecaptcha());

        return view;
    }

    /**
     * Opens the date picker for the birth date.
     **/
    public void elegirFechaInicio(View view) {
        // Shown through the child fragment manager so the dialog belongs to this fragment;
        // setCancelable(false) keeps back presses and outside taps from dismissing it.
        DialogFragment newFragment = new DatePickerFragment(false, true);
        newFragment.setCancelable(false);
        newFragment.show(getChildFragmentManager(), "datePicker");
    }
}
