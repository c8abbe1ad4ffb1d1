package ar.edu.ixterio.semmobile.receiver;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import ar.edu.ixterio.semmobile.util.NotificationUtils;

/**
 * AlarmManager alarms do not survive a reboot. After boot this re-arms a pending parking alarm, or
 * shows its notification at once if the alarm is already due. alarma_time is wall-clock time,
 * since the time elapsed since boot starts again at zero.
 */
public class AlarmaBootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED)) {

            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
            boolean habilitada = sharedPreferences.getBoolean("alarma_switch", false);
            boolean estaActiva = sharedPreferences.getBoolean("alarma_activada", false);

            if (habilitada && estaActiva) {
                long alarmTime = sharedPreferences.getLong("alarma_time", 0);

                // alarma_frequency is stored as a string of minutes. For example, "15" adds
                // 15*60*1000 = 900000 ms to the stored alarma_time.
                alarmTime += (Integer.parseInt(sharedPreferences.getString("alarma_frequency", "0"))  * 60 * 1000);

                if (System.currentTimeMillis() < alarmTime) {
                    Intent alarmIntent = new Intent(context, AlarmaReceiver.class);
                    PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, alarmIntent, PendingIntent.FLAG_IMMUTABLE);

                    AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                    alarmManager.set(AlarmManager.RTC_WAKEUP, alarmTime, pendingIntent);

                } else {
                    // The active flag is cleared before notifying, so AlarmaReceiver cannot show
                    // the same notification again.
                    sharedPreferences.edit().putBoolean("alarma_activada", false).apply();
                    NotificationUtils.notificarEstacionamientoIniciado(context);
                }
            }
        }
    }
}
