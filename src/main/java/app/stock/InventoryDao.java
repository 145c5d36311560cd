/*
 * Inventory access: find one item by barcode, rewrite an item's fields, and observe the category
 * list.
 */
package app.stock;

import androidx.lifecycle.LiveData;

import java.util.List;

public interface InventoryDao {

    InventoryItem findByBarcode(String barcode);

    void update(double quantity, String productName, String category, double buyPrice, double sellPrice, String barcode);

    LiveData<List<String>> getAllCategories();
}
