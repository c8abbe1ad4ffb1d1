package ar.edu.ixterio.semmobile.service;

import android.content.Context;

import com.google.firebase.firestore.j;

import g0.b_2;
import g0.d_2;

import java.util.List;

/**
 * Returns j for a separately named app instance, UNIVERSE, and creates that instance on first use.
 */
public class FirebaseWrapper {

  // Firebase Universe Parameters
  private static final String UNIVERSE_FIREBASE_INSTANCE = "UNIVERSE";
  private static final String PROJECT_ID_UNIVERSE_FIREBASE = "YOUR_PROJECT_ID";
  private static final String APPLICATION_UNIVERSE_FIREBASE_ID = "YOUR_APPLICATION_ID";
  private static final String API_KEY_UNIVERSE_FIREBASE = "YOUR_API_KEY";

  private Boolean appInicializada(String nombreInstancia, Context context) {

    List<b_2> instancias = b_2.i(context);

    for (b_2 app : instancias) {

      // Instance names are compared ignoring case.
      if (app.l().equalsIgnoreCase(nombreInstancia)) return true;

    }
    return false;

  }

  private b_2 getFirebaseAppUniverseInstance() {
    return b_2.k(UNIVERSE_FIREBASE_INSTANCE);
  }

  private void init(Context context) {
    b_2.s(context, new d_2.b_2()
        .c(APPLICATION_UNIVERSE_FIREBASE_ID)
        .b(API_KEY_UNIVERSE_FIREBASE)
        .d(PROJECT_ID_UNIVERSE_FIREBASE).a(), UNIVERSE_FIREBASE_INSTANCE);
  }

  public j getInstance(Context context) {

    // init runs only when no instance with this name exists yet, so later calls reuse the existing
    // one.
    if (!appInicializada(UNIVERSE_FIREBASE_INSTANCE, context)) init(context);

    return j.g(getFirebaseAppUniverseInstance());
  }
}
