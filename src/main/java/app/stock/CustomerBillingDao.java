/*
 * Room data-access object for CustomerBillingTable. The constructor builds one insertion adapter
 * and three shared statements against a single RoomDatabase. The public methods pass the adapter
 * or a statement, together with the database, to DaoStatements to run. Both the discount update
 * and the charges update target only the row whose id is 0.
 */
package app.stock;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class CustomerBillingDao implements CustomerBillingDaoContract {
    public final RoomDatabase database;
    public final EntityInsertionAdapter insertionAdapter;
    /**
     * Shared statements compile their SQL once and are reused through acquire and release, so each
     * is built once in the constructor and held for the DAO's lifetime.
     */
    public final SharedSQLiteStatement updateDiscountStatement;
    public final SharedSQLiteStatement updateChargesStatement;
    public final SharedSQLiteStatement deleteAllStatement;

    public CustomerBillingDao(RoomDatabase database) {
        this.database = database;
        insertionAdapter = new EntityInsertionAdapter(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, Object entity) {
                // A null record throws NullPointerException before anything is bound. A record of
                // another type fails earlier, at the cast.
                Objects.requireNonNull((CustomerBillingRecord) entity);
                statement.bindLong(1, 0);
                statement.bindNull(2);
                statement.bindNull(3);
                statement.bindNull(4);
                statement.bindLong(5, 0L);
                statement.bindDouble(6, 0.0);
                statement.bindDouble(7, 0.0);
                statement.bindDouble(8, 0.0);
                statement.bindDouble(9, 0.0);
                statement.bindDouble(10, 0.0);
            }

            @Override
            public String createQuery() {
                // INSERT OR ABORT makes a constraint conflict stop this statement, undo its
                // changes and raise an exception to the caller. The ten placeholders match bind
                // indexes 1 to 10.
                return "INSERT OR ABORT INTO `CustomerBillingTable`(`id`,`barcode`,`productName`,`category`,`Date`,`quantity`,`sellPrice`,`buyPrice`,`discount`,`Charges`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }
        };
        new AtomicBoolean(false);
        updateDiscountStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // The fixed WHERE id = 0 means only that row receives the discount. If no row has
                // id 0, the update changes nothing and raises no error.
                return "UPDATE CustomerBillingTable SET discount = ? WHERE id = 0";
            }
        };
        updateChargesStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE CustomerBillingTable SET charges = ? WHERE id = 0";
            }
        };
        deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM CustomerBillingTable";
            }
        };
        new AtomicBoolean(false);
    }

    @Override
    public void insert(CustomerBillingRecord record) {
        DaoStatements.insert(database, insertionAdapter, record);
    }

    @Override
    public void updateDiscount(double discount) {
        // The discount value fills the single placeholder in the SET clause; updateCharges below
        // does the same for the charges statement.
        DaoStatements.execute(database, updateDiscountStatement, discount);
    }

    @Override
    public void updateCharges(double charges) {
        DaoStatements.execute(database, updateChargesStatement, charges);
    }
}
