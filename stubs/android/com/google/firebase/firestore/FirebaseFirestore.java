// Stand-in for the unserved library com.google.firebase:firebase-firestore: collections are read from /firestore/<name>.json.
package com.google.firebase.firestore;

import com.google.firebase.FirebaseApp;

import java.util.Collections;

public class FirebaseFirestore {

    private FirebaseFirestore() {
    }

    public static FirebaseFirestore getInstance(FirebaseApp app) {
        return new FirebaseFirestore();
    }

    public Query collection(String collectionPath) {
        return new Query(collectionPath, Collections.emptyMap());
    }
}
