package o1;

import tracking.ScreenTracker;

/**
 * Stand-in for the Google Analytics tracker that o1.c_2 hands out; see tracking.ScreenTracker.
 */
public class g_2 extends ScreenTracker {
}
