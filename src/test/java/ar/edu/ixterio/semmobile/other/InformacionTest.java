/*
 * Checks the help and information screens. ayuda() reaches help from the login form's information
 * button, and each help action's started intent is launched so its screen can be inspected. page()
 * takes the URL a screen's WebView loaded, fetches it, and checks the served HTML's title before
 * returning it for comparison. Other tests cover the about text, intro slides built from the
 * municipio's initial information, and the in-app municipio site with its progress bar.
 */
package ar.edu.ixterio.semmobile.other;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;


import org.junit.Test;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Year;

import ar.edu.ixterio.semmobile.AppTestBase;
import ar.edu.ixterio.semmobile.R;
import ar.edu.ixterio.semmobile.activity.AcercaDeSEMActivity;
import ar.edu.ixterio.semmobile.activity.AppIntroActivity;
import ar.edu.ixterio.semmobile.activity.AyudaActivity;
import ar.edu.ixterio.semmobile.activity.LoginActivity;
import ar.edu.ixterio.semmobile.activity.MainActivity;
import ar.edu.ixterio.semmobile.activity.PoliticaPrivacidadActivity;
import ar.edu.ixterio.semmobile.activity.PreguntasFrecuentesActivity;
import ar.edu.ixterio.semmobile.activity.web.ContenedorWebActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class InformacionTest extends AppTestBase {

    @Test
    public void faqShowsTheMunicipalitysFaqPage() throws Exception {
        AyudaActivity ayuda = ayuda();
        // The click handler is called with a null view; the screen it starts is launched and its
        // loaded URL compared.
        ayuda.preguntasfrecuentes(null);
        // With Ciudadanos360 on, the municipio's own site plus "/#/faq".
        assertEquals(server.urlMunicipio() + "/#/faq", page(launch(PreguntasFrecuentesActivity.class, nextStarted(ayuda))));
    }

    @Test
    public void privacyPolicyShowsTheMunicipalitysPolicyPage() throws Exception {
        AyudaActivity ayuda = ayuda();
        ayuda.verPrivacidad(null);
        assertEquals(server.urlMunicipio() + "/#/policy/privacy", page(launch(PoliticaPrivacidadActivity.class, nextStarted(ayuda))));
    }

    @Test
    public void aboutShowsVersionAndYear() {
        AyudaActivity ayuda = ayuda();
        ayuda.acercaDeSEM(null);
        AcercaDeSEMActivity about = launch(AcercaDeSEMActivity.class, nextStarted(ayuda));
        // Year.now() makes the expected text follow the current year; the version number is fixed.
        assertEquals("SEM, Sistema de Estacionamiento Medido. Versión 17.2. © " + Year.now(),
                ((TextView) about.findViewById(R.id.texto1)).getText().toString());
    }

    @Test
    public void introSlidesComeFromTheMunicipalitysInitialInformation() {
        // Set before login; home then starts the intro, and the pager holds one page per entry,
        // two here.
        server.municipio().addProperty("informacionInicial", "{\"semAndroid\":["
                + "{\"titulo\":\"Estacione\",\"descripcion\":\"Elija zona y patente\",\"imagen\":\"" + server.urlMunicipio() + "/1.png\"},"
                + "{\"titulo\":\"Pague\",\"descripcion\":\"Con su saldo\",\"imagen\":\"" + server.urlMunicipio() + "/2.png\"}]}");
        MainActivity home = login("3764111111", "1234");
        AppIntroActivity intro = launch(AppIntroActivity.class, nextStarted(home));
        ViewPager pager = intro.findViewById(R.id.viewpager);
        assertEquals(2, pager.getAdapter().getCount());
        // getChildAt(0) is the first slide's view.
        assertEquals("Estacione", ((TextView) pager.getChildAt(0).findViewById(R.id.titulo)).getText().toString());
        assertEquals("Elija zona y patente", ((TextView) pager.getChildAt(0).findViewById(R.id.descripcion)).getText().toString());
        click(intro, R.id.button);
        // The intro's button finishes the activity.
        assertTrue(intro.isFinishing());
    }

    @Test
    public void miMuniOpensTheMunicipalitysSiteInTheApp() throws Exception {
        MainActivity home = login("3764111111", "1234");
        ContenedorWebActivity web = launch(ContenedorWebActivity.class, drawer(home, R.id.nav_chatea_mimuni));
        // The screen's title is the municipio's name.
        assertEquals("Posadas", web.getTitle().toString());
        assertEquals(server.urlMunicipio(), page(web));
        WebView view = web.findViewById(R.id.webview);
        WebViewClient client = shadowOf(view).getWebViewClient();
        // The client's callbacks are called directly: a page start shows the progress bar, and a
        // page finish hides it again.
        client.onPageStarted(view, server.urlMunicipio(), null);
        assertEquals(View.VISIBLE, web.findViewById(R.id.progress_bar).getVisibility());
        client.onPageFinished(view, server.urlMunicipio());
        assertEquals(View.GONE, web.findViewById(R.id.progress_bar).getVisibility());
    }

    /** Help, as reached from the login form's "more information". */
    private AyudaActivity ayuda() {
        LoginActivity login = loginForm();
        click(login, R.id.information_button);
        return launch(AyudaActivity.class, nextStarted(login));
    }

    /** The URL the screen's WebView loaded, after checking the stand-in serves that page. */
    private String page(Activity activity) throws Exception {
        // url is null unless the WebView was given a URL to load, and opening a null URL fails.
        String url = shadowOf((WebView) activity.findViewById(R.id.webview)).getLastLoadedUrl();
        // try-with-resources closes the stream once the title check has run.
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<title>Posadas</title>"));
        }
        return url;
    }
}
