package host;

import android.graphics.Canvas;
import android.graphics.Paint;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLegacyCanvas;

/**
 * Robolectric's canvas keeps the texts drawn on it apart from its bitmap; this one also writes
 * each text into the bitmap's description, so that a test can read what a drawn page shows.
 */
@Implements(Canvas.class)
public class ShadowTextCanvas extends ShadowLegacyCanvas {

    @Implementation
    @Override
    protected void drawText(CharSequence text, int start, int end, float x, float y, Paint paint) {
        super.drawText(text, start, end, x, y, paint);
        appendDescription("\n" + text.subSequence(start, end));
    }
}
