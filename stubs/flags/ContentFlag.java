package flags;

import android.content.Context;

/** Stand-in for a Play services flag kept in the Gservices content provider under a key. */
public class ContentFlag {
    public static Context context;

    public final String key;

    public ContentFlag(String key) {
        this.key = key;
    }
}
