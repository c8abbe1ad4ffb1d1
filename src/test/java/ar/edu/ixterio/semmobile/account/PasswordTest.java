/*
 * Exercises the password screens against the test server. The first test recovers a password from
 * the login form; the temporary password it sends leads to CambiarClaveActivity at the next login.
 * The second covers the change required at first login for 3764222222. The third makes a drawer
 * change with a wrong current password. Outcomes are checked through toasts, field errors and the
 * next activity started.
 */
package ar.edu.ixterio.semmobile.account;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import ar.edu.ixterio.semmobile.AppTestBase;
import ar.edu.ixterio.semmobile.R;
import ar.edu.ixterio.semmobile.activity.CambiarClaveActivity;
import ar.edu.ixterio.semmobile.activity.LoginActivity;
import ar.edu.ixterio.semmobile.activity.MainActivity;
import ar.edu.ixterio.semmobile.activity.OlvideClaveActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Recover a forgotten password, and change it (forced after code 16, or from the drawer). */
public class PasswordTest extends AppTestBase {

    @Test
    public void forgottenPasswordSendsATemporaryOneThatMustBeChanged() {
        LoginActivity login = loginForm();
        click(login, R.id.buttonOlvideClave);
        Intent open = nextStarted(login);
        OlvideClaveActivity olvide = launch(OlvideClaveActivity.class, open);
        // The disclaimer dialog opens at launch and is accepted before the form is used.
        AlertDialog aviso = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(olvide.getString(R.string.disclaimer_reset), ((TextView) aviso.findViewById(android.R.id.message)).getText().toString());
        aviso.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        // An unregistered number must put an error on the phone field instead of finishing the
        // screen.
        type(olvide, R.id.cel_edit_text, "3764999999");
        click(olvide, R.id.olvide_clave_button);
        TextInputLayout cel = olvide.findViewById(R.id.cel_input_layout);
        waitUntil(() -> cel.getError() != null);
        assertEquals("El usuario ingresado no está registrado", cel.getError().toString());

        type(olvide, R.id.cel_edit_text, "3764111111");
        click(olvide, R.id.olvide_clave_button);
        // On success the screen finishes with a result instead of starting another activity.
        waitUntil(olvide::isFinishing);
        // Robolectric does not deliver activity results on its own. The result is handed to the
        // login screen together with the original request intent, which is what makes it show the
        // toast.
        shadowOf(login).receiveResult(open, shadowOf(olvide).getResultCode(), shadowOf(olvide).getResultIntent());
        assertEquals("Le enviamos una contraseña temporal por SMS al 3764111111", toast());

        type(login, R.id.usuario_edit_text, "3764111111");
        // The temporary password is the last code the server sent to this number.
        type(login, R.id.password_edit_text, server.lastCode("3764111111"));
        click(login, R.id.sign_in_button);
        // Logging in with that code leads to CambiarClaveActivity instead of MainActivity.
        assertEquals(CambiarClaveActivity.class.getName(), nextStarted(login).getComponent().getClassName());
    }

    @Test
    public void forcedChangeAtFirstLoginSetsTheNewPassword() {
        LoginActivity login = loginForm();
        type(login, R.id.usuario_edit_text, "3764222222");
        type(login, R.id.password_edit_text, "1234");
        click(login, R.id.sign_in_button);
        CambiarClaveActivity cambiar = launch(CambiarClaveActivity.class, nextStarted(login));
        // The screen comes pre-filled with the password just typed at login, so only the new one
        // is entered.
        assertEquals("1234", ((TextView) cambiar.findViewById(R.id.pass_actual_edit_text)).getText().toString());
        type(cambiar, R.id.pass_nueva_edit_text, "nueva12");
        type(cambiar, R.id.pass_repetir_edit_text, "nueva12");
        click(cambiar, R.id.cambiar_clave_button);
        // After the change the screen goes straight to MainActivity, with no second login.
        Intent home = nextStarted(cambiar);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("Contraseña modificada", toast());

        // A fresh login with the new password shows the server stored it.
        login("3764222222", "nueva12");
    }

    @Test
    public void changeFromTheDrawerRejectsAWrongCurrentPassword() {
        MainActivity home = login("3764111111", "1234");
        CambiarClaveActivity cambiar = launch(CambiarClaveActivity.class, drawer(home, R.id.nav_modificar_contrasenia));
        type(cambiar, R.id.pass_actual_edit_text, "9999");
        type(cambiar, R.id.pass_nueva_edit_text, "nueva12");
        type(cambiar, R.id.pass_repetir_edit_text, "nueva12");
        click(cambiar, R.id.cambiar_clave_button);
        TextInputLayout actual = cambiar.findViewById(R.id.pass_actual_input_layout);
        // The error appears on the current-password field only after the server replies, hence the
        // wait.
        waitUntil(() -> actual.getError() != null);
        assertEquals("La contraseña actual es incorrecta", actual.getError().toString());
    }
}
