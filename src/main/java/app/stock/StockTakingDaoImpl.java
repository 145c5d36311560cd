package app.stock;

public final class StockTakingDaoImpl implements StockTakingDao {
    public final x0.e_2 database;
    public final x0.b_2 insertionAdapter;
    public final x0.h_2 updateVendorNameStatement;

    public StockTakingDaoImpl(x0.e_2 database) {
        this.database = database;
        insertionAdapter = new x0.b_2(database) {
            @Override
            public void e(b1.e_2 statement, Object entity) {
                // Binding positions must follow the column order of the INSERT below. Id 0 becomes
                // NULL there through nullif, and any other id is kept.
                StockTakingSnapshot snapshot = (StockTakingSnapshot) entity;
                statement.j.bindLong(1, snapshot.id);
                String barcode = snapshot.barcode;
                if (barcode == null) {
                    statement.j.bindNull(2);
                } else {
                    statement.j.bindString(2, barcode);
                }
                String vendorName = snapshot.vendorName;
                if (vendorName == null) {
                    statement.j.bindNull(3);
                } else {
                    statement.j.bindString(3, vendorName);
                }
                String productName = snapshot.productName;
                if (productName == null) {
                    statement.j.bindNull(4);
                } else {
                    statement.j.bindString(4, productName);
                }
                String category = snapshot.category;
                if (category == null) {
                    statement.j.bindNull(5);
                } else {
                    statement.j.bindString(5, category);
                }
                statement.j.bindLong(6, snapshot.date);
                // Stored as 1 or 0.
                statement.j.bindLong(7, (long) (snapshot.creditOrPaid ? 1 : 0));
                statement.j.bindDouble(8, snapshot.quantity);
                statement.j.bindDouble(9, snapshot.discount);
                statement.j.bindDouble(10, snapshot.charges);
                statement.j.bindDouble(11, snapshot.buyPrice);
            }

            @Override
            public String c() {
                return "INSERT OR ABORT INTO `StockTakingRecords`(`id`,`barcode`,`vendorName`,`productName`,`category`,`Date`,`creditOrPaid`,`quantity`,`discount`,`Charges`,`buyPrice`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
            }
        };
        updateVendorNameStatement = new x0.h_2(database) {
            @Override
            public String c() {
                // Updates every row with the given barcode, not just one. A NULL barcode matches
                // no row, since "= NULL" is never true in SQL.
                return "UPDATE StockTakingRecords SET vendorName = ? WHERE barcode =?";
            }
        };
    }
}
