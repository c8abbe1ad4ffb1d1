/*
 * Drives the account screens end to end against the server that AppTestBase starts. Logging in as
 * 3764333333 leads to CambiarCuentaActivity, where a carrier and a new number are entered and then
 * activated with a code. Other tests set an e-mail from the drawer and delete an account. The
 * tests read codes and stored state back from the server (lastCode, email, balance) to check the
 * server's side as well as the screens. Asynchronous replies are awaited with waitUntil before
 * each assertion.
 */
package ar.edu.ixterio.semmobile.account;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import ar.edu.ixterio.semmobile.AppTestBase;
import ar.edu.ixterio.semmobile.R;
import ar.edu.ixterio.semmobile.activity.ActivarCuentaActivity;
import ar.edu.ixterio.semmobile.activity.CambiarCuentaActivity;
import ar.edu.ixterio.semmobile.activity.LoginActivity;
import ar.edu.ixterio.semmobile.activity.MainActivity;
import ar.edu.ixterio.semmobile.activity.account.ConfirmarEliminarCuentaActivity;
import ar.edu.ixterio.semmobile.activity.account.EliminarCuentaActivity;
import ar.edu.ixterio.semmobile.activity.mail.ConfigurarMailActivity;
import ar.edu.ixterio.semmobile.model.ResponseWS;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Change the phone and activate it, set the e-mail, delete the account. */
public class AccountTest extends AppTestBase {

    /**
     * Waits until the latest dialog is an AlertDialog that is showing, because reply dialogs open
     * only after the background call returns.
     */
    private AlertDialog dialog() {
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void forcedPhoneChangeIsActivatedWithTheSmsCode() {
        LoginActivity login = loginForm();
        type(login, R.id.usuario_edit_text, "3764333333");
        type(login, R.id.password_edit_text, "1234");
        click(login, R.id.sign_in_button);
        CambiarCuentaActivity cambiar = launch(CambiarCuentaActivity.class, nextStarted(login));
        Spinner carriers = cambiar.findViewById(R.id.listCarriers);
        // The carrier list fills from the server. Selecting position 1 before its three entries
        // arrive would select nothing.
        waitUntil(() -> carriers.getCount() == 3 && shown(cambiar, R.id.form));
        carriers.setSelection(1);
        type(cambiar, R.id.cel_edit_text, "3764777777");
        click(cambiar, R.id.olvide_clave_button);
        // nextStarted only returns the recorded intent. launch builds the activity from it,
        // because Robolectric records started activities without creating them.
        ActivarCuentaActivity activar = launch(ActivarCuentaActivity.class, nextStarted(cambiar));

        // A wrong code, "1", comes first, to check that the error appears on the code field
        // instead of the screen navigating away.
        type(activar, R.id.cod_edit_text, "1");
        click(activar, R.id.activar_cuenta_button);
        TextInputLayout cod = activar.findViewById(R.id.cod_input_layout);
        waitUntil(() -> cod.getError() != null);
        assertEquals("El código ingresado es incorrecto", cod.getError().toString());

        // lastCode reads the code the server generated for this number, so the test needs no fixed
        // code.
        type(activar, R.id.cod_edit_text, server.lastCode("3764777777"));
        click(activar, R.id.activar_cuenta_button);
        assertEquals(MainActivity.class.getName(), nextStarted(activar).getComponent().getClassName());
        assertEquals("Su cuenta fue activada", toast());
        // Logging in with the new number shows that the server stored the change.
        login("3764777777", "1234");
    }

    /** Logs in, opens the e-mail screen from the drawer and sends an address. */
    private ConfigurarMailActivity enviarMail() {
        MainActivity home = login("3764111111", "1234");
        // drawer runs the menu action and returns the intent it started. launch then opens that
        // screen.
        ConfigurarMailActivity mail = launch(ConfigurarMailActivity.class, drawer(home, R.id.nav_configurar_mail));
        type(mail, R.id.mail_text, "juan.perez@example.com");
        click(mail, R.id.boton_setear_mail);
        return mail;
    }

    @Test
    public void emailIsSetFromTheDrawer() {
        enviarMail();
        AlertDialog ok = dialog();
        // The server's e-mail is compared too, so a dialog shown without storing the address would
        // fail.
        assertEquals("E-mail configurado con éxito", ((TextView) ok.findViewById(android.R.id.message)).getText().toString());
        assertEquals("juan.perez@example.com", server.email("3764111111"));
    }

    /** A reply code the screen does not list returns from the progress view to the form, with the server's message. */
    @Test
    public void emailReplyWithAnUnlistedCodeReturnsToTheForm() {
        ConfigurarMailActivity mail = enviarMail();
        ResponseWS respuesta = new ResponseWS();
        respuesta.setErrorCode(0);
        respuesta.setMessageError("E-mail registrado");
        // onPostExecute is called directly with a hand-built ResponseWS. errorCode 0 reaches this
        // branch without depending on the server's reply.
        mail.onPostExecute(respuesta);
        // shown checks visibility, so this fails if the progress view stays in front of the form.
        assertTrue(shown(mail, R.id.form));
        assertEquals("E-mail registrado", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void accountIsDeletedWithTheCodeSentToThePhone() {
        MainActivity home = login("3764111111", "1234");
        EliminarCuentaActivity eliminar = launch(EliminarCuentaActivity.class, drawer(home, R.id.nav_delete_account));
        // The number in this text comes from the user who logged in.
        assertEquals("Va a eliminar la cuenta 3764111111.", ((TextView) eliminar.findViewById(R.id.tv_eliminar_cuenta_nro)).getText().toString());
        click(eliminar, R.id.btnEnviarCodigo);
        ConfirmarEliminarCuentaActivity confirmar = launch(ConfirmarEliminarCuentaActivity.class, nextStarted(eliminar));
        type(confirmar, R.id.etCode, server.lastCode("3764111111"));
        click(confirmar, R.id.btnEliminarCuenta);
        // Deleting asks for confirmation. Only the positive button sends the request.
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(confirmar).getComponent().getClassName());
        assertEquals(confirmar.getString(R.string.cuenta_eliminada_correctamente), toast());
        // A null balance shows that the server no longer holds the account.
        assertNull(server.balance("3764111111"));
    }
}
