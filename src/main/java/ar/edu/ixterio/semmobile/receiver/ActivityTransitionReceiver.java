/*
 * Receives activity-transition results from Google Play services and may warn that the car seems
 * to be moving while a parking session is active. For each event of type 0 it reads the
 * municipality and the active parking from SharedPreference. It posts an alert only when the
 * municipality enables the warning, the user enabled movement detection and
 * SEMUtil.superoMinutos(fecha, 3) holds for the stored parking time. The high-importance
 * notification opens MainActivity and shares channel my_channel_id_03 and notification id 1 with
 * AlertaMovimientoService, so either alert replaces the other.
 */
package ar.edu.ixterio.semmobile.receiver;

import com.google.android.gms.location.ActivityTransitionEvent;
import com.google.android.gms.location.ActivityTransitionResult;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import ar.edu.ixterio.semmobile.R;
import ar.edu.ixterio.semmobile.activity.MainActivity;
import ar.edu.ixterio.semmobile.data.SharedPreference;
import ar.edu.ixterio.semmobile.model.EstacionamientoActivo;
import ar.edu.ixterio.semmobile.model.Municipio;
import ar.edu.ixterio.semmobile.util.SEMUtil;

import java.util.Date;
import java.util.List;

public class ActivityTransitionReceiver extends BroadcastReceiver {
    /**
     * Only intents with exactly this action are handled, so the PendingIntent registered for
     * transition updates must carry it.
     */
    public static final String INTENT_ACTION = "ar.edu.ixterio.semmobile.ACTION_PROCESS_ACTIVITY_TRANSITIONS";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !INTENT_ACTION.equals(intent.getAction())) {
            return;
        }

        // hasResult guards extractResult, which reads the result from the intent extras.
        if (ActivityTransitionResult.hasResult(intent)) {
            ActivityTransitionResult result = ActivityTransitionResult.extractResult(intent);
            List<ActivityTransitionEvent> events = result.getTransitionEvents();
            // Each event whose getTransitionType() is 0 is handled on its own. Because every post uses id 1, only
            // the last alert stays visible.
            for (ActivityTransitionEvent event : events) {
                // Type 0 is ActivityTransition.ACTIVITY_TRANSITION_ENTER in the location library,
                // so only entering an activity is handled, not leaving it.
                if (event.getTransitionType() == 0) {
                    SharedPreference preferences = new SharedPreference(context);
                    Municipio municipio = preferences.getMunicipio();
                    EstacionamientoActivo activo;
                    activo = preferences.getEstacionamientoActivo();
                    // The parking time is stored as day/month hour:minute text with no year, and
                    // the parsed Date is what superoMinutos compares against.
                    Date fecha = SEMUtil.stringToDate(activo.getHora(),"dd/MM HH:mm");

                    if (municipio.getWarningDrivingWhileParkingOn() && preferences.getMovimientoAuto()
                            && SEMUtil.superoMinutos(fecha,3)) {


                        NotificationCompat.Builder mBuilder;

                        NotificationManager notificationManager =
                                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                            int importance = NotificationManager.IMPORTANCE_HIGH;
                            // Creating a channel whose id already exists does not change its
                            // importance, so later events reuse the settings from the first
                            // creation.
                            NotificationChannel notificationChannel = new NotificationChannel("my_channel_id_03", context.getString(R.string.option_notificaciones_sem), importance);

                            notificationManager.createNotificationChannel(notificationChannel);
                            mBuilder = new NotificationCompat.Builder(context, notificationChannel.getId());

                        } else {
                            // Before Android O there are no channels, so the builder is created
                            // without one.
                            mBuilder = new NotificationCompat.Builder(context);
                        }

                        mBuilder.setSmallIcon(R.drawable.ic_notification_sem);
                        mBuilder.setContentTitle(context.getString(R.string.title_notif_movimiento));
                        // The message resource is formatted with the plate and then the zone name
                        // of the locally stored active parking.
                        mBuilder.setContentText(context.getString(R.string.notif_movimiento_mensaje, new Object[]{activo.getMatricula(), activo.getZona().getName()}));

                        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
                        bigTextStyle.bigText(context.getString(R.string.notif_movimiento_mensaje, new Object[]{activo.getMatricula(), activo.getZona().getName()}));
                        bigTextStyle.setSummaryText(context.getString(R.string.title_notif_summary));
                        mBuilder.setStyle(bigTextStyle);
                        mBuilder.setTicker(context.getString(R.string.notif_movimiento_mensaje, new Object[]{activo.getMatricula(), activo.getZona().getName()}));
                        mBuilder.setAutoCancel(true);

                        Uri sonidoAlarma = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                        mBuilder.setSound(sonidoAlarma);

                        Intent intentVer = new Intent(context, MainActivity.class);
                        intentVer.putExtra("gcm","Alarma_SEM");
                        intentVer.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        // FLAG_IMMUTABLE is required to declare mutability on Android 12 and
                        // later; with request code 0 and the same target, an existing
                        // PendingIntent for MainActivity is reused.
                        PendingIntent pendingAVer = PendingIntent.getActivity(context, 0, intentVer, PendingIntent.FLAG_IMMUTABLE);
                        mBuilder.setContentIntent(pendingAVer);
                        notificationManager.notify(1, mBuilder.build());

                    }
                }

            }
        }
    }
}
