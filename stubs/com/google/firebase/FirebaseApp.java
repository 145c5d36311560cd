package com.google.firebase;

import android.content.Context;

/**
 * Stand-in for the Firebase app the installation id belongs to: it holds the application context.
 */
public class FirebaseApp {
    public final Context applicationContext;

    public FirebaseApp(Context context) {
        this.applicationContext = context.getApplicationContext();
    }

    /** Checks that the app was not deleted; this one never is. */
    public void checkNotDeleted() {
    }
}
