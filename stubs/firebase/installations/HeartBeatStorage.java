package firebase.installations;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for Firebase's heart-beat storage: for each tag, the time it last sent a heart beat,
 * kept in shared preferences. A heart beat is due once a day.
 */
public class HeartBeatStorage {
    public static final long ONE_DAY = 24L * 60 * 60 * 1000;

    public final SharedPreferences preferences;

    public HeartBeatStorage(Context context) {
        this.preferences = context.getSharedPreferences("FirebaseAppHeartBeat", Context.MODE_PRIVATE);
    }

    /** Whether a heart beat is due for the tag at this time; when it is, the time is stored. */
    public synchronized boolean shouldSend(String tag, long millis) {
        if (preferences.contains(tag) && millis - preferences.getLong(tag, -1) < ONE_DAY) {
            return false;
        }
        preferences.edit().putLong(tag, millis).apply();
        return true;
    }
}
