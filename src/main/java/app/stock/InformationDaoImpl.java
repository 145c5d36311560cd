/*
 * Room data-access object for InformationTable. OrderHeader objects are written through an
 * insertion adapter, and all rows are removed through a shared delete statement; both are run by
 * DaoStatements. The adapter maps fields to columns by position: id, barcode, productName,
 * category and date go to id, shopName, category, address and phoneNumber.
 */
package app.stock;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class InformationDaoImpl implements InformationDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter insertionAdapter;
    public final SharedSQLiteStatement deleteAllStatement;

    public InformationDaoImpl(RoomDatabase database) {
        this.database = database;
        insertionAdapter = new EntityInsertionAdapter(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, Object entity) {
                // The cast throws ClassCastException if anything other than an OrderHeader reaches
                // this adapter.
                OrderHeader orderHeader = (OrderHeader) entity;
                statement.bindLong(1, orderHeader.id);
                String shopName = orderHeader.barcode;
                // Null strings are bound with bindNull so the column receives SQL NULL; indexes 3
                // and 4 below repeat this pattern.
                if (shopName == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, shopName);
                }
                String category = orderHeader.productName;
                if (category == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, category);
                }
                String address = orderHeader.category;
                if (address == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, address);
                }
                // The long date fills the fifth placeholder, which is the phoneNumber column.
                statement.bindLong(5, orderHeader.date);
            }

            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so a header whose id is still 0 is not
                // inserted with the literal id 0.
                return "INSERT OR ABORT INTO `InformationTable`(`id`,`shopName`,`category`,`address`,`phoneNumber`) VALUES (nullif(?, 0),?,?,?,?)";
            }
        };
        deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM InformationTable";
            }
        };
    }

    @Override
    public void insert(OrderHeader orderHeader) {
        DaoStatements.insert(database, insertionAdapter, orderHeader);
    }

    @Override
    public void deleteAll() {
        // Removes every row of InformationTable in a single statement.
        DaoStatements.execute(database, deleteAllStatement);
    }
}
