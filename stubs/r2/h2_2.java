package r2;

/**
 * Stand-in for the Play services barcode detector options; j holds the barcode formats, 0 for all.
 */
public class h2_2 {
    public int j;
}
