package com.google.android.gms.vision.barcode;

import android.content.Context;

/**
 * Stand-in for the Play services barcode detection backend: it keeps the options the
 * detector is built with.
 */
public class DetectionBackend {
    public final Context context;
    public final DetectorOptions options;

    public DetectionBackend(Context context, DetectorOptions options) {
        this.context = context;
        this.options = options;
    }
}
