/*
 * Collects a mobile number for a password-recovery request and hands it to the host activity's
 * task fragment. onCreateView inflates the form and reads the stored Municipio. For two
 * municipality IDs it also shows a country selector. That selection sets the example-number label
 * and, on submit, the country code and length limits. attemptOlvideClave checks the input. On an
 * error it focuses the field; otherwise it switches the activity layout and starts
 * Task.OLVIDE_CLAVE_TELM with the municipality URL, the number and the reCAPTCHA token. The casts
 * of getActivity() require OlvideClaveActivity as host.
 */
package ar.edu.ixterio.semmobile.fragment.olvideclave;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import ar.edu.ixterio.semmobile.R_2;
import ar.edu.ixterio.semmobile.activity.OlvideClaveActivity;
import ar.edu.ixterio.semmobile.data.SharedPreference;
import ar.edu.ixterio.semmobile.model.Municipio;
import ar.edu.ixterio.semmobile.tasks.Task;
import ar.edu.ixterio.semmobile.util.DialogUtils;
import ar.edu.ixterio.semmobile.utils.SEMConfig;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import java.util.HashMap;

public class OlvideClaveTelmFragment extends Fragment {
    SharedPreference preference;
    private Municipio municipio;
    private TextInputEditText mEditText;
    private TextInputLayout mLayout;
    private Spinner mComboPaises;
    private LinearLayout mLayoutEjemplo;
    private MaterialTextView mLabelTelefonoEjemplo;
    /**
     * Set only in onCreateView; while false the selector stays hidden and the number is sent as
     * typed, with no country code or length check.
     */
    private boolean validarCaracteristicaPaises = false;

    public OlvideClaveTelmFragment() {

    }

    /**
     * Returns the edit text as the view to focus when the length falls outside min..max inclusive,
     * else null; with min 9 and max 10, an 8-character number sets the error and returns
     * mEditText.
     */
    private View errorLongitudCelular(String cel, int min, int max) {
        if (cel.length() < min || cel.length() > max) {
            mLayout.setError(getString(R_2.string.celular_pais_error_formato));
            return mEditText;
        }
        return null;
    }

    /**
     * Positions 0, 1 and 2 are Paraguay, Brazil and Argentina, so they must match the spinner's
     * entry order; any other position leaves the label unchanged.
     */
    private void setTelefonoEjemplo(int position) {
        switch (position) {
            case 0:
                mLabelTelefonoEjemplo.setText(getString(R_2.string.ejemplo_paraguay));
                break;
            case 1:
                mLabelTelefonoEjemplo.setText(getString(R_2.string.ejemplo_brasil));
                break;
            case 2:
                mLabelTelefonoEjemplo.setText(getString(R_2.string.ejemplo_argentina));
                break;
        }
    }

    private void setUpComboPaises() {
        mComboPaises.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected (AdapterView<?> parent, View view, int position, long id) {
                setTelefonoEjemplo(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    public void attemptOlvideClave() {
        // Ignores the tap while an earlier request is still running, so no second request is
        // started.
        if (((OlvideClaveActivity) getActivity()).getmTaskFragment().isRunning()) {
            return;
        }
        
        // Reset errors.
        mLayout.setError(null);
        mLayout.setErrorEnabled(false);

        boolean cancel = false;
        View focusView = null;

        // Store values at the time of the request.
        String celular = mEditText.getText().toString();

        // Check that a celular was entered.
        if (TextUtils.isEmpty(celular)) {
            mLayout.setError(getString(R_2.string.error_field_required));
            focusView = mEditText;
            cancel = true;
        }
        // Runs only when a number was entered, so an empty field shows the required-field error,
        // not the format error.
        if (validarCaracteristicaPaises && !cancel) {
            String cod;
            String celTrim = celular.trim();
            // These defaults apply only when no country matches (the default branch), where the
            // number also gets no code.
            int max = 10;
            int min = 0;
            switch(mComboPaises.getSelectedItemPosition()) {
                case 0:
                    cod = getString(R_2.string.celular_pais_cod_paraguay);
                    max = getResources().getInteger(R_2.integer.celular_pais_num_total_max_paraguay);
                    min = getResources().getInteger(R_2.integer.celular_pais_num_total_min_paraguay);
                    break;
                case 1:
                    cod = getString(R_2.string.celular_pais_cod_brasil);
                    max = getResources().getInteger(R_2.integer.celular_pais_num_total_max_brasil);
                    min = getResources().getInteger(R_2.integer.celular_pais_num_total_min_brasil);
                    break;
                case 2:
                    cod = getString(R_2.string.celular_pais_cod_argentina);
                    max = getResources().getInteger(R_2.integer.celular_pais_num_total_max_argentina);
                    min = getResources().getInteger(R_2.integer.celular_pais_num_total_min_argentina);
                    break;
                default:
                    cod = "";
            }
            // Length is checked on the trimmed number without the country code, so the limits
            // count only the digits the user typed.
            focusView = errorLongitudCelular(celTrim, min, max);
            cancel = focusView != null;
            // Prepends the country code; on a length error this value is built but not sent.
            celular = cod + celTrim;
            Log.d("NUM", celular);
        }

        // cancel is set only together with a non-null focusView, so the else branch runs exactly
        // when there is no error.
        if (cancel && focusView != null) {
            // There was an error; don't send the request and focus the first
            // form field with an error.
            focusView.requestFocus();
        } else {
            Log.e("TELM", "attemptOlvideClave");
            // Kick off a background task to perform the request.
            ((OlvideClaveActivity) getActivity()).setLayout(0);
            // The request parameters are passed to the task fragment as a map under fixed keys.
            HashMap<String, Object> extras = new HashMap<>();
            extras.put("urlSem", ((OlvideClaveActivity) getActivity()).getMunicipio().getUrlSem());
            extras.put("celular", celular);
            extras.put("tokenReCaptcha", ((OlvideClaveActivity) getActivity()).getTokenReCaptcha());
            ((OlvideClaveActivity) getActivity()).getmTaskFragment().start(Task.OLVIDE_CLAVE_TELM, extras);
        }
    }

    /**
     * Returns null until onCreateView has run, as do the other view accessors here.
     */
    public TextInputEditText getmEditText() {
        return mEditText;
    }

    public TextInputLayout getmLayout() {
        return mLayout;
    }

    public void setmEditText(TextInputEditText mEditText) {
        this.mEditText = mEditText;
    }

    public void setmLayout(TextInputLayout mLayout) {
        this.mLayout = mLayout;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R_2.layout.fragment_olvide_clave_telm, container, false);

        ((OlvideClaveActivity) getActivity()).setmFormView(view.findViewById(R_2.id.form));

        preference = new SharedPreference(getActivity());
        mLayout = view.findViewById(R_2.id.cel_input_layout);
        mEditText = view.findViewById(R_2.id.cel_edit_text);
        municipio = preference.getMunicipio();

        Button recuperarButton = (Button) view.findViewById(R_2.id.olvide_clave_button);

        recuperarButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                attemptOlvideClave();
            }
        });

        mComboPaises = view.findViewById(R_2.id.listPaises);
        mLayoutEjemplo = view.findViewById(R_2.id.layout_ejemplo);

        // Only municipality IDs 77 and 78 turn on country selection; for any other ID, the
        // selector and example row keep their layout defaults.
        if (SEMConfig.ID_MUNI.equals(77L) || SEMConfig.ID_MUNI.equals(78L)) {
            validarCaracteristicaPaises = true;
        }

        if (validarCaracteristicaPaises) {
            mComboPaises.setVisibility(View.VISIBLE);
            // The example label is looked up only here, on the same path that installs the
            // listener that writes to it.
            mLabelTelefonoEjemplo = view.findViewById(R_2.id.telefono_ejemplo);
            mLayoutEjemplo.setVisibility(View.VISIBLE);
            mEditText.setHint(getString(R_2.string.celular_pais_hint_cel));
            setUpComboPaises();
        }

        // The warning dialog appears each time the view is created while the municipality has
        // Ciudadanos360 enabled.
        if (municipio.getCiudadanos360Enabled()) {
            DialogUtils.crearDialogo(getString(R_2.string.advertencia),
                    getString(R_2.string.disclaimer_reset), getActivity()).show();
        }

        return view;
    }
}
