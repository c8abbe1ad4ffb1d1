/*
 * Acts as the landing screen for a notification tap: on each resume it checks the intent's "gcm"
 * extra and, when it holds "GCM_SEM", opens the notifications list with a fade; otherwise it shows
 * a not-available toast and closes itself.
 */
package ar.edu.ixterio.semmobile.activity.push;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import ar.edu.ixterio.semmobile.R_2;
import ar.edu.ixterio.semmobile.activity.NotificacionesActivity;

/**
 * Opened from a notification: redirects to the {@link NotificacionesActivity}
 * when the intent carries the expected payload.
 */
public class NotificacionViewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R_2.layout.activity_notificacion_view);
    }

    @Override
    protected void onResume() {
        super.onResume();
        String gcm = getIntent().getStringExtra("gcm");
        if (gcm != null && gcm.equals("GCM_SEM")) {
            Intent notificaciones = new Intent(this, NotificacionesActivity.class);
            startActivity(notificaciones);
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            // Dropping the extra means a later resume, such as coming back here from the
            // notifications list, reads null and takes the toast-and-finish branch instead of
            // opening the list again.
            getIntent().removeExtra("gcm");
        } else {
            Toast.makeText(this, getString(R_2.string.notificacion_no_disponible), Toast.LENGTH_LONG).show();
            finish();
        }
    }
}
