/*
 * Covers leaving a session, either from the drawer's exit item or because the server expired it,
 * and the help channels reachable from the login screen. Both logout tests end in loggedOut, which
 * follows the intent back to the login screen. It checks that the same message arrives as the
 * mensajeError extra and as a toast, and that the stored user has no token left. The contact test
 * walks from the login screen through the help screen to the contact screen, checking the data URI
 * of every intent each control starts.
 */
package ar.edu.ixterio.semmobile.account;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import ar.edu.ixterio.semmobile.AppTestBase;
import ar.edu.ixterio.semmobile.R;
import ar.edu.ixterio.semmobile.activity.AyudaActivity;
import ar.edu.ixterio.semmobile.activity.ContactoActivity;
import ar.edu.ixterio.semmobile.activity.LoginActivity;
import ar.edu.ixterio.semmobile.activity.MainActivity;
import ar.edu.ixterio.semmobile.data.SharedPreference;
import ar.edu.ixterio.semmobile.fragment.SEMFragmentTask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log out (by choice and on an expired session), and contact the municipality. */
public class SessionTest extends AppTestBase {

    /** The login screen opened by the logout, as the user sees it. */
    private LoginActivity loggedOut(Activity from, String message) {
        // The logout must start the login screen; the message it carries is read from the intent
        // before that screen is launched with it.
        Intent back = nextStarted(from);
        assertEquals(message, back.getStringExtra("mensajeError"));
        LoginActivity login = launch(LoginActivity.class, back);
        assertEquals(message, toast());
        // A null token shows that the session was cleared from the shared preferences, and not
        // only that the login screen was opened.
        assertNull(new SharedPreference(login).getUsuario().getToken());
        return login;
    }

    @Test
    public void logoutFromTheDrawerEndsTheSession() {
        MainActivity home = login("3764111111", "1234");
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_salir, 0);
        // The exit menu item does not log out by itself: it opens a confirmation dialog, and only
        // its positive button ends the session.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        loggedOut(home, home.getString(R.string.hasta_la_proxima));
    }

    @Test
    public void expiredSessionLogsOutOnTheNextCall() {
        MainActivity home = login("3764111111", "1234");
        // Any call already running from the login is let finish first, so that the refresh made
        // after the server expires the session is the one that meets the expiry.
        SEMFragmentTask tasks = (SEMFragmentTask) home.getSupportFragmentManager().findFragmentByTag("task_fragment");
        waitUntil(() -> !tasks.isRunning());
        server.expireSessions("3764111111");
        shadowOf(home).clickMenuItem(R.id.action_actualizar);
        loggedOut(home, "Su sesión expiró. Ingrese nuevamente.");
    }

    /**
     * Searches the view tree depth first and returns the first TextView whose whole text equals
     * text, or null if none matches; the order of children decides which match wins.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        // The loop condition also checks the type, so for a view that is not a group the loop does
        // not run and the method falls through to null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void assistanceAndContactOpenTheMunicipalitysChannels() {
        loginForm();
        LoginActivity login = loginForm();
        click(login, R.id.asistencia_button);
        // The assistance button opens a messaging link whose text comes from a string resource, so
        // the expected URL is built from that same resource.
        assertEquals("https://api.whatsapp.com/send?phone=5493764000000&text=" + login.getString(R.string.texto_whatsapp_asistencia),
                nextStarted(login).getDataString());

        click(login, R.id.information_button);
        AyudaActivity ayuda = launch(AyudaActivity.class, nextStarted(login));
        // The text is found inside the help screen and its parent is clicked; performClick returns
        // true only if a click listener ran, so the assertion shows that the parent view is the
        // control.
        assertTrue(((View) withText(ayuda.getWindow().getDecorView(), ayuda.getString(R.string.ayuda_contactanos)).getParent()).performClick());
        ContactoActivity contacto = launch(ContactoActivity.class, nextStarted(ayuda));
        assertEquals("Lun a Vie 7 a 13", ((TextView) contacto.findViewById(R.id.horarioTextView)).getText().toString());
        click(contacto, R.id.telefonoView);
        assertEquals("tel:3764000000", nextStarted(contacto).getDataString());
        click(contacto, R.id.wpView);
        assertEquals("https://api.whatsapp.com/send?phone=5493764000000", nextStarted(contacto).getDataString());
        click(contacto, R.id.emailView);
        assertEquals("mailto:sem@posadas.example", nextStarted(contacto).getDataString());
        click(contacto, R.id.webView);
        // The web control opens exactly the municipality URL the test server publishes.
        assertEquals(server.urlMunicipio(), nextStarted(contacto).getDataString());
    }
}
