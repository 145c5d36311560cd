package app.stock;

public final class InformationDaoImpl implements InformationDao {
    public final x0.e_2 database;
    public final x0.b_2 insertionAdapter;
    public final x0.h_2 deleteAllStatement;

    public InformationDaoImpl(x0.e_2 database) {
        this.database = database;
        insertionAdapter = new x0.b_2(database) {
            @Override
            public void e(b1.e_2 statement, Object entity) {
                // Bound by position: barcode to shopName, productName to category, category to
                // address and date to phoneNumber. InformationLiveData reads them back the same
                // way.
                OrderHeader orderHeader = (OrderHeader) entity;
                statement.j.bindLong(1, orderHeader.id);
                String shopName = orderHeader.barcode;
                if (shopName == null) {
                    statement.j.bindNull(2);
                } else {
                    statement.j.bindString(2, shopName);
                }
                String category = orderHeader.productName;
                if (category == null) {
                    statement.j.bindNull(3);
                } else {
                    statement.j.bindString(3, category);
                }
                String address = orderHeader.category;
                if (address == null) {
                    statement.j.bindNull(4);
                } else {
                    statement.j.bindString(4, address);
                }
                statement.j.bindLong(5, orderHeader.date);
            }

            @Override
            public String c() {
                // nullif(?, 0) turns an id of 0 into NULL and leaves any other id as given.
                return "INSERT OR ABORT INTO `InformationTable`(`id`,`shopName`,`category`,`address`,`phoneNumber`) VALUES (nullif(?, 0),?,?,?,?)";
            }
        };
        deleteAllStatement = new x0.h_2(database) {
            @Override
            public String c() {
                return "DELETE FROM InformationTable";
            }
        };
    }
}
