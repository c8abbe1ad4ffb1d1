/*
 * Registers the device's push token with the server for one app code and records whether SEM
 * notifications ended up enabled. onHandleIntent loads the municipality and sets activa from the
 * notifications_sem setting when the app code is the municipality's SEM code, and to true
 * otherwise. It fetches a token first if none is stored. guardarConfiguracion then sends app,
 * regId, usuario and activa through ConfigPusherTask.
 */
package ar.edu.ixterio.semmobile.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import ar.edu.ixterio.semmobile.data.SharedPreference;
import ar.edu.ixterio.semmobile.model.Municipio;
import ar.edu.ixterio.semmobile.model.ResponseWS;
import ar.edu.ixterio.semmobile.tasks.ConfigPusherTask;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

import java.util.HashMap;
import java.util.concurrent.ExecutionException;

public class PusherIntentService extends IntentService {

    private Municipio municipio;
    /**
     * Both fields are assigned at the start of onHandleIntent and must be set before
     * guardarConfiguracion runs.
     */
    private SharedPreference preference;

    public PusherIntentService() {
        super("PusherIntentService");
    }

    private void guardarConfiguracion(String appCode, Boolean activa) {


        String regId = preference.getRegistrationId();

        // With an empty registration id nothing is sent, and the stored SEM notification flag
        // keeps its previous value.
        if (regId.length() != 0) {

            HashMap<String, Object> paramsConfiguracion = new HashMap<>();
            paramsConfiguracion.put("app", appCode);
            paramsConfiguracion.put("regId", regId);
            paramsConfiguracion.put("usuario", preference.getUsuario());
            paramsConfiguracion.put("activa", activa);


            ConfigPusherTask tempConf = new ConfigPusherTask();

            ResponseWS responseWS = (ResponseWS) tempConf.execute(paramsConfiguracion, (Context) getApplicationContext());

            // Error code 199 counts as success. The SEM flag changes only when the request was for
            // the municipality's SEM code, so other app codes never touch it.
            if (responseWS.getErrorCode().equals(199)) {

                if (this.municipio.getSemCode().equals(appCode)) {
                    preference.setNotificacionSem(true);
                }

            } else {
                if (this.municipio.getSemCode().equals(appCode)) {
                    preference.setNotificacionSem(false);
                }
            }
        }

    }

    @Override
    protected void onHandleIntent(Intent intent) {

        String appCode = intent.getStringExtra("appCode");

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);

        preference = new SharedPreference(this.getApplicationContext());
        this.municipio = preference.getMunicipio();

        if (appCode != null) {

            Boolean activa = true;

            if (appCode.equals(municipio.getSemCode())) {
                activa = preferences.getBoolean("notifications_sem", true);
            }

            if (preference.getRegistrationId().length() == 0) {

                // The token is awaited here, so guardarConfiguracion below uses the new id once
                // it has been obtained.
                Task<InstanceIdResult> idTask = FirebaseInstanceId.getInstance().getInstanceId();
                idTask.addOnSuccessListener(new OnSuccessListener<InstanceIdResult>() {
                    @Override
                    public void onSuccess(InstanceIdResult instanceIdResult) {
                        String newToken = instanceIdResult.getToken();
                        // The listener stores the same token that the awaited call below also
                        // stores.
                        preference.setRegistrationId(newToken);
                    }
                });
                try {
                    // Tasks.await blocks, which is allowed here because onHandleIntent runs on a
                    // worker thread and not on the main thread.
                    preference.setRegistrationId(Tasks.await(idTask).getToken());
                } catch (ExecutionException e) {
                    // No token available; nothing is sent below.
                } catch (InterruptedException e) {
                    // Restoring the interrupt flag keeps the interruption visible to the caller,
                    // and guardarConfiguracion still runs afterwards.
                    Thread.currentThread().interrupt();
                }
            }

            guardarConfiguracion(appCode, activa);
        }

    }

}
