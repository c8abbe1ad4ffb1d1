package ar.edu.ixterio.semmobile.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import ar.edu.ixterio.semmobile.R;
import ar.edu.ixterio.semmobile.activity.validatelogin.ValidateLoginActivity;
import ar.edu.ixterio.semmobile.data.SharedPreference;
import ar.edu.ixterio.semmobile.fragment.SEMFragmentTask;
import ar.edu.ixterio.semmobile.http.WebServiceClient;
import ar.edu.ixterio.semmobile.model.Extra;
import ar.edu.ixterio.semmobile.model.Municipio;
import ar.edu.ixterio.semmobile.model.ResponseHttp;
import ar.edu.ixterio.semmobile.model.ResponseWS;
import ar.edu.ixterio.semmobile.model.Usuario;
import ar.edu.ixterio.semmobile.model.firebase.FirebaseCollection;
import ar.edu.ixterio.semmobile.model.registracion.RegistrationValidator;
import ar.edu.ixterio.semmobile.service.FirebaseWrapper;
import ar.edu.ixterio.semmobile.tasks.Task;
import ar.edu.ixterio.semmobile.tasks.TaskCallbacks;
import ar.edu.ixterio.semmobile.util.DialogUtils;
import ar.edu.ixterio.semmobile.util.JsonUtils;
import ar.edu.ixterio.semmobile.util.SEMUtil;
import ar.edu.ixterio.semmobile.utils.SEMConfig;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.iid.FirebaseInstanceId;

import java.util.HashMap;

public class LoginActivity extends BaseEdgeToEdgeActivity implements TaskCallbacks {
    /**
     * Id para identificar el mensaje que vuelve de la acción de registrar usuario y de
     * olvidé mi contraseña
     */
    public static final String MENSAJE_REQUEST = "MENSAJE_REQUEST";

    /**
     * Id para identificar al request con el que se abre la actividad olvidé mi contraseña
     */
    private static final int OLVIDE_CONTRASENIA_REQUEST = 1;

    /**
     * Id para identificar al request con el que se abre la actividad registrar usuario
     */
    private static final int REGISTRAR_USUARIO_REQUEST = 2;

    /**
     * Tag del fragment que mantiene la tarea.
     */
    private static final String TAG_TASK_FRAGMENT = "login_fragment";

    /**
     * Layout que se muestra actualmente
     */
    private int layout = 2;
    /**
     * Manejador de datos de preferencias
     */
    private SharedPreference preference;
    /**
     * Último usuario que ingreso al sistema.
     */
    private Usuario usuario;
    /**
     * Último municipio seleccionado
     */
    private Municipio municipio;
    /**
     * Último resultado recibido de la tarea
     */
    private ResponseHttp response;
    /**
     * Vista del formulario de login
     */
    private View mFormView;
    /**
     * Vista con el progreso de las acciones
     */
    private View mProgressView;
    /**
     * Vista de splash
     */
    private View mSplashView;
    /**
     * Botón que muestra las tarifas
     */
    private Button tarifasButton;
    /**
     * Campo de usuario de la vista de login
     */
    private TextInputLayout mUsuarioLayout;
    /**
     * Campo de usuario de la vista de login
     */
    private TextInputEditText mUsuarioEditText;
    /**
     * Campo de contraseña de la vista de login
     */
    private TextInputLayout mPassLayout;
    /**
     * Campo de contraseña de la vista de login
     */
    private TextInputEditText mPassEditText;
    /**
     * Vista que se muestra cuando no hay conexión.
     */
    private View mErrorConexionView;
    /**
     * Texto con enlace olvidar clave.
     */
    private TextView mButtonOlvideClave;
    /**
     * Boton para enviar a whasapp datos para recuperar la contraseña.
     */
    private MaterialButton mButtonOlvideClaveWhatsapp;
    private TextView testTextView;
    private SEMFragmentTask mTaskFragment;
    private LinearLayout mContenedorAsistenciaView;

    private Dialog dialog;

    private final boolean requiereComboPaises = SEMUtil.requiereComboPaises();

    private Spinner mComboPaises;
    private LinearLayout mEjemploLayout;
    private MaterialTextView mLabelTelefonoEjemplo;

    private void actualizarDatos() {

        switch (municipio.getTipoNombreUsuario()) {
            case "MAIL":
                mUsuarioEditText.setInputType(InputType.TYPE_CLASS_TEXT
                        | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                mUsuarioLayout.setHint(getString(R.string.prompt_usuario));
                break;
            case "TEL":
                mUsuarioEditText.setInputType(InputType.TYPE_CLASS_PHONE);
                break;
            case "TELG":
                mUsuarioEditText.setInputType(InputType.TYPE_CLASS_PHONE);
                break;
            case "TELM":
                mUsuarioEditText.setInputType(InputType.TYPE_CLASS_PHONE);
                break;
            case "TEXTO":
                mUsuarioEditText.setInputType(InputType.TYPE_CLASS_TEXT);
                mUsuarioLayout.setHint(getString(R.string.prompt_usuario));
                break;
        }
        tarifasButton.setVisibility(municipio.getMostrarTarifas() ? View.VISIBLE : View.GONE);
        //configuracion de olvide la clave
        if (municipio.tieneBotExternoConfig()) {
            mButtonOlvideClave.setVisibility(View.GONE);
            mButtonOlvideClaveWhatsapp.setVisibility(View.VISIBLE);
            mButtonOlvideClaveWhatsapp.setOnClickListener(v -> {
                try {
                    String url = municipio.getBotExternoConfig().getPrimaryUrl();
                    try {
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse(url));
                        startActivity(i);
                    } catch (Exception ex) {
                        url = municipio.getBotExternoConfig().getSecondaryURL();
                        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        i.setPackage("com.whatsapp");
                        startActivity(i);
                        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    }
                } catch (Exception ex) {
                    DialogUtils.crearDialogo(getString(R.string.advertencia), getString(R.string.error_abrir_whatsapp), LoginActivity.this);
                }
            });
        } else {
            mButtonOlvideClave.setVisibility(View.VISIBLE);
            mButtonOlvideClaveWhatsapp.setVisibility(View.GONE);
        }
    }


    /**
     * Método llamado cuando se presiona el botón "olvidé mi contraseña" del layout. Inicia la
     * actividad olvidé mi contraseña.
     *
     * @param view boton Olvidar clave
     */
    public void olvideClave(View view) {
        Intent intent = new Intent(getApplicationContext(),
                OlvideClaveActivity.class);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        startActivityForResult(intent, OLVIDE_CONTRASENIA_REQUEST);
    }

    /**
     * Llamado al volver al activity desde el formulario olvidé mi contraseña o registrar usuario.
     *
     * @param requestCode id del request
     * @param resultCode  id del resultado de la operacion
     * @param intent      intent
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            case OLVIDE_CONTRASENIA_REQUEST, REGISTRAR_USUARIO_REQUEST:
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        if (intent.getExtras() != null) {
                            String mensaje = intent.getExtras().getString(MENSAJE_REQUEST);
                            Toast.makeText(getApplicationContext(), mensaje, Toast.LENGTH_LONG).show();
                        }
                        break;
                }
                break;
            default:
        }
    }

    /**
     * Método llamado cuando se cancelo el task de login.
     */
    @Override
    public void onCancelled() {
        showLayout();
    }

    /**
     * Método llamado al inicializar esta actividad
     *
     * @param savedInstanceState datos del estado de la aplicación
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        edgeToEdgeCompat(findViewById(R.id.coordinator_layout));
        //Encontrar e inicializar contenidos
        Toolbar toolbar = findViewById(R.id.appbar);
        setSupportActionBar(toolbar);
        setPreference(new SharedPreference(this));
        setUpComboPaises();

        mUsuarioLayout = findViewById(R.id.usuario_input_layout);
        mUsuarioEditText = findViewById(R.id.usuario_edit_text);
        mPassLayout = findViewById(R.id.password_input_layout);
        mPassEditText = findViewById(R.id.password_edit_text);

        mPassEditText.setOnEditorActionListener((textView, id, keyEvent) -> {
            if (id == EditorInfo.IME_ACTION_DONE || id == EditorInfo.IME_NULL) {
                attemptLogin();
                return true;
            }
            return false;
        });

        Button mSignInButton = findViewById(R.id.sign_in_button);
        mSignInButton.setOnClickListener(view -> attemptLogin());

        mFormView = findViewById(R.id.login_form);
        mProgressView = findViewById(R.id.progress_bar);
        mSplashView = findViewById(R.id.splash_layout);
        mErrorConexionView = findViewById(R.id.error_conexion_layout);
        tarifasButton = findViewById(R.id.tarifas_button);
        mContenedorAsistenciaView = findViewById(R.id.contenedor_asistencia);
        mButtonOlvideClave = findViewById(R.id.buttonOlvideClave);
        mButtonOlvideClaveWhatsapp = findViewById(R.id.buttonOlvideClaveWhatsApp);

        //Cargar el fragmento de la tarea
        FragmentManager fm = getSupportFragmentManager();

        mTaskFragment = (SEMFragmentTask) fm.findFragmentByTag(TAG_TASK_FRAGMENT);

        if (mTaskFragment == null) {

            mTaskFragment = new SEMFragmentTask();
            fm.beginTransaction().add(mTaskFragment, TAG_TASK_FRAGMENT).commit();
        }
        //Inteamos obtener las preferencias del usuario
        usuario = preference.getUsuario();
        municipio = preference.getMunicipio();
        mContenedorAsistenciaView.setVisibility(municipio.tieneWhatsappAsistencia() ? View.VISIBLE : View.GONE);
        setLayout(2);
        showLayout();
        // Mensaje de la tarea en caso de haberse producido un error
        if (getIntent().getExtras() != null) {
            String mensaje = getIntent().getStringExtra("mensajeError");
            if (mensaje != null) {
                Toast.makeText(getApplicationContext(), mensaje, Toast.LENGTH_LONG).show();
            }
        }
        testTextView = findViewById(R.id.text_test);
        testTextView.setVisibility(WebServiceClient.MUNICIPIOS.equals(FirebaseCollection.MUNICIPIOS_TEST.getName()) ? View.VISIBLE : View.GONE);

    }

    /**
     * Configura el combo de países y el teléfono de ejemplo
     */
    private void setUpComboPaises() {
        mComboPaises = findViewById(R.id.listPaises);
        mLabelTelefonoEjemplo = findViewById(R.id.telefono_ejemplo);
        mEjemploLayout = findViewById(R.id.layout_ejemplo);

        if (requiereComboPaises) {
            mEjemploLayout.setVisibility(View.VISIBLE);
            mComboPaises.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                public void onItemSelected(AdapterView<?> adapter, View v, int position, long id) {
                    setTelefonoEjemplo(position);
                }

                public void onNothingSelected(AdapterView<?> arg0) {
                }
            });
            mComboPaises.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Setea el teléfono de ejemplo segun el pais.
     *
     * @param position index del item seleccionado
     */
    private void setTelefonoEjemplo(int position) {
        switch (position) {
            case 0 -> {
                mLabelTelefonoEjemplo.setText(getString(R.string.ejemplo_paraguay));
                return;
            }
            case 1 -> {
                mLabelTelefonoEjemplo.setText(getString(R.string.ejemplo_brasil));
                return;
            }
            case 2 -> {
                mLabelTelefonoEjemplo.setText(getString(R.string.ejemplo_argentina));
                return;
            }
            default -> {
            }
        }
    }


    /**
     * Método llamado cuando terminó satisfactoriamente la tarea. Captura el resultado de la tarea.
     *
     * @param rh Resultado del request al Webservice
     */
    @Override
    public void onPostExecute(ResponseHttp rh) {
        recibirRespuesta(rh);
    }

    /**
     * Método que se ejecuta antes de iniciar el WS. Muestra la barra de progreso.
     */
    @Override
    public void onPreExecute() {
        showLayout();
    }

    /**
     * Método que obtiene los datos del estado anterior. Captura la última respuesta.
     *
     * @param savedInstanceState datos del estado anterior de la aplicación
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            String responseString = savedInstanceState.getString("response");
            if (responseString != null) {
                setResponse(JsonUtils.gson().fromJson(responseString, ResponseWS.class));
            }
            setLayout(savedInstanceState.getInt("layout"));
            showLayout();
        }
    }


    /**
     * Método que se ejecuta al restaurar la actividad. Captura el último estado y lo envía a
     * recibir respuesta si existe un estado anterior.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (getResponse() != null) {
            recibirRespuesta(getResponse());
        }
        if (mTaskFragment.getmTask() == null) {
            new FirebaseWrapper().getInstance(getApplicationContext())
                    .collection(WebServiceClient.MUNICIPIOS).whereEqualTo("codigo", SEMConfig.ID_MUNI.toString()).
                    get().addOnSuccessListener(queryDocumentSnapshots -> {
                        for (QueryDocumentSnapshot documentSnapshot : queryDocumentSnapshots) {
                            String urlSem = (String) documentSnapshot.getData().get("urlSem");
                            String urlMunicipio = (String) documentSnapshot.getData().get("urlMunicipio");

                            SharedPreference preference = new SharedPreference(getApplicationContext());
                            preference.setUrlSem(urlSem);
                            preference.setUrlMunicipio(urlMunicipio);
                            getParametros();
                        }
                    }).addOnFailureListener(e -> {
                        e.printStackTrace();
                        setLayout(3);
                        showLayout();
                    });


        } else {
            actualizarDatos();
        }
    }


    /**
     * Método que guarda el estado de la actividad. Guarda la última respuesta.
     *
     * @param savedInstanceState datos del estado anterior de la aplicación
     */
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        if (getResponse() != null) {
            savedInstanceState.putString("response", JsonUtils.gson().
                    toJson(getResponse()));
        }
        savedInstanceState.putInt("layout", layout);

    }

    /**
     * Método llamado al actualizar el progreso del WS. Actualmente no se utiliza.
     *
     * @param progress progreso de la tarea
     */
    @Override
    public void onProgressUpdate(int progress) {
    }

    /**
     * Método llamado al presionar el botón registrarse. Inicia la actividad registrar usuario.
     *
     * @param view vista
     */
    public void registrarse(View view) {
        Intent intent = new Intent(getApplicationContext(),
                RegistrarActivity.class);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        startActivityForResult(intent, REGISTRAR_USUARIO_REQUEST);

    }

    /**
     * Método para reintentar la tarea anterior al dar error, o la consulta de configuración inicial
     * si aún no hubo tarea.
     *
     * @param view button reintentar.
     */
    public void reintentar(View view) {
        if (mTaskFragment.getmTask() != null) {
            realizarOperacion(mTaskFragment.getmTask());
        } else {
            recreate();
        }
    }

    public void masInformacion(View view) {
        startActivity(new Intent(this, AyudaActivity.class));
    }

    public int getLayout() {
        return layout;
    }

    public void setLayout(int layout) {
        this.layout = layout;
    }

    public SharedPreference getPreference() {
        return preference;
    }

    public void setPreference(SharedPreference preference) {
        this.preference = preference;
    }

    public ResponseHttp getResponse() {
        return response;
    }

    public void setResponse(ResponseHttp response) {
        this.response = response;
    }

    public void realizarOperacion(Task tarea) {
        switch (tarea) {
            case GET_PARAMETROS:
                getParametros();
                break;
            case GET_VERSION:
                checkVersion();
                break;
            case LOGIN:
                attemptLogin();
                break;
            case CONFIG_PUSHER:
                configPusher();
                break;

            default:
                break;
        }
    }

    /**
     * Método llamado al presionar el botón iniciar sesión. Inicializa el task que realiza el login
     * con el servicio web.
     */
    private void attemptLogin() {
        // Evitar iniciar una nueva tarea si ya se está llevando a cabo una.
        if (mTaskFragment.isRunning()) {
            return;
        }
        // Resetear errores en los campos del formulario.
        mUsuarioLayout.setError(null);
        mUsuarioLayout.setErrorEnabled(false);
        mPassLayout.setError(null);
        mPassLayout.setErrorEnabled(false);

        // Guardar informacion ingresada en los campos del formulario.
        String usuario = mUsuarioEditText.getText().toString().trim().replace(" ", "");
        String password = mPassEditText.getText().toString();

        boolean cancel = false;
        View focusView = null;

        // Revisar si el campo de contrasenia fue completado.
        if (TextUtils.isEmpty(password)) {
            mPassLayout.setError(getString(R.string.error_field_required));
            focusView = mPassEditText;
            cancel = true;
        }


        // Revisar si el campo de usuario es valido
        if (TextUtils.isEmpty(usuario)) {
            mUsuarioLayout.setError(getString(R.string.error_field_required));
            focusView = mUsuarioEditText;
            cancel = true;
        }

        if (requiereComboPaises && !cancel) {
            //validar longitud de numero por pais
            String telefono = "";

            int telefonoTamañoMin = 0;
            int telefonoTamañoMax = 0;
            String codigoPais = "";

            switch (mComboPaises.getSelectedItemPosition()) {
                case 0:
                    //py
                    codigoPais = getString(R.string.celular_pais_cod_paraguay);
                    telefonoTamañoMax = getResources().getInteger(R.integer.celular_pais_num_total_max_paraguay);
                    telefonoTamañoMin = getResources().getInteger(R.integer.celular_pais_num_total_min_paraguay);
                    break;
                case 1:
                    //br
                    codigoPais = getString(R.string.celular_pais_cod_brasil);
                    telefonoTamañoMax = getResources().getInteger(R.integer.celular_pais_num_total_max_brasil);
                    telefonoTamañoMin = getResources().getInteger(R.integer.celular_pais_num_total_min_brasil);
                    break;
                case 2:
                    //ar
                    codigoPais = getString(R.string.celular_pais_cod_argentina);
                    telefonoTamañoMax = getResources().getInteger(R.integer.celular_pais_num_total_max_argentina);
                    telefonoTamañoMin = getResources().getInteger(R.integer.celular_pais_num_total_min_argentina);
                    break;
                default:
                    telefonoTamañoMax = 10;
                    break;
            }

            telefono = usuario.trim();
            focusView = errorLongitudCelular(telefono, telefonoTamañoMin, telefonoTamañoMax);

            cancel = (focusView != null);
            usuario = codigoPais + telefono;

            Log.d("NUM", usuario);


        }

        if (cancel && focusView != null) {
            focusView.requestFocus();
        } else {
            Log.d("NUM", usuario);
            preference.guardarCelularRegistracion(usuario);
            preference.guardarPasswordLogin(password);
            this.usuario.setContrasenia(password);
            this.usuario.setUsuario(usuario);
            this.usuario.setIdMunicipio(municipio.getId());
            setLayout(0);
            // Realizar tarea de autenticacion de usuario.
            HashMap<String, Object> parametros = new HashMap<>();
            parametros.put("usuario", this.usuario);
            parametros.put("urlSem", municipio.getUrlSem());

            mTaskFragment.start(Task.LOGIN, parametros);

        }
    }

    /**
     * Chequea que la longitud del telefono este bien
     *
     * @param user    telefono
     * @param tamMin  tamaño minimo
     * @param tamMaxl tamaño maximo
     * @return focusView si hay error, null si no
     */
    private View errorLongitudCelular(String user, int tamMin, int tamMaxl) {
        if (user.length() < tamMin || user.length() > tamMaxl) {
            mUsuarioLayout.setError(getString(R.string.celular_pais_error_formato));
            return mUsuarioEditText;
        }
        return null;
    }


    private void getParametros() {
        setLayout(2);
        HashMap<String, Object> parametros;
        parametros = new HashMap<>();
        parametros.put("id", SEMConfig.ID_MUNI.toString());
        parametros.put("urlsem", getPreference().getUrlSem());
        mTaskFragment.start(Task.GET_PARAMETROS, parametros);
        Log.d("LOGIN", "start -> " + Task.GET_PARAMETROS);
    }

    private void checkVersion() {
        setLayout(2);
        HashMap<String, Object> parametros;
        parametros = new HashMap<>();
        parametros.put("urlsem", getPreference().getUrlSem());
        mTaskFragment.start(Task.GET_VERSION, parametros);
        Log.d("LOGIN", "start -> " + Task.GET_VERSION);
    }

    private void configPusher() {
        String registrationId = preference.getRegistrationId();

        if (registrationId.length() != 0) {

            HashMap<String, Object> parametros;

            parametros = new HashMap<>();
            parametros.put("regId", registrationId);
            parametros.put("usuario", preference.getUsuario());
            parametros.put("urlSem", preference.getMunicipio().getUrlSem());
            parametros.put("activa", true);

            mTaskFragment.start(Task.CONFIG_PUSHER, parametros);

        } else {
            FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(instanceIdResult ->
                    preference.setRegistrationId(instanceIdResult.getToken()));
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            finish();
        }

    }


    /**
     * Método que captura el resultado de la tarea, y en base al mismo, muestra el mensaje
     * notificando el resultado, en caso de error y realiza el comportamiento adecuado al caso,
     * en caso de que todo salga bien.
     *
     * @param responseHttp resultado del request al webservice
     */
    private void recibirRespuesta(ResponseHttp responseHttp) {
        setResponse(responseHttp);// guardar respuesta
        int errorCode = responseHttp.getErrorCode();
        switch (errorCode) {
            case -2: // error en la conexion
            case -1: // sin conexion
            case 7: // error al obtenrer recurso demasiadas veces
                setResponse(null);
                setLayout(3);
                showLayout();
                break;
            case 15:
                configPusher();
                break;
            case 16:
                // Usuario y clave inicial ok
                 {
                    Intent intent =
                            new Intent(getApplicationContext(), CambiarClaveActivity.class);
                    intent.putExtra("activity", 1);
                    startActivity(intent);
                    finish();
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                }

                break;
            case 17:
                mUsuarioLayout.setError(responseHttp.getMessageError());
                setLayout(1);
                showLayout();
                break;
            case 23:
                municipio = preference.getMunicipio();
                checkVersion();
                actualizarDatos();

                if (municipio.mostrarMensajeMigracionKotlin()) SEMUtil.mostrarMensajeMigracionKotlin(this, municipio);

                setResponse(null);
                setLayout(1);
                showLayout();
                break;
            case 20:
                // Clave incorrecta
                mPassLayout.setError(responseHttp.getMessageError());
                setLayout(1);
                showLayout();
                break;
            case 36:
                processValidationLogin((ResponseWS) responseHttp);
                break;
            case 39:
                Extra extra = ((ResponseWS) responseHttp).getExtra();
                processVersionResponse(extra);
                break;
            case 199:
            case 1000:
            case 1005:
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(intent);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                finish();
                break;
            case 182:

                intent = new Intent(getApplicationContext(), CambiarCuentaActivity.class);
                startActivity(intent);
                finish();
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

                break;
            default:
                break;
        }
    }

    private void processValidationLogin(ResponseWS response) {
        String validators = response.getExtra().getLoginValidators();
        RegistrationValidator validator = JsonUtils.gson().fromJson(validators, RegistrationValidator.class);
        if (validator != null && validator.getValidateEmail()) {
            Intent intent = new Intent(this, ValidateLoginActivity.class);
            intent.putExtra("validator", JsonUtils.gson().toJson(validator));
            intent.putExtra("message", response.getMessageError());
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            startActivity(intent);
        } else {
            configPusher();
        }
    }

    private void processVersionResponse(Extra response) {
        try {
            SharedPreference pref = new SharedPreference(this);
            String currentVersionName = SEMUtil.getVersionName(this);

            Double currentVersion = Double.valueOf(currentVersionName);
            double minVersion = response.getMinVersion();
            double ultVersion = response.getUltVersion();


            if (minVersion > currentVersion) {
                dialog = DialogUtils.createDialogUpdateVersionRequired(this, getString(R.string.title_update_version_required), response.getUrlDescarga(), false);
                dialog.show();
                pref.mostrarDialogoNuevaVersion(true);
            } else if (currentVersion < ultVersion && pref.getMostrarDialogoNuevaVersion()) {
                dialog = DialogUtils.createDialogUpdateVersionRequired(this, getString(R.string.new_version_available), response.getUrlDescarga(), true);
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dependiendo del layout en el cual nos encontemos, se muestran los elementos necesarios
     */
    private void showLayout() {
        mSplashView.setVisibility(View.GONE);
        mProgressView.setVisibility(View.GONE);
        mFormView.setVisibility(View.GONE);
        mErrorConexionView.setVisibility(View.GONE);
        switch (getLayout()) {
            case 0: // LAYOUT PROGRESO
                mProgressView.setVisibility(View.VISIBLE);
                break;
            case 1: // LAYOUT VISTA INICIAL (FORMULARIO)
                mFormView.setVisibility(View.VISIBLE);
                break;
            case 2: // LAYOUT SPLASH
                mSplashView.setVisibility(View.VISIBLE);
                break;
            case 3: // LAYOUT ERROR CONEXIÓN
                mErrorConexionView.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Muestra las tarifas
     *
     * @param view button
     */
    public void verTarifas(View view) {
        startActivity(new Intent(this, TarifasActivity.class));
    }

    /**
     * Abre WhatsApp para pedir asistencia al número del municipio
     *
     * @param view button
     */
    public void pedirAsistencia(View view) {

        try {
            String number = municipio.getWhatsappAsistencia();
            String msg = getString(R.string.texto_whatsapp_asistencia);

            try {
                String url = "https://api.whatsapp.com/send?phone=" + number + "&text=" + msg;
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
            } catch (Exception ex) {
                String url = "https://wa.me/" + number;
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                i.setPackage("com.whatsapp");
                startActivity(i);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        } catch (Exception ex) {
            DialogUtils.crearDialogo(getString(R.string.advertencia), getString(R.string.error_abrir_whatsapp), LoginActivity.this);
        }
    }


}
