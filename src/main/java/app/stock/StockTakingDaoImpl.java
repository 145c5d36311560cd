/*
 * Room data-access object for StockTakingRecords. StockTakingSnapshot objects are written through
 * an insertion adapter that binds eleven columns in order. The vendor name of every row with a
 * given barcode is replaced through one shared update statement run by DaoStatements.
 */
package app.stock;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class StockTakingDaoImpl implements StockTakingDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter insertionAdapter;
    public final SharedSQLiteStatement updateVendorNameStatement;

    public StockTakingDaoImpl(RoomDatabase database) {
        this.database = database;
        insertionAdapter = new EntityInsertionAdapter(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, Object entity) {
                // The cast throws ClassCastException for any entity that is not a
                // StockTakingSnapshot.
                StockTakingSnapshot snapshot = (StockTakingSnapshot) entity;
                statement.bindLong(1, snapshot.id);
                String barcode = snapshot.barcode;
                // Null strings are bound as SQL NULL, and indexes 3 to 5 repeat this pattern.
                if (barcode == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, barcode);
                }
                String vendorName = snapshot.vendorName;
                if (vendorName == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, vendorName);
                }
                String productName = snapshot.productName;
                if (productName == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, productName);
                }
                String category = snapshot.category;
                if (category == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, category);
                }
                statement.bindLong(6, snapshot.date);
                // creditOrPaid is stored as 1 for true and 0 for false.
                statement.bindLong(7, (long) (snapshot.creditOrPaid ? 1 : 0));
                // Indexes 8 to 11 follow the insert's column order: quantity, discount, Charges,
                // buyPrice.
                statement.bindDouble(8, snapshot.quantity);
                statement.bindDouble(9, snapshot.discount);
                statement.bindDouble(10, snapshot.charges);
                statement.bindDouble(11, snapshot.buyPrice);
            }

            @Override
            public String createQuery() {
                // nullif(?, 0) replaces an id of 0 with NULL, and OR ABORT raises an exception on
                // a constraint conflict.
                return "INSERT OR ABORT INTO `StockTakingRecords`(`id`,`barcode`,`vendorName`,`productName`,`category`,`Date`,`creditOrPaid`,`quantity`,`discount`,`Charges`,`buyPrice`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
            }
        };
        updateVendorNameStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // The update changes every row with a matching barcode, so one call can rename the
                // vendor on several records.
                return "UPDATE StockTakingRecords SET vendorName = ? WHERE barcode =?";
            }
        };
    }

    @Override
    public void update(String vendorName, String barcode) {
        // vendorName fills the SET placeholder and barcode fills the WHERE placeholder, in that
        // order.
        DaoStatements.execute(database, updateVendorNameStatement, vendorName, barcode);
    }
}
