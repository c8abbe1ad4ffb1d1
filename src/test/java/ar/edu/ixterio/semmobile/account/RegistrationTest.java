/*
 * Drives the sign-up and account-validation screens end to end against the test server. The first
 * test goes from the login screen into the registration form, fills every field and picks a birth
 * date in the picker dialog. It submits twice: once with a phone number that is already taken,
 * then with a free one, and finally feeds the form's result back to the login screen. The second
 * test logs in with a pending account, asks for the SMS code again, and checks that only the
 * newest code is accepted.
 */
package ar.edu.ixterio.semmobile.account;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import ar.edu.ixterio.semmobile.AppTestBase;
import ar.edu.ixterio.semmobile.R;
import ar.edu.ixterio.semmobile.activity.LoginActivity;
import ar.edu.ixterio.semmobile.activity.RegistrarActivity;
import ar.edu.ixterio.semmobile.activity.validatelogin.ValidateLoginActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Sign up from the login screen, and validate a pending account with its code. */
public class RegistrationTest extends AppTestBase {

    @Test
    public void registerFromLoginCreatesTheAccountAndSendsItsCode() {
        // The register button on the login form only starts the registration screen, so that
        // intent is kept in open and later used to hand the form's result back.
        LoginActivity login = loginForm();
        click(login, R.id.email_register_button);
        Intent open = nextStarted(login);
        RegistrarActivity form = launch(RegistrarActivity.class, open);
        Spinner carriers = form.findViewById(R.id.listCarriers);
        // Both the three carriers and the visible form are waited for before typing, because the
        // carrier selection further down picks index 1 and needs the list already filled.
        waitUntil(() -> carriers.getCount() == 3 && shown(form, R.id.form));
        type(form, R.id.celular_edit_text, "3764111111");
        type(form, R.id.email_edit_text, "nuevo@example.com");
        type(form, R.id.email_repetir_edit_text, "nuevo@example.com");
        type(form, R.id.pass_edit_text, "clave1");
        type(form, R.id.pass_repetir_edit_text, "clave1");
        type(form, R.id.dni_edit_text, "30999888");
        click(form, R.id.boton_elegir_fecha_nacimiento);
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so 4 means May, and the field must then read
        // 17/05/1990 once the positive button has been pressed.
        picker.updateDate(1990, 4, 17);
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        TextView fecha = form.findViewById(R.id.fecha_nacimiento_edit_text);
        waitUntil(() -> fecha.getText().toString().equals("17/05/1990"));
        carriers.setSelection(1);

        // The first submit uses 3764111111, the number the other tests log in with, so the server
        // refuses it and the error is shown on the phone field, not as a toast.
        click(form, R.id.registrar_button);
        TextView celular = form.findViewById(R.id.celular_edit_text);
        waitUntil(() -> celular.getError() != null);
        assertEquals("El usuario ya está registrado", celular.getError().toString());

        // Only the phone number changes; every other field keeps its value from the refused
        // attempt.
        type(form, R.id.celular_edit_text, "3764666666");
        click(form, R.id.registrar_button);
        waitUntil(form::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        // The form's result does not reach the login screen by itself here, so it is delivered by
        // hand with the same intent, result code and result data.
        shadowOf(login).receiveResult(open, Activity.RESULT_OK, shadowOf(form).getResultIntent());
        assertEquals("Usuario registrado. Ingrese con su contraseña y valide el código enviado", toast());
        // Exactly one message must reach the new email address, which shows the registration
        // triggered a single code delivery.
        assertEquals(1, server.messages("nuevo@example.com").size());
    }

    @Test
    public void pendingAccountIsValidatedWithTheResentSmsCode() {
        LoginActivity login = loginForm();
        type(login, R.id.usuario_edit_text, "3764444444");
        type(login, R.id.password_edit_text, "1234");
        click(login, R.id.sign_in_button);
        ValidateLoginActivity validate = launch(ValidateLoginActivity.class, nextStarted(login));
        assertEquals("Ingrese el código que le enviamos por SMS",
                ((TextView) validate.findViewById(R.id.label_codigo_validacion)).getText().toString());
        // The code sent at login is saved before the resend, so the test can then show that it no
        // longer works.
        String first = server.lastCode("3764444444");

        click(validate, R.id.reenviar_button);
        // Both the toast and the form coming back are awaited, so typing does not start while the
        // resend is still in progress.
        waitUntil(() -> "Le reenviamos el código".equals(toast()) && shown(validate, R.id.form));
        type(validate, R.id.input_codigo_validacion, first);
        click(validate, R.id.button);
        // After a resend the earlier code is rejected even though it was valid before.
        waitUntil(() -> "El código ingresado es incorrecto".equals(toast()));

        // The server's newest code for the number is accepted, and the validation screen sends the
        // user back to the login screen.
        type(validate, R.id.input_codigo_validacion, server.lastCode("3764444444"));
        click(validate, R.id.button);
        Intent next = nextStarted(validate);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Celular validado. Ingrese nuevamente", toast());
    }
}
