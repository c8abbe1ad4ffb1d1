/*
 * Checks push notifications and the notification inbox under Robolectric. A Firebase messaging
 * service instance is built and fed a message or a new token directly. Each test then checks what
 * the NotificationManager shadow recorded, what the test server holds for the account, or which
 * screen is started next. login, launch, nextStarted, waitUntil, shown and server are inherited
 * from AppTestBase.
 */
package ar.edu.ixterio.semmobile.other;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;

import ar.edu.ixterio.semmobile.AppTestBase;
import ar.edu.ixterio.semmobile.R;
import ar.edu.ixterio.semmobile.activity.MainActivity;
import ar.edu.ixterio.semmobile.activity.NotificacionesActivity;
import ar.edu.ixterio.semmobile.activity.push.NotificacionViewActivity;
import ar.edu.ixterio.semmobile.service.MyFirebaseMessagingService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NotificacionesTest extends AppTestBase {

    @Test
    public void pushPostsANotificationThatOpensTheInbox() {
        login("3764111111", "1234");
        // The service is created through Robolectric so its onCreate runs. onMessageReceived is
        // then called by hand, and the "msg" data must become the notification text checked below.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(
                new RemoteMessage.Builder("posadas@fcm.googleapis.com").addData("msg", "Su estacionamiento vence pronto")
                        .addData("app", "posadas").setCollapseKey("7").build());
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // getAllNotifications returns everything posted during this test, so a second post for the
        // same push would break the size check.
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("my_channel_id_01", posted.get(0).getChannelId());
        assertEquals("Su estacionamiento vence pronto", shadowOf(posted.get(0)).getContentText());
        // getSavedIntent recovers the Intent wrapped by the notification's PendingIntent.
        // Launching NotificacionViewActivity with it plays the user's tap on the notification.
        Intent open = shadowOf(posted.get(0).contentIntent).getSavedIntent();
        NotificacionViewActivity view = launch(NotificacionViewActivity.class, open);
        // The view activity must forward to the inbox; nextStarted gives the next Intent that
        // activity started.
        assertEquals(NotificacionesActivity.class.getName(), nextStarted(view).getComponent().getClassName());
    }

    @Test
    public void refreshedTokenIsRegisteredAtTheNextLogin() {
        // The token arrives before anyone logs in. The check below passes only if the app keeps it
        // and the later login sends it to the server.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onNewToken("fcm-refreshed-2");
        login("3764111111", "1234");
        assertEquals("fcm-refreshed-2", server.pushDevice("3764111111"));
    }

    @Test
    public void inboxListsTheUsersNotificationsNewestFirst() {
        MainActivity home = login("3764111111", "1234");
        // The notification is added on the server after login, so the inbox must fetch it when it
        // loads. That makes three rows, with the two the user already had after it.
        server.notify("3764111111", "Nueva zona habilitada en Costanera");
        shadowOf(home).clickMenuItem(R.id.action_notificacion);
        NotificacionesActivity inbox = launch(NotificacionesActivity.class, nextStarted(home));
        ListView list = inbox.findViewById(android.R.id.list);
        // The inbox loads asynchronously, so the test waits for the content frame and all three
        // rows before reading them.
        waitUntil(() -> shown(inbox, R.id.content_frame) && list.getAdapter().getCount() == 3);
        assertEquals("Nueva zona habilitada en Costanera", text(list, 0, R.id.detalle_value));
        // Only the prefix is compared: today's date in dd/MM/yyyy, because the server stamped the
        // new notification now. Whatever follows, such as a time, can vary.
        assertTrue(text(list, 0, R.id.fecha).startsWith(LocalDate.now().format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))));
        assertEquals("Bienvenido al SEM de Posadas", text(list, 2, R.id.detalle_value));
    }

    /**
     * Builds a fresh row view from the adapter, with no view to recycle, and reads the TextView
     * with the given id.
     */
    private static String text(ListView list, int row, int id) {
        return ((TextView) list.getAdapter().getView(row, null, list).findViewById(id)).getText().toString();
    }
}
