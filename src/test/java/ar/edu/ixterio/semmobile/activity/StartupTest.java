package ar.edu.ixterio.semmobile.activity;

import org.junit.Test;

import ar.edu.ixterio.semmobile.AppTestBase;
import ar.edu.ixterio.semmobile.R;
import ar.edu.ixterio.semmobile.data.SharedPreference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class StartupTest extends AppTestBase {

    @Test
    public void startReachesLoginFormWithMunicipalityParameters() {
        LoginActivity activity = launch(LoginActivity.class);
        waitUntil(() -> shown(activity, R.id.login_form));
        assertEquals("http://127.0.0.1:8089", new SharedPreference(activity).getUrlSem());
        assertEquals(Long.valueOf(54), new SharedPreference(activity).getMunicipio().getId());
        assertTrue(shown(activity, R.id.tarifas_button));
    }

    @Test
    public void tariffButtonFollowsTheServer() {
        server.municipio().addProperty("showHourPrices", false);
        LoginActivity activity = launch(LoginActivity.class);
        waitUntil(() -> shown(activity, R.id.login_form));
        assertFalse(shown(activity, R.id.tarifas_button));
    }
}
