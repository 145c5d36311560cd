package o1;

import android.content.Context;

/**
 * Stand-in for Google Analytics, a service this machine can't reach: it hands out trackers that
 * keep the hits they are sent instead of sending them.
 */
public class c_2 {
    public static c_2 a(Context context) {
        return new c_2();
    }

    public g_2 newTracker(int configResId) {
        return new g_2();
    }
}
