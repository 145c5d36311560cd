package flags;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

/** Stand-in for the Gservices reader: the value of a key, or null when the provider has none. */
public class ContentFlagReader {
    public static final Uri CONTENT_URI = Uri.parse("content://com.google.android.gsf.gservices");

    public static String query(ContentResolver resolver, String key) {
        try (Cursor cursor = resolver.query(CONTENT_URI, null, null, new String[]{key}, null)) {
            return cursor != null && cursor.moveToFirst() ? cursor.getString(1) : null;
        }
    }
}
