package com.google.firebase;

import android.content.Context;

/**
 * Stand-in for the Firebase app the installation id belongs to: it holds the application context.
 */
public class a_2 {
    public final Context a;

    public a_2(Context context) {
        this.a = context.getApplicationContext();
    }

    /** Checks that the app was not deleted; this one never is. */
    public void a() {
    }
}
