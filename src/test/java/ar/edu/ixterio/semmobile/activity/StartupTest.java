/*
 * Checks what the login screen does at start-up with the parameters it loads from the test server.
 * By default it stores the server URL and the municipality, and it shows the login form with the
 * tariff button. Changing the server's municipality data can hide that button, block the app with
 * a store dialog when the minimum version is too high, or show a dialog with the message of a
 * newer app. Each test changes the server before launching the activity, so the start-up reads the
 * changed values.
 */
package ar.edu.ixterio.semmobile.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import ar.edu.ixterio.semmobile.AppTestBase;
import ar.edu.ixterio.semmobile.R;
import ar.edu.ixterio.semmobile.data.SharedPreference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartupTest extends AppTestBase {

    @Test
    public void startReachesLoginFormWithMunicipalityParameters() {
        LoginActivity activity = launch(LoginActivity.class);
        waitUntil(() -> shown(activity, R.id.login_form));
        // The server URL and municipality id stored in the shared preferences show that the
        // start-up parameters were saved, and not only that the form appeared.
        assertEquals("http://127.0.0.1:8089", new SharedPreference(activity).getUrlSem());
        assertEquals(Long.valueOf(54), new SharedPreference(activity).getMunicipio().getId());
        assertTrue(shown(activity, R.id.tarifas_button));
    }

    @Test
    public void tariffButtonFollowsTheServer() {
        // The flag is changed on the server's municipality object before launch; with
        // showHourPrices false the tariff button stays hidden.
        server.municipio().addProperty("showHourPrices", false);
        LoginActivity activity = launch(LoginActivity.class);
        waitUntil(() -> shown(activity, R.id.login_form));
        assertFalse(shown(activity, R.id.tarifas_button));
    }

    @Test
    public void minimumVersionAboveTheAppsBlocksWithTheStoreDialog() {
        // A minimum version of 17.5 is taken by this test as higher than the app's own version, so
        // start-up stops at the update dialog instead of the form.
        server.setMinVersion(17.5);
        LoginActivity activity = launch(LoginActivity.class);
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.title_update_version_required), shadowOf(dialog).getTitle());
        // The dialog cannot be cancelled, so the user cannot get past it to the login form.
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.findViewById(R.id.image_playstore).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        // The store image opens the app's own market page and finishes the activity.
        assertEquals("market://details?id=" + activity.getPackageName(), store.getDataString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void migrationMessageShowsTheNewAppDialog() {
        JsonObject config = new JsonObject();
        config.addProperty("message", "Descargue la nueva app SEM Posadas");
        // Only the message field of kotlinMigrationConfig is set; its text must appear unchanged
        // in the dialog.
        server.municipio().add("kotlinMigrationConfig", config);
        LoginActivity activity = launch(LoginActivity.class);
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.kotlin_dialog_title), shadowOf(dialog).getTitle());
        assertEquals(config.get("message").getAsString(), ((TextView) dialog.findViewById(R.id.tv_kotlin_text)).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The positive button only dismisses the dialog: the login form is shown afterwards, so
        // this dialog does not block the app.
        assertTrue(shown(activity, R.id.login_form));
    }
}
