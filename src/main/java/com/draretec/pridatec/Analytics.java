package com.draretec.pridatec;

import android.app.Application;

import o1.c_2;
import o1.g_2;

public class Analytics extends Application {

    public static c_2 analyticsInstance;

    public static g_2 sharedTracker;

    @Override
    public void onCreate() {
        super.onCreate();

        // Set once per process start, before any activity is created.
        analyticsInstance = c_2.a(this);
    }
}
