/*
 * Checks the parking reminder and the alert for driving away while parked by doing the system's
 * part by hand. Each test logs in with home(), turns a switch on through ajuste, and starts a
 * parking with estacionar. It then fires the PendingIntent the app gave AlarmManager or Activity
 * Recognition through disparar, which returns the last notification posted or null. A reboot is
 * played by cancelling the alarm and broadcasting ACTION_BOOT_COMPLETED; alarmas and
 * notificaciones read the Robolectric shadows.
 */
package ar.edu.ixterio.semmobile.parking;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.widget.ListView;

import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer;
import com.google.android.gms.location.ActivityTransition;
import com.google.android.gms.location.ActivityTransitionEvent;
import com.google.android.gms.location.ActivityTransitionResult;
import com.google.android.gms.location.DetectedActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Collections;
import java.util.List;

import ar.edu.ixterio.semmobile.R;
import ar.edu.ixterio.semmobile.activity.MainActivity;
import ar.edu.ixterio.semmobile.activity.SettingsActivity;
import ar.edu.ixterio.semmobile.receiver.ActivityTransitionReceiver;
import ar.edu.ixterio.semmobile.service.AlertaMovimientoService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The parking reminder, its re-arming after a reboot and the driving-while-parked alert. */
public class AvisosTest extends ParkingTestBase {

    @Test
    public void reminderArmedBySettingsNotifiesAndOpensHome() {
        MainActivity home = home();
        // Header 0, row 0 is the switch that arms the reminder. It is turned on before parking
        // because starting the parking is what schedules the alarm.
        ajuste(home, 0, 0);
        estacionar(home, 0, "S101");
        // The next scheduled alarm is the one the parking start just set.
        ShadowAlarmManager.ScheduledAlarm alarma = alarmas(home).getNextScheduledAlarm();
        // On the wall clock, as the time since boot starts again at zero after a reboot.
        assertEquals(AlarmManager.RTC_WAKEUP, alarma.type);
        // The trigger is the stored "alarma_time" plus 15 minutes, 900 000 ms. For example, an
        // alarma_time of 1 000 000 gives a triggerAtTime of 1 900 000.
        assertEquals(PreferenceManager.getDefaultSharedPreferences(home).getLong("alarma_time", 0) + 15 * 60_000, alarma.triggerAtTime);

        // Firing the alarm's operation as the system would must post the reminder notification.
        Notification aviso = disparar(home, alarma.operation);
        assertEquals(home.getString(R.string.title_notif_alarma), aviso.extras.getString(Notification.EXTRA_TITLE));
        Intent abre = shadowOf(aviso.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), abre.getComponent().getClassName());
        // The Intent that opens MainActivity carries "gcm" set to "Alarma_SEM"; changing the key
        // or the value on either side breaks this check.
        assertEquals("Alarma_SEM", abre.getStringExtra("gcm"));
    }

    @Test
    public void bootRearmsTheReminderOrNotifiesWhenDue() {
        MainActivity home = home();
        ajuste(home, 0, 0);
        estacionar(home, 0, "S101");
        ShadowAlarmManager.ScheduledAlarm alarma = alarmas(home).getNextScheduledAlarm();
        // A reboot loses the alarms.
        ((AlarmManager) home.getSystemService(Context.ALARM_SERVICE)).cancel(alarma.operation);

        // The stored time is still in the future, so the boot broadcast must schedule the same
        // triggerAtTime again and post nothing.
        home.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(alarma.triggerAtTime, alarmas(home).getNextScheduledAlarm().triggerAtTime);
        assertTrue(notificaciones(home).isEmpty());

        // Armed twenty minutes ago, the reminder is due.
        SharedPreferences preferencias = PreferenceManager.getDefaultSharedPreferences(home);
        // Moving alarma_time back 20 minutes puts its 15-minute trigger 5 minutes in the past. The
        // next boot broadcast must therefore notify at once instead of scheduling.
        preferencias.edit().putLong("alarma_time", preferencias.getLong("alarma_time", 0) - 20 * 60_000).commit();
        home.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        // get(0) is the boot's reminder, because the first boot posted nothing.
        assertEquals(home.getString(R.string.title_notif_alarma), notificaciones(home).get(0).extras.getString(Notification.EXTRA_TITLE));
    }

    @Test
    public void drivingAwayWhileParkedIsAlerted() {
        MainActivity home = home();
        // Header 1 is the notifications screen, and its row 1 turns the movement alert on.
        ajuste(home, 1, 1);
        // Parked five minutes before the phone notices a drive.
        server.advanceMinutes(-5);
        estacionar(home, 0, "S101");
        server.advanceMinutes(5);
        // FLAG_NO_CREATE returns the existing PendingIntent, or null if there is none. A non-null
        // result proves that turning the alert on registered one for ActivityTransitionReceiver
        // with this action and request code 0. It is mutable so the extras of the Intent passed to
        // send are merged in.
        PendingIntent armado = PendingIntent.getBroadcast(home, 0, new Intent(home, ActivityTransitionReceiver.class)
                .setAction(ActivityTransitionReceiver.INTENT_ACTION), PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_MUTABLE);
        assertNotNull(armado);

        // Leaving a vehicle posts nothing; only entering one while a parking is active raises the
        // alert.
        assertNull(disparar(home, armado, transicion(ActivityTransition.ACTIVITY_TRANSITION_EXIT)));
        Notification aviso = disparar(home, armado, transicion(ActivityTransition.ACTIVITY_TRANSITION_ENTER));
        // The alert text is built from the plate and zone of the active parking.
        assertEquals("La patente ABC123 sigue estacionada en Zona Centro. Si ya se fue, finalice el estacionamiento.",
                aviso.extras.getString(Notification.EXTRA_TEXT));

        // The service asks the server for the state and gives the same alert.
        ((NotificationManager) home.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        // Cancelling first makes get(0) below the service's own notification. handleIntent runs
        // the IntentService's work synchronously on this thread.
        Robolectric.buildIntentService(AlertaMovimientoService.class, new Intent(home, AlertaMovimientoService.class)).create().handleIntent();
        assertEquals(aviso.extras.getString(Notification.EXTRA_TEXT), notificaciones(home).get(0).extras.getString(Notification.EXTRA_TEXT));
    }

    /** What Activity Recognition puts in the armed PendingIntent when the phone enters or leaves a vehicle. */
    private Intent transicion(int tipo) {
        Intent intent = new Intent();
        // A single IN_VEHICLE event of the given transition type, stamped with the current elapsed
        // time, is written under the extra from which ActivityTransitionResult reads it back.
        SafeParcelableSerializer.serializeToIntentExtra(new ActivityTransitionResult(Collections.singletonList(
                new ActivityTransitionEvent(DetectedActivity.IN_VEHICLE, tipo, SystemClock.elapsedRealtimeNanos()))),
                intent, "com.google.android.location.internal.EXTRA_ACTIVITY_TRANSITION_RESULT");
        return intent;
    }

    /** Turns a switch on in the settings the drawer opens: header, then row of its list. */
    private void ajuste(MainActivity home, int header, int fila) {
        // Opens SettingsActivity from the drawer of the logged-in home screen.
        SettingsActivity ajustes = drawer(home, R.id.nav_ajustes, SettingsActivity.class);
        ListView headers = ajustes.getListView();
        // Taps the header; idling afterwards lets the posted fragment transaction run before the
        // fragment is read.
        headers.performItemClick(headers.getAdapter().getView(header, null, headers), header, header);
        shadowOf(Looper.getMainLooper()).idle();
        // The preference fragment is expected to be the only one in the fragment manager.
        ListView lista = ((android.preference.PreferenceFragment) ajustes.getFragmentManager().getFragments().get(0)).getView()
                .findViewById(android.R.id.list);
        // Tapping the row flips its switch, and the idle that follows lets the app's reaction to
        // the change run.
        lista.performItemClick(lista.getAdapter().getView(fila, null, lista), fila, fila);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ShadowAlarmManager alarmas(Context context) {
        return shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
    }

    private List<Notification> notificaciones(Context context) {
        return shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    /** Sends the PendingIntent the app armed, as the system does, and returns the notification posted, if any. */
    private Notification disparar(Context context, PendingIntent pendiente, Intent... datos) {
        try {
            // Sends with result code 0. When no fill-in Intent is given, null is passed and the
            // armed Intent goes out unchanged.
            pendiente.send(context, 0, datos.length > 0 ? datos[0] : null);
        } catch (PendingIntent.CanceledException e) {
            // A cancelled PendingIntent turns into a test failure instead of a checked exception.
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
        List<Notification> l = notificaciones(context);
        // Returns the newest notification, or null when none was posted, which the EXIT check
        // relies on.
        return l.isEmpty() ? null : l.get(l.size() - 1);
    }
}
