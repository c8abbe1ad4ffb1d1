package stubhost;

import com.google.firebase.provider.FirebaseInitProvider;
import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;

/**
 * Stand-in for what the device does at the app's process start and Robolectric does not: it runs
 * the manifest's content providers (Firebase's and Picasso's) and hands the Maps SDK its renderer.
 */
public final class Device {

    public static void boot() {
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "ar.edu.ixterio.semmobile.posadas.firebaseinitprovider");
        Robolectric.setupContentProvider(PicassoProvider.class, "ar.edu.ixterio.semmobile.posadas.com.squareup.picasso");
        MapsRenderer.install();
    }
}
