/*
 * Runs one ordered scenario through the settings screen. First it turns push notifications off and
 * checks that the server forgets the device and a push posts nothing. Then it picks a default
 * payment method and checks that buying credit skips the method list. header opens a header of
 * SettingsActivity and returns the ListView of the PreferenceFragment it shows. The back press
 * between the two parts is needed so the headers list is visible again.
 */
package ar.edu.ixterio.semmobile.other;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.ListPreference;
import android.preference.PreferenceFragment;
import android.widget.ListView;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import ar.edu.ixterio.semmobile.AppTestBase;
import ar.edu.ixterio.semmobile.R;
import ar.edu.ixterio.semmobile.activity.MainActivity;
import ar.edu.ixterio.semmobile.activity.SettingsActivity;
import ar.edu.ixterio.semmobile.activity.comprarcredito.ComprarCreditoBancardActivity;
import ar.edu.ixterio.semmobile.activity.mediosdepago.MediosDePagoActivity;
import ar.edu.ixterio.semmobile.service.MyFirebaseMessagingService;
import ar.edu.ixterio.semmobile.service.PusherIntentService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingsTest extends AppTestBase {

    @Test
    public void notificationsSwitchAndDefaultPaymentMethod() {
        server.municipio().addProperty("metodoPago", "mercadopago,bancard");
        MyFirebaseMessagingService fcm = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        // Registering a token before login lets the next check prove the device reached the
        // server. The later null therefore shows that the switch removed it.
        fcm.onNewToken("fcm-device-7");
        MainActivity home = login("3764111111", "1234");
        assertEquals("fcm-device-7", server.pushDevice("3764111111"));
        SettingsActivity settings = launch(SettingsActivity.class, drawer(home, R.id.nav_ajustes));
        // The headers are in a fixed order: index 1 opens the notifications screen and index 2 the
        // payment screen, as used below.
        assertEquals(3, settings.getListView().getAdapter().getCount());

        // Notifications off: the server drops the device and a push posts nothing.
        ListView notificaciones = header(settings, 1);
        // Tapping row 0 flips the notifications switch. The app reacts by starting
        // PusherIntentService, which Robolectric only records, so the test fetches that Intent and
        // runs the service itself.
        notificaciones.performItemClick(notificaciones.getAdapter().getView(0, null, notificaciones), 0, 0);
        Intent pusher = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(PusherIntentService.class.getName(), pusher.getComponent().getClassName());
        // startCommand(0, 1) delivers the recorded Intent with flags 0 and start id 1.
        Robolectric.buildService(PusherIntentService.class, pusher).create().startCommand(0, 1);
        // The server drops the device asynchronously, so the test waits until no push device is
        // left for the account.
        waitUntil(() -> server.pushDevice("3764111111") == null);
        // The same service instance gets a push; with notifications off, the app must post
        // nothing.
        fcm.onMessageReceived(new RemoteMessage.Builder("posadas@fcm.googleapis.com").addData("msg", "Hola").build());
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());

        // Only the municipio's methods are offered; the one chosen skips the list when buying credit.
        settings.onBackPressed();
        ListView pago = header(settings, 2);
        ListPreference tipo = (ListPreference) pago.getAdapter().getItem(0);
        assertEquals("[todos, mercadopago, bancard]", Arrays.toString(tipo.getEntryValues()));
        pago.performItemClick(pago.getAdapter().getView(0, null, pago), 0, 0);
        AlertDialog opciones = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item 2 is the third entry value, "bancard", whose summary must read "Bancard".
        shadowOf(opciones).clickOnItem(2);
        opciones.dismiss(); // what the item click posts on the dialog's window, which Robolectric leaves unrun
        // Runs the work queued on the main thread, so the preference stores the new value and
        // refreshes its summary before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Bancard", tipo.getSummary());
        // With a method chosen, opening credit purchase from the drawer must go straight to that
        // method's screen instead of listing all methods.
        MediosDePagoActivity medios = launch(MediosDePagoActivity.class, drawer(home, R.id.nav_comprar_credito));
        assertEquals(ComprarCreditoBancardActivity.class.getName(), nextStarted(medios).getComponent().getClassName());
    }

    /** Taps a header and returns the list of its preference screen. */
    private ListView header(SettingsActivity settings, int position) {
        ListView headers = settings.getListView();
        // The view, position and id passed are all the header index, which is what the headers'
        // click handler receives.
        headers.performItemClick(headers.getAdapter().getView(position, null, headers), position, position);
        // The fragment transaction is posted, so the main looper has to idle before the fragment
        // exists.
        shadowOf(Looper.getMainLooper()).idle();
        // Index 0 assumes the shown PreferenceFragment is the only fragment in the activity's
        // fragment manager.
        PreferenceFragment fragment = (PreferenceFragment) settings.getFragmentManager().getFragments().get(0);
        return fragment.getView().findViewById(android.R.id.list);
    }
}
