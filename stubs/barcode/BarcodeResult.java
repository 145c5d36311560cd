package barcode;

/**
 * Stand-in for the Play services vision barcode result: the decoded text, with details only for
 * barcodes that carry structured data (none of those here).
 */
public class BarcodeResult {
    public String rawValue;
    public Details details;

    public static class Details {
        public String value;
    }
}
