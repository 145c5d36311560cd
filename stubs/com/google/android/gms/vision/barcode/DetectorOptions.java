package com.google.android.gms.vision.barcode;

/**
 * Stand-in for the options the Play services barcode detection backend is built with: the camera
 * id, 0 here.
 */
public class DetectorOptions {
    public int cameraId;
}
