package config;

import android.content.ContentResolver;
import android.net.Uri;

/** Stand-in for a Play services configuration read from a content provider as key and value rows. */
public class ContentConfigSource {
    public static final String[] PROJECTION = {"key", "value"};

    public final ContentResolver contentResolver;
    public final Uri uri;

    public ContentConfigSource(ContentResolver contentResolver, Uri uri) {
        this.contentResolver = contentResolver;
        this.uri = uri;
    }
}
