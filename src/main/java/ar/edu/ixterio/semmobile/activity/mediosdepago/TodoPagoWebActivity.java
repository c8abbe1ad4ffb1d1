package ar.edu.ixterio.semmobile.activity.mediosdepago;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import ar.edu.ixterio.semmobile.R_2;
import ar.edu.ixterio.semmobile.data.SharedPreference;
import ar.edu.ixterio.semmobile.fragment.SEMFragmentTask;
import ar.edu.ixterio.semmobile.model.Municipio;
import ar.edu.ixterio.semmobile.model.ResponseHttp;
import ar.edu.ixterio.semmobile.model.Usuario;
import ar.edu.ixterio.semmobile.tasks.Task;
import ar.edu.ixterio.semmobile.tasks.TaskCallbacks;

import java.util.HashMap;

public class TodoPagoWebActivity extends AppCompatActivity implements TaskCallbacks {
    private Municipio municipio;
    private Usuario usuario;
    /**
     * The lookup and the add both use this tag, so on recreation the existing fragment is reused
     * rather than a second one being added.
     */
    private static final String TAG_TASK_FRAGMENT = "cta_cte_fragment";
    private SEMFragmentTask mFormFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R_2.layout.activity_todo_pago_web);

        Toolbar toolbar = (Toolbar) findViewById(R_2.id.appbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        FragmentManager fm = getSupportFragmentManager();
        // find the retained fragment on activity restarts
        mFormFragment = (SEMFragmentTask) fm.findFragmentByTag(TAG_TASK_FRAGMENT);
        // A fragment is created only on the first start. It is added without a container, so it
        // has no view and only runs tasks.
        if (mFormFragment == null) {
            mFormFragment = new SEMFragmentTask();
            fm.beginTransaction().add(mFormFragment, TAG_TASK_FRAGMENT).commit();
        }

        SharedPreference sharedPreference = new SharedPreference(this);
        municipio = sharedPreference.getMunicipio();
        usuario = sharedPreference.getUsuario();

        setTitle(municipio.getNombre());

        Intent intent = getIntent();
        String url = intent.getStringExtra("url");
        WebView webview = (WebView) findViewById(R_2.id.webview);
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps links and redirects inside this WebView instead of passing
        // them to an external browser.
        webview.setWebViewClient(new WebViewClient());
        webview.loadUrl(url);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return false;
    }

    @Override
    protected void onDestroy() {
        // Runs on every destruction, whether caused by finish(), back navigation or a
        // configuration change. It runs before super.onDestroy(), while the activity's fields are
        // still set.
        consultarEstado();
        super.onDestroy();
    }

    private void consultarEstado(){
        HashMap<String, Object> params = new HashMap<>();
        params.put("usuario", usuario);
        params.put("urlSem", municipio.getUrlSem());
        params.put("type", "TODOPAGO_CREDIT_CHARGE");
        mFormFragment.start(Task.CONSULTAR_ESTADO_TRANSACCION_TODOPAGO, params);
    }

    @Override
    public void setResponse(ResponseHttp response) {

    }

    @Override
    public void onPreExecute() {

    }

    @Override
    public void onCancelled() {

    }

    @Override
    public void onProgressUpdate(int percent) {

    }

    @Override
    public void onPostExecute(ResponseHttp response) {

    }

    @Override
    public void realizarOperacion(Task task) {

    }
}
