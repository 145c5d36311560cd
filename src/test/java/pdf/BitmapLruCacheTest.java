/*
 * Checks that the bitmap cache counts its size in kilobytes and evicts the oldest page once a put
 * would pass its limit.
 */
package pdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BitmapLruCacheTest {
    @Test
    public void sizesPagesInKilobytesAndEvictsTheOldest() {
        BitmapLruCache cache = new BitmapLruCache(40);
        cache.put(1, Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888));
        cache.put(2, Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888));
        // Each 64×64 ARGB_8888 bitmap takes 64*64*4 = 16384 bytes, which is 16 KB, so two of them
        // use 32 of the 40 allowed.
        assertEquals(32, cache.size());
        cache.put(3, Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888));
        assertNull(cache.get(1));
        assertEquals(32, cache.size());
    }
}
