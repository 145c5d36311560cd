package app.stock;

import java.util.concurrent.atomic.AtomicBoolean;

public final class PurchaseOrderDaoImpl implements PurchaseOrderDao {
    public final x0.e_2 database;
    public final x0.b_2 insertionAdapter;
    public final x0.h_2 deleteByIdStatement;
    public final x0.h_2 updateCheckedStatement;

    public PurchaseOrderDaoImpl(x0.e_2 database) {
        this.database = database;
        insertionAdapter = new x0.b_2(database) {
            @Override
            public void e(b1.e_2 statement, Object entity) {
                // Bound by position: barcode goes to vendorName, paid to isChecked and amount to
                // quantity. PurchaseOrderLiveData reads them back by the same mapping.
                ProductSummary productSummary = (ProductSummary) entity;
                statement.j.bindLong(1, productSummary.id);
                String vendorName = productSummary.barcode;
                if (vendorName == null) {
                    statement.j.bindNull(2);
                } else {
                    statement.j.bindString(2, vendorName);
                }
                String productName = productSummary.productName;
                if (productName == null) {
                    statement.j.bindNull(3);
                } else {
                    statement.j.bindString(3, productName);
                }
                statement.j.bindLong(4, productSummary.date);
                // Stored as 1 or 0. The reader treats any non-zero value as true.
                statement.j.bindLong(5, (long) (productSummary.paid ? 1 : 0));
                statement.j.bindDouble(6, productSummary.amount);
            }

            @Override
            public String c() {
                // nullif(?, 0) turns an id of 0 into NULL and leaves any other id as given.
                return "INSERT OR ABORT INTO `PurchaseOrderTable`(`id`,`vendorName`,`productName`,`Date`,`isChecked`,`quantity`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }
        };
        deleteByIdStatement = new x0.h_2(database) {
            @Override
            public String c() {
                return "DELETE FROM PurchaseOrderTable WHERE id = ?";
            }
        };
        updateCheckedStatement = new x0.h_2(database) {
            @Override
            public String c() {
                return "UPDATE PurchaseOrderTable SET isChecked = ? WHERE id = ?";
            }
        };
        new AtomicBoolean(false);
    }

    public void deleteById(int id) {
        b1.e_2 statement = deleteByIdStatement.a();
        // e() runs on every path, while j() runs only after the statement has executed without
        // throwing.
        database.b();
        long value = id;
        try {
            statement.j.bindLong(1, value);
            statement.a();
            database.j();
        } catch (Throwable e) {
            database.e();
            // On failure the statement is handed back through d() before the exception is
            // rethrown.
            deleteByIdStatement.d(statement);
            throw e;
        }
        database.e();
        // Hand the shared statement back for reuse
        x0.h_2 shared = deleteByIdStatement;
        // The flag is cleared only when this statement is the shared one held in c.
        if (statement == shared.c) {
            shared.a.set(false);
        }
    }

    public void insert(ProductSummary productSummary) {
        database.b();
        try {
            insertionAdapter.f(productSummary);
            database.j();
        } finally {
            database.e();
        }
    }
}
