package ar.edu.ixterio.semmobile.activity;

import org.junit.Test;

import ar.edu.ixterio.semmobile.AppTestBase;
import ar.edu.ixterio.semmobile.R;
import ar.edu.ixterio.semmobile.data.SharedPreference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

public class LoginTest extends AppTestBase {

    @Test
    public void loginOpensHomeAndKeepsTheSession() {
        MainActivity home = login("3764111111", "1234");
        assertNotNull(new SharedPreference(home).getUsuario().getToken());
    }
}
