/*
 * Declares a single write taking a vendor name and a barcode.
 */
package app.stock;

public interface StockTakingDao {

    void update(String vendorName, String barcode);
}
