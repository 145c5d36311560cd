/*
 * Reads and writes InventoryTable through Room. The constructor builds an insertion adapter and
 * three reusable statements on one database. findByBarcode copies a single row into an
 * InventoryItem, and update hands the shared item statement to DaoStatements. getAllCategories
 * wraps a distinct-category query in an InventoryBarcodesLiveData that refreshes on table changes.
 * That LiveData reads the database field here to run its query and register its observer.
 */
package app.stock;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class InventoryDaoImpl implements InventoryDao {

    public final RoomDatabase database;

    public final EntityInsertionAdapter insertionAdapter;

    public final SharedSQLiteStatement updateItemStatement;

    public final SharedSQLiteStatement updateQuantityStatement;

    public final SharedSQLiteStatement deleteByIdStatement;

    public InventoryDaoImpl(final RoomDatabase __db) {
        this.database = __db;
        this.insertionAdapter = new EntityInsertionAdapter(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL while other ids pass through (id 0 →
                // NULL, id 12 → 12), so a new item can leave the key to the database; OR ABORT
                // makes a conflicting row fail the insert.
                return "INSERT OR ABORT INTO `InventoryTable`(`id`,`barcode`,`orderId`,`buyPrice`,`sellPrice`,`quantity`,`lastBoughtQuantity`,`productName`,`category`,`date`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object value) {
                InventoryItem inventoryItem = (InventoryItem) value;
                statement.bindLong(1, inventoryItem.id);
                if (inventoryItem.barcode == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, inventoryItem.barcode);
                }
                statement.bindLong(3, inventoryItem.orderId);
                statement.bindDouble(4, inventoryItem.buyPrice);
                statement.bindDouble(5, inventoryItem.sellPrice);
                statement.bindDouble(6, inventoryItem.quantity);
                statement.bindDouble(7, inventoryItem.lastBoughtQuantity);
                if (inventoryItem.productName == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, inventoryItem.productName);
                }
                if (inventoryItem.category == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, inventoryItem.category);
                }
                statement.bindLong(10, inventoryItem.date);
            }
        };
        this.updateItemStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Matches by barcode, so every row sharing that barcode changes, and quantity is
                // overwritten rather than added to.
                return "UPDATE InventoryTable SET quantity = ?, productName = ? , category = ? , buyPrice = ? , sellPrice = ? WHERE barcode = ?";
            }
        };
        new AtomicBoolean(false);
        this.updateQuantityStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Unlike the item update, the bound amount is added to the stored quantity: a
                // stored 5 plus a bound 3 leaves 8, while lastBoughtQuantity is simply set.
                return "UPDATE InventoryTable SET lastBoughtQuantity = ?, quantity = quantity + ?, date = ?, buyPrice = ? , sellPrice = ? WHERE barcode = ? ";
            }
        };
        new AtomicBoolean(false);
        this.deleteByIdStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM InventoryTable WHERE id = ?";
            }
        };
    }

    @Override
    public InventoryItem findByBarcode(String barcode) {
        // The pooled query is released in the finally block, after the cursor is closed and the
        // row has been copied.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM InventoryTable WHERE barcode = ?", 1);
        SimpleSQLiteQuery.bind(query, new Object[]{barcode});
        Cursor cursor = database.query(query);
        try {
            // Only the first matching row is read; no match returns null rather than an empty
            // item.
            if (!cursor.moveToFirst()) {
                return null;
            }
            InventoryItem item = new InventoryItem();
            // getColumnIndexOrThrow throws if the result lacks a named column, instead of reading
            // a wrong index.
            item.id = cursor.getInt(cursor.getColumnIndexOrThrow("id"));
            item.barcode = cursor.getString(cursor.getColumnIndexOrThrow("barcode"));
            item.orderId = cursor.getInt(cursor.getColumnIndexOrThrow("orderId"));
            item.buyPrice = cursor.getDouble(cursor.getColumnIndexOrThrow("buyPrice"));
            item.sellPrice = cursor.getDouble(cursor.getColumnIndexOrThrow("sellPrice"));
            item.quantity = cursor.getDouble(cursor.getColumnIndexOrThrow("quantity"));
            item.lastBoughtQuantity = cursor.getDouble(cursor.getColumnIndexOrThrow("lastBoughtQuantity"));
            item.productName = cursor.getString(cursor.getColumnIndexOrThrow("productName"));
            item.category = cursor.getString(cursor.getColumnIndexOrThrow("category"));
            item.date = cursor.getLong(cursor.getColumnIndexOrThrow("date"));
            return item;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public void update(double quantity, String productName, String category, double buyPrice, double sellPrice, String barcode) {
        // Arguments follow the statement's placeholder order: quantity, productName, category,
        // buyPrice, sellPrice, then barcode for the WHERE clause.
        DaoStatements.execute(database, updateItemStatement, quantity, productName, category, buyPrice, sellPrice, barcode);
    }

    @Override
    public LiveData<List<String>> getAllCategories() {
        // The query is not released here; the returned LiveData reruns it on every change and
        // releases it in finalize. DISTINCT gives one entry per category, with a single null entry
        // if some rows have no category.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT DISTINCT category FROM InventoryTable", 0);
        return new InventoryBarcodesLiveData(this, database.getQueryExecutor(), query).getLiveData();
    }
}
