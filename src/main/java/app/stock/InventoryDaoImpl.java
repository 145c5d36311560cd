package app.stock;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Data access for InventoryTable. Item edits and quantity updates match rows by barcode, and
 * deletes match by id.
 */
public final class InventoryDaoImpl implements InventoryDao {

    public final x0.e_2 database;

    public final x0.b_2 insertionAdapter;

    public final x0.h_2 updateItemStatement;

    public final x0.h_2 updateQuantityStatement;

    public final x0.h_2 deleteByIdStatement;

    public InventoryDaoImpl(final x0.e_2 __db) {
        this.database = __db;
        this.insertionAdapter = new x0.b_2(__db) {
            @Override
            public String c() {
                // nullif(?, 0) stores an id of 0 as NULL, so a new item can be passed with the
                // default int id 0.
                return "INSERT OR ABORT INTO `InventoryTable`(`id`,`barcode`,`orderId`,`buyPrice`,`sellPrice`,`quantity`,`lastBoughtQuantity`,`productName`,`category`,`date`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void e(b1.e_2 statement, Object value) {
                InventoryItem inventoryItem = (InventoryItem) value;
                // Bind indexes 1 to 10 follow the column list in the INSERT, so reorder both
                // together.
                statement.j.bindLong(1, inventoryItem.id);
                if (inventoryItem.barcode == null) {
                    statement.j.bindNull(2);
                } else {
                    statement.j.bindString(2, inventoryItem.barcode);
                }
                statement.j.bindLong(3, inventoryItem.orderId);
                statement.j.bindDouble(4, inventoryItem.buyPrice);
                statement.j.bindDouble(5, inventoryItem.sellPrice);
                statement.j.bindDouble(6, inventoryItem.quantity);
                statement.j.bindDouble(7, inventoryItem.lastBoughtQuantity);
                if (inventoryItem.productName == null) {
                    statement.j.bindNull(8);
                } else {
                    statement.j.bindString(8, inventoryItem.productName);
                }
                if (inventoryItem.category == null) {
                    statement.j.bindNull(9);
                } else {
                    statement.j.bindString(9, inventoryItem.category);
                }
                statement.j.bindLong(10, inventoryItem.date);
            }
        };
        this.updateItemStatement = new x0.h_2(__db) {
            @Override
            public String c() {
                // Matches by barcode, so every row sharing that barcode gets the same values.
                return "UPDATE InventoryTable SET quantity = ?, productName = ? , category = ? , buyPrice = ? , sellPrice = ? WHERE barcode = ?";
            }
        };
        new AtomicBoolean(false);
        this.updateQuantityStatement = new x0.h_2(__db) {
            @Override
            public String c() {
                // quantity is added to, not replaced: stock 5 with 3 bound becomes 8, and
                // lastBoughtQuantity becomes 3. The bind order is lastBought, added amount, date,
                // buyPrice, sellPrice, barcode.
                return "UPDATE InventoryTable SET lastBoughtQuantity = ?, quantity = quantity + ?, date = ?, buyPrice = ? , sellPrice = ? WHERE barcode = ? ";
            }
        };
        new AtomicBoolean(false);
        this.deleteByIdStatement = new x0.h_2(__db) {
            @Override
            public String c() {
                return "DELETE FROM InventoryTable WHERE id = ?";
            }
        };
    }
}
