/*
 * Reads and writes StockTakingTable through Room. The constructor prepares one insertion adapter
 * and seven reusable statements on the same database. The write methods hand a statement and its
 * arguments to DaoStatements. getAllStockTakingEntries and getTotalValueOfStock run pooled queries
 * directly and release them when done. StockTakingValueLiveData reads the __db field to run its
 * query and to register its table observer.
 */
package app.stock;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class StockTakingTableDaoImpl implements StockTakingTableDao {

    public final RoomDatabase __db;

    public final EntityInsertionAdapter __insertionAdapterOfStockTakingEntry;

    public final SharedSQLiteStatement __preparedStmtOfUpdateDiscount;

    public final SharedSQLiteStatement __preparedStmtOfUpdateCharges;

    public final SharedSQLiteStatement __preparedStmtOfUpdatePaid;

    public final SharedSQLiteStatement __preparedStmtOfUpdateVendor;

    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public final SharedSQLiteStatement __preparedStmtOfDeleteById;

    public final SharedSQLiteStatement __preparedStmtOfUpdateItem;

    public StockTakingTableDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfStockTakingEntry = new EntityInsertionAdapter(__db) {
            @Override
            public String createQuery() {
                // id is bound as given, with no nullif as in the inventory insert, so an entry
                // with id 0 is sent with id 0; OR ABORT makes a key conflict fail the insert.
                return "INSERT OR ABORT INTO `StockTakingTable`(`id`,`barcode`,`productName`,`date`,`category`,`vendorName`,`paid`,`quantity`,`buyPrice`,`sellPrice`,`discount`,`Charges`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object value) {
                StockTakingEntry stockTakingEntry = (StockTakingEntry) value;
                statement.bindLong(1, stockTakingEntry.id);

                if (stockTakingEntry.barcode == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, stockTakingEntry.barcode);
                }

                if (stockTakingEntry.productName == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, stockTakingEntry.productName);
                }

                statement.bindLong(4, stockTakingEntry.date);

                if (stockTakingEntry.category == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, stockTakingEntry.category);
                }

                if (stockTakingEntry.vendorName == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, stockTakingEntry.vendorName);
                }

                // SQLite has no boolean type, so true is written as 1 and false as 0;
                // getAllStockTakingEntries turns any nonzero value back into true.
                statement.bindLong(7, stockTakingEntry.paid ? 1 : 0);
                statement.bindDouble(8, stockTakingEntry.quantity);
                statement.bindDouble(9, stockTakingEntry.buyPrice);
                statement.bindDouble(10, stockTakingEntry.sellPrice);
                statement.bindDouble(11, stockTakingEntry.discount);
                statement.bindDouble(12, stockTakingEntry.charges);
            }
        };
        new AtomicBoolean(false);
        this.__preparedStmtOfUpdateDiscount = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Matches only rows whose id is 0. This statement and the charges, paid and vendor
                // statements below therefore change no row unless an entry with id 0 exists.
                return "UPDATE StockTakingTable SET discount = ? WHERE id = 0";
            }
        };
        this.__preparedStmtOfUpdateCharges = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "UPDATE StockTakingTable SET charges = ? WHERE id = 0";
            }
        };
        this.__preparedStmtOfUpdatePaid = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "UPDATE StockTakingTable SET paid = ? WHERE id = 0";
            }
        };
        this.__preparedStmtOfUpdateVendor = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "UPDATE StockTakingTable SET vendorName = ? WHERE id = 0";
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // No WHERE clause, so every row is removed; deleteById removes just the row with
                // one id.
                return "DELETE FROM StockTakingTable";
            }
        };
        this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM StockTakingTable WHERE id = ?";
            }
        };
        this.__preparedStmtOfUpdateItem = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Matches every row with the given barcode, and quantity is replaced, not added
                // to.
                return "UPDATE StockTakingTable SET quantity = ?, productName = ? , category = ? , buyPrice = ? , sellPrice = ? WHERE barcode = ?";
            }
        };
    }

    public List<StockTakingEntry> getAllStockTakingEntries() {
        final String sql2 = "SELECT * FROM StockTakingTable";
        // The SQL has no placeholders, so the pooled query is acquired with zero arguments.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql2, 0);
        final Cursor cursor = this.__db.query(query);
        try {
            // All twelve indexes are resolved before the loop, and a missing column throws.
            // Charges is looked up with the same spelling the insert uses.
            final int id = cursor.getColumnIndexOrThrow("id");
            final int barcode = cursor.getColumnIndexOrThrow("barcode");
            final int productName = cursor.getColumnIndexOrThrow("productName");
            final int date = cursor.getColumnIndexOrThrow("date");
            final int category = cursor.getColumnIndexOrThrow("category");
            final int vendorName = cursor.getColumnIndexOrThrow("vendorName");
            final int paid = cursor.getColumnIndexOrThrow("paid");
            final int quantity = cursor.getColumnIndexOrThrow("quantity");
            final int buyPrice = cursor.getColumnIndexOrThrow("buyPrice");
            final int sellPrice = cursor.getColumnIndexOrThrow("sellPrice");
            final int discount = cursor.getColumnIndexOrThrow("discount");
            final int charges = cursor.getColumnIndexOrThrow("Charges");
            // Sized to the row count, so an empty table returns an empty list.
            final List<StockTakingEntry> _result = new ArrayList<StockTakingEntry>(cursor.getCount());
            while(cursor.moveToNext()) {
                final StockTakingEntry _item;
                _item = new StockTakingEntry();
                final int _tmpId;
                _tmpId = cursor.getInt(id);
                _item.id = _tmpId;
                final String _tmpBarcode;
                _tmpBarcode = cursor.getString(barcode);
                _item.barcode = _tmpBarcode;
                final String _tmpProductName;
                _tmpProductName = cursor.getString(productName);
                _item.productName = _tmpProductName;
                final long _tmpDate;
                _tmpDate = cursor.getLong(date);
                _item.date = _tmpDate;
                final String _tmpCategory;
                _tmpCategory = cursor.getString(category);
                _item.category = _tmpCategory;
                final String _tmpVendorName;
                _tmpVendorName = cursor.getString(vendorName);
                _item.vendorName = _tmpVendorName;
                final boolean _tmpPaid;
                final int _tmp;
                _tmp = cursor.getInt(paid);
                // Any nonzero stored value counts as paid: 1 or 2 give true, and 0 gives false.
                _tmpPaid = _tmp != 0;
                _item.paid = _tmpPaid;
                final double _tmpQuantity;
                _tmpQuantity = cursor.getDouble(quantity);
                _item.quantity = _tmpQuantity;
                final double _tmpBuyPrice;
                _tmpBuyPrice = cursor.getDouble(buyPrice);
                _item.buyPrice = _tmpBuyPrice;
                final double _tmpSellPrice;
                _tmpSellPrice = cursor.getDouble(sellPrice);
                _item.sellPrice = _tmpSellPrice;
                final double _tmpDiscount;
                _tmpDiscount = cursor.getDouble(discount);
                _item.discount = _tmpDiscount;
                final double _tmpCharges;
                _tmpCharges = cursor.getDouble(charges);
                _item.charges = _tmpCharges;
                _result.add(_item);
            }
            return _result;
        } finally {
            cursor.close();
            // The query is local here, so release() is called right after the cursor closes. The
            // live-data classes reuse their query and call release() in finalize instead.
            query.release();
        }
    }

    @Override
    public void insert(StockTakingEntry entry) {
        // The prepared insertion adapter goes with the entry, and the adapter's bind maps the
        // entry's fields onto the columns.
        DaoStatements.insert(__db, __insertionAdapterOfStockTakingEntry, entry);
    }

    @Override
    public void update(double quantity, String productName, String category, double buyPrice, double sellPrice, String barcode) {
        // Arguments follow the placeholder order: the five new values, then barcode for the WHERE
        // clause.
        DaoStatements.execute(__db, __preparedStmtOfUpdateItem, quantity, productName, category, buyPrice, sellPrice, barcode);
    }

    @Override
    public void updateDiscount(double discount) {
        // The value fills the statement's single placeholder; the row is chosen by the fixed id 0
        // in its WHERE clause.
        DaoStatements.execute(__db, __preparedStmtOfUpdateDiscount, discount);
    }

    @Override
    public void updateCharges(double charges) {
        DaoStatements.execute(__db, __preparedStmtOfUpdateCharges, charges);
    }

    @Override
    public void updateVendor(String vendorName) {
        DaoStatements.execute(__db, __preparedStmtOfUpdateVendor, vendorName);
    }

    @Override
    public void deleteAll() {
        // No arguments are passed, since the delete statement has no placeholders.
        DaoStatements.execute(__db, __preparedStmtOfDeleteAll);
    }

    @Override
    public void deleteById(int id) {
        // id fills the one placeholder, and an id with no row deletes nothing.
        DaoStatements.execute(__db, __preparedStmtOfDeleteById, id);
    }

    /**
     * The order's stock value: each counted quantity at its buy price, 0 when nothing is counted.
     */
    @Override
    public double getTotalValueOfStock() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT SUM(quantity * buyPrice) FROM StockTakingTable", 0);
        Cursor cursor = __db.query(query);
        try {
            // The fallback 0.0 covers a cursor with no row. Example: rows with quantity 2 at
            // buyPrice 3.5 and quantity 4 at buyPrice 1.25 give 7.0 + 5.0 = 12.0.
            return cursor.moveToFirst() ? cursor.getDouble(0) : 0.0;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
