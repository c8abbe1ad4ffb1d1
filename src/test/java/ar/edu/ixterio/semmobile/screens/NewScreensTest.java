/*
 * Runs two Robolectric checks after logging in. In the first, each drawer entry is triggered in
 * menu order and the activity it starts is compared with a parallel table of classes. In the
 * second, the settings reminder switch must schedule an AlarmaReceiver alarm fifteen minutes after
 * the recorded parking start, then cancel it when toggled again. Started activities are read from
 * Robolectric's started-activity queue rather than run.
 */
package ar.edu.ixterio.semmobile.screens;

import android.app.AlarmManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.view.Menu;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import ar.edu.ixterio.semmobile.AppTestBase;
import ar.edu.ixterio.semmobile.R;
import ar.edu.ixterio.semmobile.activity.*;
import ar.edu.ixterio.semmobile.activity.account.EliminarCuentaActivity;
import ar.edu.ixterio.semmobile.activity.comprapuntual.ComprarPuntualActivity;
import ar.edu.ixterio.semmobile.activity.comprarabono.BuscarAbonoActivity;
import ar.edu.ixterio.semmobile.activity.comprarabono.MisAbonosActivity;
import ar.edu.ixterio.semmobile.activity.cvu.VerCrearCvuActivity;
import ar.edu.ixterio.semmobile.activity.mail.ConfigurarMailActivity;
import ar.edu.ixterio.semmobile.activity.mediosdepago.MediosDePagoActivity;
import ar.edu.ixterio.semmobile.activity.web.ContenedorWebActivity;
import ar.edu.ixterio.semmobile.receiver.AlarmaReceiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The screens written for the app: the home screen's drawer and the settings' reminder (RegistrarActivity and
 * TarifasActivity are tested with their jobs: account.RegistrationTest, parking.TarifasTest). */
public class NewScreensTest extends AppTestBase {

    @Test
    public void homeDrawerItemsOpenTheirScreens() {
        // Activities started during login are drained right after this, so each
        // getNextStartedActivity in the loop belongs to the item just triggered.
        MainActivity home = login("3764111111", "1234");
        while (shadowOf(home).getNextStartedActivity() != null) ;
        // Menu order; null: the user's name, the store page (no app component) and log out (asks first).
        Class<?>[] pantallas = {null, AlarmasActivity.class, PatentesActivity.class, MapaSensoresActivity.class,
                ZonaEMActivity.class, OcupacionCuadrasActivity.class, ComprarPuntualActivity.class,
                MediosDePagoActivity.class, TransferirCreditoActivity.class, MovimientosActivity.class,
                MediosDePagoActivity.class, PuntosDeVentaActivity.class, BuscarAbonoActivity.class,
                MisAbonosActivity.class, VerCrearCvuActivity.class, ContenedorWebActivity.class,
                ContenedorWebActivity.class, ConfigurarMailActivity.class, CambiarClaveActivity.class,
                EliminarCuentaActivity.class, SettingsActivity.class, AyudaActivity.class, null, null};
        Menu menu = ((NavigationView) home.findViewById(R.id.nav_view)).getMenu();
        // There must be one table entry per menu item, so adding a drawer entry without extending
        // pantallas fails here first.
        assertEquals(pantallas.length, menu.size());
        for (int i = 0; i < menu.size(); i++) {
            assertTrue(menu.getItem(i).isVisible());
            menu.performIdentifierAction(menu.getItem(i).getItemId(), 0);
            Intent abierta = shadowOf(home).getNextStartedActivity();
            // The item's title is the failure message. An intent with no component, or no intent
            // at all, compares as null.
            assertEquals(menu.getItem(i).getTitle().toString(), pantallas[i] == null ? null : pantallas[i].getName(),
                    abierta == null || abierta.getComponent() == null ? null : abierta.getComponent().getClassName());
        }
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The log-out item left a confirmation dialog, the latest one shown. Its positive button
        // is pressed just above, and that must start LoginActivity.
        assertEquals(LoginActivity.class.getName(), nextStarted(home).getComponent().getClassName());
    }

    @Test
    public void reminderSwitchArmsAndCancelsTheAlarm() {
        MainActivity home = login("3764111111", "1234");
        // A parking is on, as MainActivity records it when one starts.
        long inicio = System.currentTimeMillis();
        // commit writes before returning, so the values are in place when SettingsActivity is
        // launched.
        PreferenceManager.getDefaultSharedPreferences(home).edit()
                .putBoolean("alarma_activada", true).putLong("alarma_time", inicio).commit();
        SettingsActivity ajustes = launch(SettingsActivity.class);
        ajustes.getListView().performItemClick(null, 0, 0);
        // The list click opens the settings fragment asynchronously, so the test waits for the
        // fragment manager to hold it.
        waitUntil(() -> !ajustes.getFragmentManager().getFragments().isEmpty());
        PreferenceScreen pantalla = ((PreferenceFragment) ajustes.getFragmentManager().getFragments().get(0)).getPreferenceScreen();
        ShadowAlarmManager alarmas = shadowOf(ajustes.getSystemService(AlarmManager.class));
        // Clicking item 0 of the preference screen toggles the reminder switch, and the first
        // toggle arms the alarm.
        pantalla.onItemClick(null, null, 0, 0);
        ShadowAlarmManager.ScheduledAlarm armada = alarmas.peekNextScheduledAlarm();
        // The trigger time is 15 × 60000 = 900000 ms after inicio.
        assertEquals(inicio + 15 * 60000, armada.triggerAtTime);
        assertEquals(AlarmaReceiver.class.getName(), shadowOf(armada.operation).getSavedIntent().getComponent().getClassName());
        // The second toggle turns the switch off, and no alarm may remain scheduled.
        pantalla.onItemClick(null, null, 0, 0);
        assertNull(alarmas.peekNextScheduledAlarm());
    }
}
