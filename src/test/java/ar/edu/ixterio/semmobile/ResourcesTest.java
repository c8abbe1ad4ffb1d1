/*
 * Checks the app's resources in two passes, using a login screen as the host. The first pass
 * inflates every generated class found under databinding. The second scans the main sources for
 * R_2.type.name references and checks that each one resolves to a resource of that same type and
 * name. All failures are collected and reported together in one final assertion.
 */
package ar.edu.ixterio.semmobile;

import android.content.res.Resources;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ar.edu.ixterio.semmobile.activity.LoginActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ResourcesTest extends AppTestBase {

    /**
     * The login screen hosts the inflation: app theme, a stored municipio and TaskCallbacks, which
     * the list fragments of the <fragment> tags need.
     */
    @Test
    public void everyLayoutBindsAndEveryFixedResourceExists() throws Exception {
        LoginActivity host = loginForm();
        LayoutInflater inflater = host.getLayoutInflater();
        List<String> fallos = new ArrayList<>();
        File[] bindings = new File("src/main/java/ar/edu/ixterio/semmobile/databinding").listFiles();
        // This count pins the number of binding sources, so adding or removing a binding file
        // means updating it.
        assertEquals(137, bindings.length);
        for (File archivo : bindings) {
            String clase = "ar.edu.ixterio.semmobile.databinding." + archivo.getName().replace(".java", "");
            // The static inflate(LayoutInflater) is called by reflection. An exception thrown
            // during inflation arrives wrapped, so its cause is what gets recorded.
            try {
                Class.forName(clase).getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                // Both list layouts name their fragment FrgListado: the next one must not find this one.
                Fragment listado = host.getSupportFragmentManager().findFragmentById(R.id.FrgListado);
                if (listado != null) host.getSupportFragmentManager().beginTransaction().remove(listado).commitNow();
            } catch (ReflectiveOperationException e) {
                fallos.add(archivo.getName() + ": " + (e.getCause() != null ? e.getCause() : e));
            }
        }
        // R_2 keeps the numbers the code reads: each must name a resource of its type and name.
        Resources res = host.getResources();
        // A sorted set checks each reference once, however many files repeat it, and reports
        // failures in a stable order.
        Set<String> leidos = new TreeSet<>();
        for (Path fuente : Files.walk(Paths.get("src/main/java")).filter(p -> p.toString().endsWith(".java")).toList()) {
            Matcher m = Pattern.compile("R_2\\.(\\w+)\\.(\\w+)").matcher(Files.readString(fuente));
            while (m.find()) leidos.add(m.group(1) + "/" + m.group(2));
        }
        for (String nombre : leidos) {
            String[] partes = nombre.split("/");
            // A referenced type or field that does not exist throws here, outside the try, and
            // fails the test at once.
            int id = Class.forName(R_2.class.getName() + "$" + partes[0]).getField(partes[1]).getInt(null);
            try {
                // Entry names may contain dots where the field names have underscores, so the dots
                // are replaced before comparing: an entry named a.b matches the field a_b.
                if (!nombre.equals(res.getResourceTypeName(id) + "/" + res.getResourceEntryName(id).replace('.', '_'))) {
                    fallos.add(nombre + " -> " + res.getResourceName(id));
                }
            } catch (Resources.NotFoundException e) {
                // getResourceTypeName throws NotFoundException for an id that has no resource.
                fallos.add(nombre + " missing");
            }
        }
        assertTrue(String.join("\n", fallos), fallos.isEmpty());
    }
}
