/*
 * Checks logging in from the login form against the test server: a good login keeps a session
 * token, and a stored push registration id is sent to the server. Wrong credentials produce the
 * server's per-field errors. A login lost to a connection error can be retried from the error
 * layout, and home opens only after that retry has succeeded.
 */
package ar.edu.ixterio.semmobile.activity;

import android.view.ViewGroup;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import ar.edu.ixterio.semmobile.AppTestBase;
import ar.edu.ixterio.semmobile.R;
import ar.edu.ixterio.semmobile.data.SharedPreference;
import ar.edu.ixterio.semmobile.tasks.Task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends AppTestBase {

    @Test
    public void loginOpensHomeAndKeepsTheSession() {
        MainActivity home = login("3764111111", "1234");
        // A non-null token in the shared preferences is the evidence that the session is kept
        // after home opens.
        assertNotNull(new SharedPreference(home).getUsuario().getToken());
    }

    @Test
    public void loginRegistersPushWhenTheDeviceHasAToken() {
        // The device's registration id is stored before logging in, so the login flow can pick it
        // up and the server can record it for the user.
        new SharedPreference(RuntimeEnvironment.getApplication()).setRegistrationId("fcm-device-1");
        login("3764111111", "1234");
        assertEquals("fcm-device-1", server.pushDevice("3764111111"));
    }

    @Test
    public void wrongCredentialsShowTheServersFieldErrors() {
        LoginActivity activity = loginForm();
        type(activity, R.id.usuario_edit_text, "3764111111");
        // A registered user with a wrong password gets the error on the password field; the next
        // attempt changes only the user, to one the server does not know, so the error moves to
        // the user field.
        type(activity, R.id.password_edit_text, "9999");
        click(activity, R.id.sign_in_button);
        TextInputLayout pass = activity.findViewById(R.id.password_input_layout);
        waitUntil(() -> pass.getError() != null);
        assertEquals("La contraseña es incorrecta", pass.getError().toString());
        type(activity, R.id.usuario_edit_text, "3764999999");
        click(activity, R.id.sign_in_button);
        TextInputLayout user = activity.findViewById(R.id.usuario_input_layout);
        waitUntil(() -> user.getError() != null);
        assertEquals("El usuario ingresado no está registrado", user.getError().toString());
        // After both refusals the login form is still showing.
        assertTrue(shown(activity, R.id.login_form));
    }

    /** Retrying a login lost to the connection logs in again; home opens only once it has. */
    @Test
    public void retryAfterALostLoginWaitsForTheLogin() throws Exception {
        LoginActivity activity = loginForm();
        type(activity, R.id.usuario_edit_text, "3764111111");
        type(activity, R.id.password_edit_text, "1234");
        // The LOGIN task fails to load only inside this block, so the first attempt fails and
        // shows the connection-error layout, while the retry outside the block can succeed.
        withUnloadableTask(Task.LOGIN, () -> {
            click(activity, R.id.sign_in_button);
            waitUntil(() -> shown(activity, R.id.error_conexion_layout));
            return null;
        });
        ((ViewGroup) activity.findViewById(R.id.error_conexion_layout)).getChildAt(3).performClick();
        // Right after the click nothing has been started yet, so home cannot open before the
        // repeated login has returned.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(MainActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        assertNotNull(new SharedPreference(activity).getUsuario().getToken());
    }
}
