package com.google.android.gms.analytics;

import tracking.ScreenTracker;

/**
 * Stand-in for the Google Analytics tracker that GoogleAnalytics hands out; see
 * tracking.ScreenTracker.
 */
public class Tracker extends ScreenTracker {
}
