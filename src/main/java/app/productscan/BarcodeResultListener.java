package app.productscan;

/**
 * ScannerScreen registers this as the detector's listener while holding the detector's lock.
 */
public class BarcodeResultListener implements y2.b_2.a_2<z2.a_2> {
    public final ScannerScreen screen; // Activity or UI class handling barcode data

    public BarcodeResultListener(ScannerScreen screen) {
        this.screen = screen;
    }
}
