/*
 * Turns incoming Firebase Cloud Messaging data messages into local notifications and stores
 * refreshed push tokens. onMessageReceived only logs notification payloads and passes data
 * payloads to sendNotification. sendNotification loads SharedPreference and, when the stored user
 * has recordar set and a municipality is stored, calls notificacionSem with the msg text and
 * collapse_key. notificacionSem posts on channel my_channel_id_01 unless the notifications_sem
 * setting is off, and the notification opens NotificacionViewActivity.
 */
package ar.edu.ixterio.semmobile.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import ar.edu.ixterio.semmobile.R;
import ar.edu.ixterio.semmobile.activity.push.NotificacionViewActivity;
import ar.edu.ixterio.semmobile.data.SharedPreference;
import ar.edu.ixterio.semmobile.model.Municipio;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Both fields are set on each data message, so the getters return whatever the last message
     * loaded.
     */
    private SharedPreference preferences;
    private Municipio municipio;

    private void notificacionSem(String messageBody, String collapseKey) {

        // The setting defaults to true, so notifications show until the user turns them off.
        boolean habilitado = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("notifications_sem", true);

        if (!habilitado) return;

        NotificationCompat.Builder mBuilder;
        NotificationManager notificationManager =
                (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            // Default importance keeps these general messages quieter than the high-importance
            // movement alerts on my_channel_id_03.
            NotificationChannel notificationChannel = new NotificationChannel("my_channel_id_01", getString(R.string.pref_title_notifications_sem), importance);
            notificationManager.createNotificationChannel(notificationChannel);
            mBuilder = new NotificationCompat.Builder(getApplicationContext(), notificationChannel.getId());

        } else {
            mBuilder = new NotificationCompat.Builder(getApplicationContext());
        }

        mBuilder.setSmallIcon(R.drawable.ic_notification_sem);
        mBuilder.setContentTitle(getString(R.string.app_name));

        mBuilder.setContentText(messageBody);
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.bigText(messageBody);
        bigTextStyle.setSummaryText(getString(R.string.item_estacionamiento));
        mBuilder.setStyle(bigTextStyle);
        mBuilder.setTicker(messageBody);
        mBuilder.setAutoCancel(true);

        Intent intentVer = new Intent(this, NotificacionViewActivity.class);
        intentVer.putExtra("gcm", "GCM_SEM");
        intentVer.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        // Request code 0 reuses one PendingIntent for NotificacionViewActivity across all
        // messages.
        PendingIntent pendingAVer = PendingIntent.getActivity(this, 0, intentVer, PendingIntent.FLAG_IMMUTABLE);
        mBuilder.setContentIntent(pendingAVer);

        Uri sonidoAlarma = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        mBuilder.setSound(sonidoAlarma);

        // collapse_key must be decimal integer text when present: a key of 42 posts id 42 and
        // replaces an earlier message with that key, while all messages without a key share id 0.
        int id = 0;
        if (collapseKey != null) id = Integer.parseInt(collapseKey);

        notificationManager.notify(id, mBuilder.build());
    }

    private void sendNotification(RemoteMessage remoteMessage) {

        // The shown text is the "msg" entry of the map returned by getData().
        String message = (String) remoteMessage.getData().get("msg");

        Map<String, String> data = remoteMessage.getData();

        String app = data.get("app");

        String collapseKey = data.get("collapse_key");

        setPreferences(new SharedPreference(this));

        // Messages are shown only for a stored user with recordar set and a stored municipality.
        if (this.getPreferences().getUsuario().getRecordar()) {

            municipio = this.getPreferences().getMunicipio();

            if (municipio != null) {
                notificacionSem(message, collapseKey);
            }

        }

    }

    public Municipio getMunicipio() {
        return municipio;
    }

    public SharedPreference getPreferences() {
        return preferences;
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        if (remoteMessage.getNotification() != null) {
            Log.i("Notificacion", "No implementada");

        }

        if (remoteMessage.getData() != null) {
            sendNotification(remoteMessage);
        }
    }

    @Override
    public void onNewToken(String s) {
        // Storing the refreshed token lets PusherIntentService send it the next time it runs,
        // because it reads the registration id from SharedPreference.
        super.onNewToken(s);

        SharedPreference preferences = new SharedPreference(getApplicationContext());
        preferences.setRegistrationId(s);

    }

    public void setMunicipio(Municipio municipio) {
        this.municipio = municipio;
    }

    public void setPreferences(SharedPreference preferences) {
        this.preferences = preferences;
    }
}
