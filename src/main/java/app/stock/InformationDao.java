/*
 * OrderHeader storage: insert one row, or delete every row.
 */
package app.stock;

public interface InformationDao {

    void insert(OrderHeader orderHeader);

    void deleteAll();
}
