package ar.edu.ixterio.semmobile.activity;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import ar.edu.ixterio.semmobile.AppTestBase;
import ar.edu.ixterio.semmobile.R;
import ar.edu.ixterio.semmobile.data.SharedPreference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class LoginTest extends AppTestBase {

    @Test
    public void loginOpensHomeAndKeepsTheSession() {
        MainActivity home = login("3764111111", "1234");
        assertNotNull(new SharedPreference(home).getUsuario().getToken());
    }

    @Test
    public void loginRegistersPushWhenTheDeviceHasAToken() {
        new SharedPreference(RuntimeEnvironment.getApplication()).setRegistrationId("fcm-device-1");
        login("3764111111", "1234");
        assertEquals("fcm-device-1", server.pushDevice("3764111111"));
    }

    @Test
    public void wrongCredentialsShowTheServersFieldErrors() {
        LoginActivity activity = loginForm();
        type(activity, R.id.usuario_edit_text, "3764111111");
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
        assertTrue(shown(activity, R.id.login_form));
    }
}
