/*
 * Runs on an IntentService worker thread to decide whether to send the car-movement warning. It
 * loads the user and the municipality from SharedPreference. Only when the municipality enables
 * the warning and the user enabled movement detection does it query GetEstadoEstacionamientoTask
 * with the user and the municipality's URL. On error code 2 with enough progress, it posts a
 * high-importance notification built from the response's plate and zone, using the same channel
 * and id 1 as ActivityTransitionReceiver, so one alert replaces the other.
 */
package ar.edu.ixterio.semmobile.service;

import android.app.IntentService;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import ar.edu.ixterio.semmobile.R;
import ar.edu.ixterio.semmobile.activity.MainActivity;
import ar.edu.ixterio.semmobile.data.SharedPreference;
import ar.edu.ixterio.semmobile.model.Municipio;
import ar.edu.ixterio.semmobile.model.ResponseWS;
import ar.edu.ixterio.semmobile.model.Usuario;
import ar.edu.ixterio.semmobile.tasks.GetEstadoEstacionamientoTask;

import java.util.HashMap;

public class AlertaMovimientoService extends IntentService {

    public AlertaMovimientoService() {
        // The name passed to super labels the worker thread that IntentService creates.
        super("AlertaMovimientoService");
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {

        SharedPreference preference = new SharedPreference(getApplicationContext());
        Usuario usuario = preference.getUsuario();
        Municipio municipio = preference.getMunicipio();

        // The task receives its inputs through this map under the keys usuario and urlSem.
        HashMap<String, Object> paramsEstado = new HashMap<>();
        paramsEstado.put("usuario", usuario);
        paramsEstado.put("urlSem", municipio.getUrlSem());

        if (municipio.getWarningDrivingWhileParkingOn() && preference.getMovimientoAuto()) {

            GetEstadoEstacionamientoTask estadoEstacionamientoTask = new GetEstadoEstacionamientoTask();
            // The response is returned directly by execute, so this call waits on the worker
            // thread until the status arrives; running in onHandleIntent keeps that wait off the
            // main thread.
            ResponseWS responseWS = (ResponseWS) estadoEstacionamientoTask.execute(paramsEstado, (Context) getApplicationContext());

            // Only error code 2 continues to the progress check, and there a progress of 101
            // seconds notifies while exactly 100 does not.
            if (responseWS.getErrorCode().equals(2)) {

                //Verifico que hayan pasado mas de 100 segundos
                if (responseWS.getExtra().getProgresoEnSegundos() > 100) {
                    //Envio la notificacion para controlar si el movimiento se realizo con el auto o no.
                    NotificationCompat.Builder mBuilder;
                    NotificationManager notificationManager =
                            (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                        int importance = NotificationManager.IMPORTANCE_HIGH;
                        // This is the same channel id that ActivityTransitionReceiver uses, so
                        // both alerts share one user-visible channel and its settings.
                        NotificationChannel notificationChannel = new NotificationChannel("my_channel_id_03", getApplicationContext().getString(R.string.option_notificaciones_sem), importance);
                        notificationManager.createNotificationChannel(notificationChannel);
                        mBuilder = new NotificationCompat.Builder(getApplicationContext(), notificationChannel.getId());

                    } else {
                        mBuilder = new NotificationCompat.Builder(getApplicationContext());
                    }

                    mBuilder.setSmallIcon(R.drawable.ic_notification_sem);
                    mBuilder.setContentTitle(getApplicationContext().getString(R.string.title_notif_movimiento));

                    // Here the plate and zone come from the service response, not from the locally
                    // stored parking.
                    mBuilder.setContentText(getApplicationContext().getString(R.string.notif_movimiento_mensaje, new Object[]{responseWS.getMatricula(), responseWS.getZona().getName()}));

                    NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
                    bigTextStyle.bigText(getApplicationContext().getString(R.string.notif_movimiento_mensaje, new Object[]{responseWS.getMatricula(), responseWS.getZona().getName()}));
                    bigTextStyle.setSummaryText(getApplicationContext().getString(R.string.title_notif_summary));
                    mBuilder.setStyle(bigTextStyle);
                    mBuilder.setTicker(getApplicationContext().getString(R.string.notif_movimiento_mensaje, new Object[]{responseWS.getMatricula(), responseWS.getZona().getName()}));

                    mBuilder.setAutoCancel(true);
                    Uri sonidoAlarma = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                    mBuilder.setSound(sonidoAlarma);
                    Intent intentVer = new Intent(getApplicationContext(), MainActivity.class);
                    intentVer.putExtra("gcm", "Alarma_SEM");
                    intentVer.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    // With request code 0 and the same target, this resolves to the same
                    // PendingIntent as the one in ActivityTransitionReceiver, which carries
                    // identical extras.
                    PendingIntent pendingAVer = PendingIntent.getActivity(getApplicationContext(), 0, intentVer, PendingIntent.FLAG_IMMUTABLE);
                    mBuilder.setContentIntent(pendingAVer);
                    // Id 1 replaces any earlier movement alert still on screen instead of adding a
                    // second one.
                    notificationManager.notify(1, mBuilder.build());

                }
            }

        }
    }
}
