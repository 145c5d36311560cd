/*
 * Implemented by StockTakingTableDaoImpl: inserts, item edits, discount, charges and vendor
 * writes, deletes, and the stock-value total.
 */
package app.stock;

public interface StockTakingTableDao {

    void insert(StockTakingEntry entry);

    void update(double quantity, String productName, String category, double buyPrice, double sellPrice, String barcode);

    void updateDiscount(double discount);

    void updateCharges(double charges);

    void updateVendor(String vendorName);

    void deleteAll();

    void deleteById(int id);

    double getTotalValueOfStock();
}
