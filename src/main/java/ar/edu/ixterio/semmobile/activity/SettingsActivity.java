/*
 * Shows the app settings as headers, each opening one preference fragment, and reacts to changes
 * only while visible, through a listener registered in onResume and removed in onPause. The header
 * list and two fragments adapt to the stored municipio: the cenit header may be dropped, a
 * movement switch may be added, and payment choices are filtered. A toolbar is inserted by hand
 * after creation because this activity type has no app bar.
 */
package ar.edu.ixterio.semmobile.activity;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.preference.SwitchPreference;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import ar.edu.ixterio.semmobile.R_2;
import ar.edu.ixterio.semmobile.data.SharedPreference;
import ar.edu.ixterio.semmobile.model.Municipio;
import ar.edu.ixterio.semmobile.receiver.AlarmaBootReceiver;
import ar.edu.ixterio.semmobile.receiver.AlarmaReceiver;
import ar.edu.ixterio.semmobile.service.PusherIntentService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Settings: parking reminder (alarma_switch, alarma_frequency), SEM notifications
 * (notifications_sem, movimiento_auto), the municipio's notifications and the default payment
 * method (tipo_pago), one header each from pref_headers. Changes take effect at once: the
 * reminder is armed again, the notification choice is sent to the server, and the movement alert
 * flag is copied to SharedPreference.
 */
public class SettingsActivity extends PreferenceActivity {

    /**
     * Kept in a field: SharedPreferences holds its listeners weakly.
     */
    private final SharedPreferences.OnSharedPreferenceChangeListener listener = (preferences, key) -> {
        if ("alarma_switch".equals(key) || "alarma_frequency".equals(key)) {
            // Same arming as after a reboot: alarma_time + alarma_frequency while a parking is on.
            new AlarmaBootReceiver().onReceive(this, new Intent(Intent.ACTION_BOOT_COMPLETED));
            // cancel matches on request code 0 and an intent for AlarmaReceiver, so it removes
            // only an alarm armed with that same pair.
            if (!preferences.getBoolean("alarma_switch", false)) {
                ((AlarmManager) getSystemService(ALARM_SERVICE)).cancel(PendingIntent.getBroadcast(this, 0,
                        new Intent(this, AlarmaReceiver.class), PendingIntent.FLAG_IMMUTABLE));
            }
        } else if ("notifications_sem".equals(key)) {
            // The service receives the municipio's SEM code as appCode.
            startService(new Intent(this, PusherIntentService.class)
                    .putExtra("appCode", new SharedPreference(this).getMunicipio().getSemCode()));
        } else if ("movimiento_auto".equals(key)) {
            // Copies the switch's new value, false if unset, into the app's own SharedPreference.
            new SharedPreference(this).setMovimientoAuto(preferences.getBoolean(key, false));
        }
    };

    /**
     * A header's screen replaces this title with the header's own in super.onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitle(R_2.string.title_activity_settings);
        super.onCreate(savedInstanceState);
    }

    /**
     * PreferenceActivity has no app bar: settings_toolbar goes on top of its content.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The first child of android.R.id.content is PreferenceActivity's own layout. The toolbar
        // becomes its first child, so it sits above the list.
        ViewGroup root = (ViewGroup) ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        View barra = LayoutInflater.from(this).inflate(R_2.layout.settings_toolbar, root, false);
        root.addView(barra, 0);
        Toolbar toolbar = barra.findViewById(R_2.id.toolbar);
        // On a header screen, super.onCreate has already replaced the title with the header's own,
        // so the toolbar shows that title.
        toolbar.setTitle(getTitle());
        toolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    /**
     * The municipio's own notifications are offered only where it has them (cenit).
     */
    @Override
    public void onBuildHeaders(List<Header> target) {
        loadHeadersFromResource(R_2.xml.pref_headers, target);
        if (!new SharedPreference(this).getMunicipio().getCenit()) {
            // Headers are matched by fragment class name, so the header XML must name this exact
            // class for the removal to work.
            target.removeIf(header -> NotificationCenitPreferenceFragment.class.getName().equals(header.fragment));
        }
    }

    @Override
    protected boolean isValidFragment(String fragmentName) {
        // PreferenceActivity refuses to open any fragment not accepted here, whether it comes from
        // a header or an intent.
        return AlarmaPreferenceFragment.class.getName().equals(fragmentName)
                || NotificationPreferenceFragment.class.getName().equals(fragmentName)
                || NotificationCenitPreferenceFragment.class.getName().equals(fragmentName)
                || TipoPagoPreferenceFragment.class.getName().equals(fragmentName);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered only while visible, so changes made from another screen are not acted on
        // here.
        PreferenceManager.getDefaultSharedPreferences(this).registerOnSharedPreferenceChangeListener(listener);
    }

    @Override
    protected void onPause() {
        super.onPause();
        PreferenceManager.getDefaultSharedPreferences(this).unregisterOnSharedPreferenceChangeListener(listener);
    }

    public static class AlarmaPreferenceFragment extends PreferenceFragment {
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            addPreferencesFromResource(R_2.xml.pref_alarma);
        }
    }

    /**
     * The movement alert is offered only where the municipio warns about driving while parked.
     */
    public static class NotificationPreferenceFragment extends PreferenceFragment {
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            addPreferencesFromResource(R_2.xml.pref_notification);
            if (new SharedPreference(getActivity()).getMunicipio().getWarningDrivingWhileParkingOn()) {
                // Built in code rather than XML. Its key movimiento_auto is the one the activity's
                // listener watches.
                SwitchPreference movimiento = new SwitchPreference(getActivity());
                movimiento.setKey("movimiento_auto");
                movimiento.setTitle(R_2.string.item_notificaciones_transito);
                movimiento.setDefaultValue(false);
                getPreferenceScreen().addPreference(movimiento);
            }
        }
    }

    public static class NotificationCenitPreferenceFragment extends PreferenceFragment {
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            addPreferencesFromResource(R_2.xml.pref_notification_cenit);
        }
    }

    /**
     * Offers "todos" (ask every time) and the municipio's own payment methods.
     */
    public static class TipoPagoPreferenceFragment extends PreferenceFragment {
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            addPreferencesFromResource(R_2.xml.pref_tipopago);
            Municipio municipio = new SharedPreference(getActivity()).getMunicipio();
            List<String> metodos = Arrays.asList(municipio.getMetodoPago().split(","));
            ListPreference tipoPago = (ListPreference) findPreference("tipo_pago");
            List<CharSequence> titulos = new ArrayList<>();
            List<CharSequence> valores = new ArrayList<>();
            // Entries and entry values are parallel arrays, so both are filtered by the same index
            // and stay paired.
            for (int i = 0; i < tipoPago.getEntryValues().length; i++) {
                String valor = tipoPago.getEntryValues()[i].toString();
                if (valor.equals("todos") || metodos.contains(valor)) {
                    titulos.add(tipoPago.getEntries()[i]);
                    valores.add(valor);
                }
            }
            tipoPago.setEntries(titulos.toArray(new CharSequence[0]));
            tipoPago.setEntryValues(valores.toArray(new CharSequence[0]));
        }
    }
}
