// Stand-in for Firebase (com.google.firebase:firebase-common), which is not served here.
// initializeApp makes the one app instance and gives it back; it connects to nothing.
package com.google.firebase;

import android.content.Context;

public final class FirebaseApp {
    private static FirebaseApp instance;

    private FirebaseApp() {
    }

    public static synchronized FirebaseApp initializeApp(Context context) {
        // Never null here; the real one returns null without default options in resources.
        if (instance == null) {
            instance = new FirebaseApp();
        }
        return instance;
    }
}
