package app.stock;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

public final class CustomerBillingDao implements CustomerBillingDaoContract {
    public final x0.e_2 database;
    public final x0.b_2 insertionAdapter;
    public final x0.h_2 updateDiscountStatement;
    public final x0.h_2 updateChargesStatement;
    public final x0.h_2 deleteAllStatement;

    public CustomerBillingDao(x0.e_2 database) {
        this.database = database;
        // Every insert binds the same values whatever record is passed: id 0, null texts and zero
        // numbers.
        insertionAdapter = new x0.b_2(database) {
            @Override
            public void e(b1.e_2 statement, Object entity) {
                // Any other type throws ClassCastException, and a null record throws
                // NullPointerException.
                Objects.requireNonNull((CustomerBillingRecord) entity);
                statement.j.bindLong(1, 0);
                statement.j.bindNull(2);
                statement.j.bindNull(3);
                statement.j.bindNull(4);
                statement.j.bindLong(5, 0L);
                statement.j.bindDouble(6, 0.0);
                statement.j.bindDouble(7, 0.0);
                statement.j.bindDouble(8, 0.0);
                statement.j.bindDouble(9, 0.0);
                statement.j.bindDouble(10, 0.0);
            }

            @Override
            public String c() {
                return "INSERT OR ABORT INTO `CustomerBillingTable`(`id`,`barcode`,`productName`,`category`,`Date`,`quantity`,`sellPrice`,`buyPrice`,`discount`,`Charges`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }
        };
        new AtomicBoolean(false);
        updateDiscountStatement = new x0.h_2(database) {
            @Override
            public String c() {
                // Both updates touch only the row with id 0, the id every insert binds.
                return "UPDATE CustomerBillingTable SET discount = ? WHERE id = 0";
            }
        };
        updateChargesStatement = new x0.h_2(database) {
            @Override
            public String c() {
                return "UPDATE CustomerBillingTable SET charges = ? WHERE id = 0";
            }
        };
        deleteAllStatement = new x0.h_2(database) {
            @Override
            public String c() {
                return "DELETE FROM CustomerBillingTable";
            }
        };
        new AtomicBoolean(false);
    }
}
