package ar.edu.ixterio.semmobile;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import ar.edu.ixterio.semmobile.activity.LoginActivity;
import ar.edu.ixterio.semmobile.activity.MainActivity;
import ar.edu.ixterio.semmobile.fragment.SEMFragmentTask;
import ar.edu.ixterio.semmobile.tasks.Task;
import stubhost.Device;
import stubserver.SemServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Runs each test against a fresh stand-in server, as the app's Firestore data points it at 127.0.0.1:8089. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected SemServer server;

    @Before
    public void startServer() {
        Device.boot();
        server = SemServer.start(8089);
    }

    @After
    public void stopServer() throws InterruptedException {
        // This test's requests still under way end here, not in the next test.
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        for (int i = 0; i < 250 && (pool.getActiveCount() > 0 || !pool.getQueue().isEmpty()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        server.stop();
    }

    /** Runs the step while the task's class cannot be loaded, which reaches the screen as code 7 (connection error). */
    protected <T> T withUnloadableTask(Task task, Callable<T> step) throws Exception {
        Field clase = Task.class.getDeclaredField("clase");
        clase.setAccessible(true);
        String real = task.getClase();
        clase.set(task, real + "Inexistente");
        try {
            return step.call();
        } finally {
            clase.set(task, real);
        }
    }

    /** Lets the main looper and the background tasks run until the condition holds (10 s at most). */
    protected void waitUntil(BooleanSupplier condition) {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Starts the app from its launcher, logs in through the form and returns the home screen it opens. */
    protected MainActivity login(String user, String password) {
        LoginActivity activity = loginForm();
        type(activity, R.id.usuario_edit_text, user);
        type(activity, R.id.password_edit_text, password);
        click(activity, R.id.sign_in_button);
        Intent home = nextStarted(activity);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        return launch(MainActivity.class, home);
    }

    /** Taps a drawer item of the home screen and returns the screen it starts. */
    protected Intent drawer(MainActivity home, int item) {
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        return nextStarted(home);
    }

    /** Starts the launcher and waits for its login form, once the start-up calls are done. */
    protected LoginActivity loginForm() {
        LoginActivity activity = launch(LoginActivity.class);
        SEMFragmentTask tasks = (SEMFragmentTask) activity.getSupportFragmentManager().findFragmentByTag("login_fragment");
        waitUntil(() -> shown(activity, R.id.login_form) && !tasks.isRunning());
        return activity;
    }

    protected <T extends Activity> T launch(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    protected <T extends Activity> T launch(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Waits for the activity to start another one and returns that intent. */
    protected Intent nextStarted(Activity activity) {
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    protected boolean shown(Activity activity, int id) {
        View view = activity.findViewById(id);
        return view != null && view.isShown();
    }

    protected void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected void click(Activity activity, int id) {
        assertTrue(activity.findViewById(id).performClick());
    }

    protected String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
