/*
 * Keeps a second, named Firebase app beside the default one and hands out its Firestore.
 * getInstance checks by name whether that app exists, creates it from the fixed options if it does
 * not, and then looks it up.
 */
package ar.edu.ixterio.semmobile.service;

import android.content.Context;

import com.google.firebase.firestore.FirebaseFirestore;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;

import java.util.List;

/**
 * Returns the FirebaseFirestore for a separately named app instance, UNIVERSE, and creates that instance on first use.
 */
public class FirebaseWrapper {

  // Firebase Universe Parameters
  private static final String UNIVERSE_FIREBASE_INSTANCE = "UNIVERSE";
  private static final String PROJECT_ID_UNIVERSE_FIREBASE = "YOUR_PROJECT_ID";
  private static final String APPLICATION_UNIVERSE_FIREBASE_ID = "YOUR_APPLICATION_ID";
  private static final String API_KEY_UNIVERSE_FIREBASE = "YOUR_API_KEY";

  /**
   * Names are compared, ignoring case, against every app Firebase knows in this process.
   */
  private Boolean appInicializada(String nombreInstancia, Context context) {

    List<FirebaseApp> instancias = FirebaseApp.getApps(context);

    for (FirebaseApp app : instancias) {

      if (app.getName().equalsIgnoreCase(nombreInstancia)) return true;

    }
    return false;

  }

  private FirebaseApp getFirebaseAppUniverseInstance() {
    return FirebaseApp.getInstance(UNIVERSE_FIREBASE_INSTANCE);
  }

  private void init(Context context) {
    FirebaseApp.initializeApp(context, new FirebaseOptions.Builder()
        .setApplicationId(APPLICATION_UNIVERSE_FIREBASE_ID)
        .setApiKey(API_KEY_UNIVERSE_FIREBASE)
        .setProjectId(PROJECT_ID_UNIVERSE_FIREBASE).build(), UNIVERSE_FIREBASE_INSTANCE);
  }

  public FirebaseFirestore getInstance(Context context) {

    // The check is needed because initializing a second app under a name already in use throws
    // IllegalStateException.
    if (!appInicializada(UNIVERSE_FIREBASE_INSTANCE, context)) init(context);

    // FirebaseFirestore.getInstance returns one Firestore per app, so repeated calls share the
    // same instance.
    return FirebaseFirestore.getInstance(getFirebaseAppUniverseInstance());
  }
}
