package app.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static support.TestSupport.await;
import static support.TestSupport.background;

import android.app.Application;
import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomSQLiteQuery;

import com.draretec.pridatec.Database.DatabaseClass;
import com.draretec.pridatec.Database.NotesDatabaseClass;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import support.TestSupport;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void freshDatabases() {
        TestSupport.freshStart();
    }

    static InventoryItem item(String barcode, String category, double quantity) {
        InventoryItem item = new InventoryItem();
        item.barcode = barcode;
        item.productName = "Product " + barcode;
        item.category = category;
        item.quantity = quantity;
        item.buyPrice = 10;
        return item;
    }

    static StockTakingEntry entry(int id, String barcode, double quantity, double buyPrice) {
        StockTakingEntry entry = new StockTakingEntry();
        entry.id = id;
        entry.barcode = barcode;
        entry.productName = "Product " + barcode;
        entry.quantity = quantity;
        entry.buyPrice = buyPrice;
        return entry;
    }

    @Test
    public void databasesKeepTheirRowsWhenOpenedAgain() throws Exception {
        InformationDao dao = DatabaseClass.getInstance(app).getStockTakingDao();
        OrderHeader shop = new OrderHeader();
        shop.barcode = "Corner Shop";
        background(() -> dao.insert(shop));
        PurchaseOrderDao orders = NotesDatabaseClass.getInstance(app).getPurchaseOrderDao();
        ProductSummary order = new ProductSummary();
        order.productName = "Rice";
        background(() -> orders.insert(order));

        DatabaseClass.instance.close();
        NotesDatabaseClass.instance.close();
        freshDatabases();
        assertEquals(1, count(DatabaseClass.getInstance(app), "InformationTable"));
        assertEquals(1, count(NotesDatabaseClass.getInstance(app), "PurchaseOrderTable"));
    }

    private static int count(androidx.room.RoomDatabase database, String table) throws Exception {
        return background(() -> {
            try (Cursor cursor = database.query("SELECT COUNT(*) FROM " + table, null)) {
                cursor.moveToFirst();
                return cursor.getInt(0);
            }
        });
    }

    @Test
    public void inventoryFindsUpdatesAndListsCategories() throws Exception {
        InventoryDaoImpl dao = (InventoryDaoImpl) DatabaseClass.getInstance(app).getInventoryDao();
        background(() -> {
            dao.insertionAdapter.insert(item("111", "Snacks", 2));
            dao.insertionAdapter.insert(item("222", "Drinks", 3));
        });
        LiveData<List<String>> categories = dao.getAllCategories();
        await(categories, list -> list.containsAll(Arrays.asList("Snacks", "Drinks")));

        background(() -> dao.update(7, "Cola", "Cold drinks", 20, 25, "222"));
        await(categories, list -> list.contains("Cold drinks") && !list.contains("Drinks"));
        InventoryItem found = background(() -> dao.findByBarcode("222"));
        assertEquals("Cola", found.productName);
        assertEquals(7, found.quantity, 0);
        assertEquals(25, found.sellPrice, 0);
        assertNull(background(() -> dao.findByBarcode("999")));
    }

    @Test
    public void stockTakingOrderTotalsAndOrderLevelUpdates() throws Exception {
        StockTakingDaoImpl2 dao = (StockTakingDaoImpl2) DatabaseClass.getInstance(app).getInformationDao();
        background(() -> {
            dao.insert(entry(0, "111", 2, 100));
            dao.insert(entry(1, "222", 3, 100));
            dao.updateDiscount(50);
            dao.updateCharges(20);
            dao.updatePaid(true);
            dao.updateVendor("Wholesale Co");
            dao.update(4, "Tea", "Drinks", 50, 60, "222");
        });
        LiveData<List<StockTakingEntry>> list = new StockTakingTableLiveData(dao, dao.__db.getQueryExecutor(),
                RoomSQLiteQuery.acquire("SELECT * FROM StockTakingTable ORDER BY date DESC", 0)).getLiveData();
        await(list, rows -> rows.size() == 2);
        assertEquals(400, background(dao::getTotalValueOfStock), 0);

        List<StockTakingEntry> rows = background(dao::getAllStockTakingEntries);
        StockTakingEntry orderRow = rows.get(0).id == 0 ? rows.get(0) : rows.get(1);
        StockTakingEntry other = rows.get(0).id == 0 ? rows.get(1) : rows.get(0);
        assertEquals(50, orderRow.discount, 0);
        assertEquals(20, orderRow.charges, 0);
        assertTrue(orderRow.paid);
        assertEquals("Wholesale Co", orderRow.vendorName);
        assertEquals(0, other.discount, 0);
        assertFalse(other.paid);
        assertEquals("Tea", other.productName);

        background(() -> dao.deleteById(1));
        await(list, r -> r.size() == 1);
        background(dao::deleteAll);
        await(list, List::isEmpty);
        assertEquals(0, background(dao::getTotalValueOfStock), 0);
    }

    @Test
    public void purchaseOrderFlagAndDeleteShowInItsLiveData() throws Exception {
        PurchaseOrderDaoImpl dao = (PurchaseOrderDaoImpl) NotesDatabaseClass.getInstance(app).getPurchaseOrderDao();
        ProductSummary order = new ProductSummary();
        order.productName = "Rice";
        order.amount = 5;
        background(() -> dao.insert(order));
        LiveData<List<ProductSummary>> orders = new PurchaseOrderLiveData(dao, dao.database.getQueryExecutor(),
                RoomSQLiteQuery.acquire("SELECT * FROM PurchaseOrderTable ORDER BY Date DESC", 0)).getLiveData();
        int id = await(orders, list -> list.size() == 1).get(0).id;

        background(() -> dao.updateFlag(true, id));
        await(orders, list -> list.get(0).paid);
        background(() -> dao.deleteById(id));
        await(orders, List::isEmpty);
    }

    @Test
    public void shopInformationInsertAndDeleteShowInItsLiveData() throws Exception {
        InformationDaoImpl dao = (InformationDaoImpl) DatabaseClass.getInstance(app).getStockTakingDao();
        OrderHeader shop = new OrderHeader();
        shop.barcode = "Corner Shop";
        shop.date = 9876543210L;
        background(() -> dao.insert(shop));
        LiveData<List<OrderHeader>> info = new InformationLiveData(dao, dao.database.getQueryExecutor(),
                RoomSQLiteQuery.acquire("SELECT * FROM InformationTable", 0)).getLiveData();
        OrderHeader stored = await(info, list -> list.size() == 1).get(0);
        assertEquals("Corner Shop", stored.barcode);
        assertEquals(9876543210L, stored.date);

        background(dao::deleteAll);
        await(info, List::isEmpty);
    }

    @Test
    public void recordsVendorUpdateShowsInItsLiveData() throws Exception {
        StockTakingDaoImpl dao = (StockTakingDaoImpl) DatabaseClass.getInstance(app).getDashboardDao();
        StockTakingSnapshot record = new StockTakingSnapshot();
        record.barcode = "111";
        record.creditOrPaid = true;
        record.charges = 15;
        background(() -> DaoStatements.insert(dao.database, dao.insertionAdapter, record));
        LiveData<List<StockTakingSnapshot>> records = new StockTakingRecordsLiveData(dao, dao.database.getQueryExecutor(),
                RoomSQLiteQuery.acquire("SELECT * FROM StockTakingRecords ORDER BY Date", 0)).getLiveData();
        StockTakingSnapshot stored = await(records, list -> list.size() == 1).get(0);
        assertTrue(stored.creditOrPaid);
        assertEquals(15, stored.charges, 0);

        background(() -> dao.update("Wholesale Co", "111"));
        await(records, list -> "Wholesale Co".equals(list.get(0).vendorName));
    }

    @Test
    public void customerBillingChargesTouchOnlyTheOrderRow() throws Exception {
        DatabaseClass database = DatabaseClass.getInstance(app);
        CustomerBillingDaoContract dao = database.getCustomerBillingDao();
        background(() -> {
            dao.insert(new CustomerBillingRecord());
            dao.updateDiscount(12);
            dao.updateCharges(8);
        });
        double[] values = background(() -> {
            try (Cursor cursor = database.query("SELECT discount, Charges FROM CustomerBillingTable WHERE id = 0", null)) {
                cursor.moveToFirst();
                return new double[]{cursor.getDouble(0), cursor.getDouble(1)};
            }
        });
        assertEquals(12, values[0], 0);
        assertEquals(8, values[1], 0);
        background(dao::deleteAll);
        assertEquals(0, count(database, "CustomerBillingTable"));
    }
}
