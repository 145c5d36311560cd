package r2;

import android.content.Context;

/**
 * Stand-in for the Play services handle to the native barcode detector: it keeps the options the
 * detector is built with.
 */
public class x3_2 {
    public final Context context;
    public final h2_2 options;

    public x3_2(Context context, h2_2 options) {
        this.context = context;
        this.options = options;
    }
}
