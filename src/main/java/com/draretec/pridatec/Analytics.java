/*
 * Application subclass that stores the GoogleAnalytics singleton in a static field when the
 * process starts. The sharedTracker field is not assigned in this class.
 */
package com.draretec.pridatec;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

public class Analytics extends Application {

    public static GoogleAnalytics analyticsInstance;

    public static Tracker sharedTracker;

    @Override
    public void onCreate() {
        super.onCreate();

        analyticsInstance = GoogleAnalytics.getInstance(this);
    }
}
