package pdf;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * The cache starts null and must be assigned and filled before an export task reads it.
 */
public class BitmapCache {

    // page bitmaps keyed by page number, read by the export task
    public static LruCache<Integer, Bitmap> bitmapCache;
}
