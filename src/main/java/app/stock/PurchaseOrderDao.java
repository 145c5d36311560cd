/*
 * Adds ProductSummary rows, removes one by id, or sets a paid flag.
 */
package app.stock;

public interface PurchaseOrderDao {

    void insert(ProductSummary productSummary);

    void deleteById(int id);

    void updateFlag(boolean paid, int id);
}
