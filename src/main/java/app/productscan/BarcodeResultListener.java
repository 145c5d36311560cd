package app.productscan;

import app.vision.Detector;
import barcode.BarcodeResult;

/**
 * ScannerScreen registers this as the detector's listener while holding the detector's lock.
 */
public class BarcodeResultListener implements Detector.Processor<BarcodeResult> {
    public final ScannerScreen screen; // Activity or UI class handling barcode data

    public BarcodeResultListener(ScannerScreen screen) {
        this.screen = screen;
    }
}
