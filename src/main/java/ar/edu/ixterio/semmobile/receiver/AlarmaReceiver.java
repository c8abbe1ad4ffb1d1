/*
 * Handles the parking alarm broadcast: when both the alarma_switch setting and the alarma_activada
 * flag are true, it clears the flag and shows the parking notification through NotificationUtils.
 */
package ar.edu.ixterio.semmobile.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import ar.edu.ixterio.semmobile.util.NotificationUtils;

public class AlarmaReceiver extends BroadcastReceiver {


    @Override
    public void onReceive(Context context, Intent intent) {

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        boolean habilitada = sharedPreferences.getBoolean("alarma_switch", false);
        boolean estaActiva = sharedPreferences.getBoolean("alarma_activada", false);

        if (habilitada && estaActiva) {

            // Clearing the flag first makes a repeated delivery of the broadcast do nothing.
            sharedPreferences.edit().putBoolean("alarma_activada", false).apply();

            NotificationUtils.notificarEstacionamientoIniciado(context);

        }
    }
}
