package app.stocktaking;

/**
 * While enabled, the detector passes scanned barcodes over; scans are handled while it is off.
 */
public class StocktakingState {
    public static boolean enabled = false;
}
