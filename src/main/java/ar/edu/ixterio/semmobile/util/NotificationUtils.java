/*
 * Posts a fixed, high-importance notification whose text comes from string resources. Tapping it
 * reopens MainActivity with the extra gcm set to Alarma_SEM.
 */
package ar.edu.ixterio.semmobile.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import ar.edu.ixterio.semmobile.R_2;
import ar.edu.ixterio.semmobile.activity.MainActivity;

public class NotificationUtils {

    /**
     * This channel id is shared by every notification posted here, and the channel is created
     * under it on Android O and later.
     */
    public static final String KEY_NOTIFICATION_CHANNEL_ID = "my_channel_id_02";

    public static void notificarEstacionamientoIniciado(Context context) {
        NotificationManager notificationManager = (NotificationManager)
                context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder notificationBuilder;
        // Android O and later require a channel. Creating one that already exists with this id
        // does not duplicate it, so repeating the creation on every call is fine.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(KEY_NOTIFICATION_CHANNEL_ID,
                    context.getString(R_2.string.option_notificaciones_sem), NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(notificationChannel);
            notificationBuilder = new NotificationCompat.Builder(context, notificationChannel.getId());
        } else {
            // Older versions use the builder without a channel id.
            notificationBuilder = new NotificationCompat.Builder(context);
        }

        notificationBuilder.setSmallIcon(R_2.drawable.ic_notification_sem)
                .setContentTitle(context.getString(R_2.string.title_notif_alarma))
                .setContentText(context.getString(R_2.string.title_notif_mensaje))
                .setStyle(new NotificationCompat.BigTextStyle()
                        .bigText(context.getString(R_2.string.title_notif_mensaje))
                        .setSummaryText(context.getString(R_2.string.title_notif_summary)));

        notificationBuilder.setTicker(context.getString(R_2.string.title_notif_mensaje));

        // Tapping the notification removes it.
        notificationBuilder.setAutoCancel(true);

        notificationBuilder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        Intent resultIntent = new Intent(context, MainActivity.class);
        resultIntent.putExtra("gcm", "Alarma_SEM");
        // These flags clear the existing task and start MainActivity afresh from the notification.
        resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Uses request code 0 and FLAG_IMMUTABLE, since newer Android versions require an explicit
        // mutability flag.
        PendingIntent pending = PendingIntent.getActivity(context, 0, resultIntent, PendingIntent.FLAG_IMMUTABLE);

        notificationBuilder.setContentIntent(pending);
        // The fixed id 1 means a new call replaces a notification that is still showing instead of
        // adding a second one.
        notificationManager.notify(1, notificationBuilder.build());
    }
}
