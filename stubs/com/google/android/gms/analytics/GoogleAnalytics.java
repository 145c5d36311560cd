package com.google.android.gms.analytics;

import android.content.Context;

/**
 * Stand-in for Google Analytics, a service this machine can't reach: it hands out trackers that
 * keep the hits they are sent instead of sending them.
 */
public class GoogleAnalytics {
    public static GoogleAnalytics getInstance(Context context) {
        return new GoogleAnalytics();
    }

    public Tracker newTracker(int configResId) {
        return new Tracker();
    }
}
