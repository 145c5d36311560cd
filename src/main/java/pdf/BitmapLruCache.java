/*
 * An LRU cache of bitmaps keyed by integer where each entry weighs its pixel bytes in kilobytes,
 * so maxSize is a budget in KB.
 */
package pdf;

import android.graphics.Bitmap;
import android.util.LruCache;

import androidx.annotation.NonNull;

public class BitmapLruCache extends LruCache<Integer, Bitmap> {

    public BitmapLruCache(int maxSize) {
        super(maxSize);
    }

    @Override
    public int sizeOf(@NonNull Integer key, Bitmap bitmap) {
        return bitmap.getByteCount() / 1024;
    }
}
