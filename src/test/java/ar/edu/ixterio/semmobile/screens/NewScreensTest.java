package ar.edu.ixterio.semmobile.screens;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The four screens written for the app: each opened from where its callers open it. */
public class NewScreensTest extends AppTestBase {

    @Test
    public void homeDrawerItemsOpenTheirScreens() {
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
        assertEquals(pantallas.length, menu.size());
        for (int i = 0; i < menu.size(); i++) {
            assertTrue(menu.getItem(i).isVisible());
            menu.performIdentifierAction(menu.getItem(i).getItemId(), 0);
            Intent abierta = shadowOf(home).getNextStartedActivity();
            assertEquals(menu.getItem(i).getTitle().toString(), pantallas[i] == null ? null : pantallas[i].getName(),
                    abierta == null || abierta.getComponent() == null ? null : abierta.getComponent().getClassName());
        }
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(home).getComponent().getClassName());
    }

    @Test
    public void registerFromLoginCreatesTheUser() {
        LoginActivity login = loginForm();
        click(login, R.id.email_register_button);
        Intent pedido = nextStarted(login);
        RegistrarActivity activity = launch(RegistrarActivity.class, pedido);
        waitUntil(() -> ((Spinner) activity.findViewById(R.id.listCarriers)).getCount() > 0
                && shown(activity, R.id.registrar_button));
        type(activity, R.id.celular_edit_text, "3764999999");
        type(activity, R.id.email_edit_text, "nuevo@mail.com");
        type(activity, R.id.email_repetir_edit_text, "nuevo@mail.com");
        type(activity, R.id.pass_edit_text, "4321");
        type(activity, R.id.pass_repetir_edit_text, "4321");
        type(activity, R.id.dni_edit_text, "30111222");
        type(activity, R.id.fecha_nacimiento_edit_text, "01/01/1990");
        click(activity, R.id.registrar_button);
        waitUntil(activity::isFinishing);
        assertNotNull(server.lastCode("nuevo@mail.com"));
        shadowOf(login).receiveResult(pedido, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
        assertTrue(toast(), toast().contains("registrado"));
    }

    @Test
    public void tariffsShowTheChosenZone() {
        LoginActivity login = loginForm();
        click(login, R.id.tarifas_button);
        TarifasActivity activity = launch(TarifasActivity.class, nextStarted(login));
        Spinner zonas = activity.findViewById(R.id.zonaSpinner);
        waitUntil(() -> textos(activity).contains("De 45 min a 60 min: $ 120.00"));
        zonas.setSelection(1);
        waitUntil(() -> textos(activity).contains("De 45 min a 60 min: $ 180.00"));
        assertEquals("Microcentro", zonas.getSelectedItem().toString());
        assertFalse(textos(activity).contains("De 45 min a 60 min: $ 120.00"));
    }

    @Test
    public void reminderSwitchArmsAndCancelsTheAlarm() {
        MainActivity home = login("3764111111", "1234");
        // A parking is on, as MainActivity records it when one starts.
        long inicio = SystemClock.elapsedRealtime();
        PreferenceManager.getDefaultSharedPreferences(home).edit()
                .putBoolean("alarma_activada", true).putLong("alarma_time", inicio).commit();
        SettingsActivity ajustes = launch(SettingsActivity.class);
        ajustes.getListView().performItemClick(null, 0, 0);
        waitUntil(() -> !ajustes.getFragmentManager().getFragments().isEmpty());
        PreferenceScreen pantalla = ((PreferenceFragment) ajustes.getFragmentManager().getFragments().get(0)).getPreferenceScreen();
        ShadowAlarmManager alarmas = shadowOf(ajustes.getSystemService(AlarmManager.class));
        pantalla.onItemClick(null, null, 0, 0);
        ShadowAlarmManager.ScheduledAlarm armada = alarmas.peekNextScheduledAlarm();
        assertEquals(inicio + 15 * 60000, armada.triggerAtTime);
        assertEquals(AlarmaReceiver.class.getName(), shadowOf(armada.operation).getSavedIntent().getComponent().getClassName());
        pantalla.onItemClick(null, null, 0, 0);
        assertNull(alarmas.peekNextScheduledAlarm());
    }

    private static String textos(Activity activity) {
        List<String> textos = new ArrayList<>();
        juntar(activity.findViewById(R.id.content_frame), textos);
        return String.join("\n", textos);
    }

    private static void juntar(View view, List<String> textos) {
        if (view instanceof TextView) textos.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) juntar(((ViewGroup) view).getChildAt(i), textos);
        }
    }
}
