package ar.edu.ixterio.semmobile.fragment;

import android.view.ViewGroup;
import android.widget.Spinner;

import org.junit.Test;

import java.lang.reflect.Field;

import ar.edu.ixterio.semmobile.AppTestBase;
import ar.edu.ixterio.semmobile.R;
import ar.edu.ixterio.semmobile.activity.TarifasActivity;
import ar.edu.ixterio.semmobile.tasks.Task;

public class SEMFragmentTaskTest extends AppTestBase {

    /**
     * A task class that cannot be loaded reaches the screen as code 7: the connection-error panel,
     * whose retry runs the task again.
     */
    @Test
    public void unloadableTaskShowsConnectionErrorAndRetries() throws Exception {
        loginForm();
        Field clase = Task.class.getDeclaredField("clase");
        clase.setAccessible(true);
        String real = Task.GET_ZONAS.getClase();
        clase.set(Task.GET_ZONAS, real + "Inexistente");
        TarifasActivity activity;
        try {
            activity = launch(TarifasActivity.class);
            waitUntil(() -> shown(activity, R.id.error_conexion_layout));
        } finally {
            clase.set(Task.GET_ZONAS, real);
        }
        ((ViewGroup) activity.findViewById(R.id.error_conexion_layout)).getChildAt(3).performClick();
        waitUntil(() -> ((Spinner) activity.findViewById(R.id.zonaSpinner)).getCount() > 0);
    }
}
