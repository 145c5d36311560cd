/*
 * Room data-access object for PurchaseOrderTable. ProductSummary objects are inserted through an
 * insertion adapter inside a transaction. Rows are deleted by id with a shared statement that is
 * acquired, bound, executed and released by hand. The checked flag is updated through
 * DaoStatements. The adapter maps barcode to vendorName, paid to isChecked stored as 1 or 0, and
 * amount to quantity.
 */
package app.stock;

import java.util.concurrent.atomic.AtomicBoolean;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class PurchaseOrderDaoImpl implements PurchaseOrderDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter insertionAdapter;
    public final SharedSQLiteStatement deleteByIdStatement;
    public final SharedSQLiteStatement updateCheckedStatement;

    public PurchaseOrderDaoImpl(RoomDatabase database) {
        this.database = database;
        insertionAdapter = new EntityInsertionAdapter(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, Object entity) {
                // The cast throws ClassCastException if anything other than a ProductSummary is
                // passed to the adapter.
                ProductSummary productSummary = (ProductSummary) entity;
                statement.bindLong(1, productSummary.id);
                String vendorName = productSummary.barcode;
                if (vendorName == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, vendorName);
                }
                String productName = productSummary.productName;
                if (productName == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, productName);
                }
                statement.bindLong(4, productSummary.date);
                // Booleans are stored as 1 or 0, and PurchaseOrderLiveData reads any non-zero
                // value back as true.
                statement.bindLong(5, (long) (productSummary.paid ? 1 : 0));
                statement.bindDouble(6, productSummary.amount);
            }

            @Override
            public String createQuery() {
                // nullif(?, 0) binds NULL instead of an id of 0, and OR ABORT turns a constraint
                // conflict into an exception.
                return "INSERT OR ABORT INTO `PurchaseOrderTable`(`id`,`vendorName`,`productName`,`Date`,`isChecked`,`quantity`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }
        };
        deleteByIdStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM PurchaseOrderTable WHERE id = ?";
            }
        };
        updateCheckedStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // The first placeholder takes the new isChecked value and the second takes the row
                // id.
                return "UPDATE PurchaseOrderTable SET isChecked = ? WHERE id = ?";
            }
        };
        new AtomicBoolean(false);
    }

    public void deleteById(int id) {
        // acquire() hands out the shared compiled statement; both the success path and the failure
        // path below pass it back through release() so later calls can reuse it.
        SupportSQLiteStatement statement = deleteByIdStatement.acquire();
        // endTransaction() runs on every path, while setTransactionSuccessful() runs only after the
        // statement has executed without throwing.
        database.beginTransaction();
        // The id is widened to long because bindLong takes a long; an id that matches no row
        // deletes nothing.
        long value = id;
        try {
            statement.bindLong(1, value);
            // The affected-row count this returns is not read, so deleting a missing id is silent.
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } catch (Throwable e) {
            database.endTransaction();
            // On failure the statement is handed back through release() before the exception is
            // rethrown.
            deleteByIdStatement.release(statement);
            throw e;
        }
        database.endTransaction();
        // Hand the shared statement back for reuse
        SharedSQLiteStatement shared = deleteByIdStatement;
        shared.release(statement);
    }

    public void insert(ProductSummary productSummary) {
        database.beginTransaction();
        try {
            // The transaction is committed only if insert returns and setTransactionSuccessful
            // runs. An OR ABORT conflict skips that step, so the finally block rolls the
            // transaction back and the exception propagates.
            insertionAdapter.insert(productSummary);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public void updateFlag(boolean paid, int id) {
        // paid and id are passed in the same order as the statement's two placeholders.
        DaoStatements.execute(database, updateCheckedStatement, paid, id);
    }
}
