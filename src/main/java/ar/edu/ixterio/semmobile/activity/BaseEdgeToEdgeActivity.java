package ar.edu.ixterio.semmobile.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * Base activity that need edge-to-edge treatment.
 */
public class BaseEdgeToEdgeActivity extends AppCompatActivity {

    /**
     * Help to apply system insets (such as navigation bar) to the activity main container.
     *
     * @param contentView A container handles main content, e.g. a FrameLayout.
     */
    public void edgeToEdgeCompat(View contentView) {
        ViewCompat.setOnApplyWindowInsetsListener(contentView, (v, windowInsets) -> {
            Insets navBarInsets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());

            v.setPadding(navBarInsets.left,
                    v.getPaddingTop(), //keep the current top padding
                    navBarInsets.right,
                    navBarInsets.bottom);
            return windowInsets;
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Content now draws behind the system bars, so each screen must call edgeToEdgeCompat or
        // its content will sit under them.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
    }

    /**
     * Special for places where there are appbar that you don't want to draw it's background
     * behind status bar.
     *
     * @param contentView A container handles main content, e.g. a FrameLayout.
     * @param appbarLayout AppbarLayout
     */
    public void edgeToEdgeCompat(View contentView, View appbarLayout) {
        // The appbar takes the status bar height as its top padding, so its background extends
        // behind the status bar.
        ViewCompat.setOnApplyWindowInsetsListener(appbarLayout, (v, windowInsets) -> {
            Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars());

            v.setPadding(v.getPaddingLeft(),
                    insets.top, //status bar height as top padding, other paddings remain the appbar layout's
                    v.getPaddingRight(),
                    v.getPaddingBottom());
            return windowInsets;
        });

        edgeToEdgeCompat(contentView);
    }
}
