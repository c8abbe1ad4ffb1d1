package ar.edu.ixterio.semmobile.fragment;

import android.view.ViewGroup;
import android.widget.Spinner;

import org.junit.Test;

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
        TarifasActivity activity = withUnloadableTask(Task.GET_ZONAS, () -> {
            TarifasActivity a = launch(TarifasActivity.class);
            waitUntil(() -> shown(a, R.id.error_conexion_layout));
            return a;
        });
        ((ViewGroup) activity.findViewById(R.id.error_conexion_layout)).getChildAt(3).performClick();
        waitUntil(() -> ((Spinner) activity.findViewById(R.id.zonaSpinner)).getCount() > 0);
    }
}
