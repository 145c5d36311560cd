/*
 * Checks the Room databases beneath the screens. Rows must survive closing and reopening the
 * databases, and a StockTakingRecordsLiveData that nothing else holds must be garbage-collectable.
 * Writes and queries run inside TestSupport.background, and count reads a table's size through a
 * raw COUNT query.
 */
package app.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static support.TestSupport.background;

import android.app.Application;
import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.draretec.pridatec.Database.DatabaseClass;
import com.draretec.pridatec.Database.NotesDatabaseClass;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.ref.WeakReference;

import support.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void freshDatabases() {
        TestSupport.freshStart();
    }

    @Test
    public void databasesKeepTheirRowsWhenOpenedAgain() throws Exception {
        InformationDao dao = DatabaseClass.getInstance(app).getInformationDao();
        OrderHeader shop = new OrderHeader();
        shop.barcode = "Corner Shop";
        background(() -> dao.insert(shop));
        PurchaseOrderDao orders = NotesDatabaseClass.getInstance(app).getPurchaseOrderDao();
        ProductSummary order = new ProductSummary();
        order.productName = "Rice";
        background(() -> orders.insert(order));

        // Both singletons are closed so the next getInstance must open the files again, and the
        // counts of 1 show the rows were still stored after another freshStart.
        DatabaseClass.instance.close();
        NotesDatabaseClass.instance.close();
        freshDatabases();
        assertEquals(1, count(DatabaseClass.getInstance(app), "InformationTable"));
        assertEquals(1, count(NotesDatabaseClass.getInstance(app), "PurchaseOrderTable"));
    }

    @Test
    public void aLiveListThatItsScreenDropsIsNotKeptByTheDatabase() throws Exception {
        StockTakingDaoImpl dao = (StockTakingDaoImpl) DatabaseClass.getInstance(app).getDashboardDao();
        WeakReference<StockTakingRecordsLiveData> dropped = new WeakReference<>(background(() -> {
            // Built inside background, so once the lambda finishes only the weak reference here
            // points to it; compute runs its query once.
            StockTakingRecordsLiveData records = new StockTakingRecordsLiveData(dao, dao.database.getQueryExecutor(), RoomSQLiteQuery.acquire("SELECT * FROM StockTakingRecords ORDER BY Date", 0));
            records.compute();
            return records;
        }));
        // Up to 50 collections, 10 ms apart, give the collector its chance; a null reference
        // afterwards shows no database-side object kept the list.
        for (int i = 0; i < 50 && dropped.get() != null; i++) {
            System.gc();
            Thread.sleep(10);
        }
        assertNull(dropped.get());
    }

    private static int count(androidx.room.RoomDatabase database, String table) throws Exception {
        return background(() -> {
            // The table name is joined into the SQL text, and callers pass fixed table names.
            try (Cursor cursor = database.query("SELECT COUNT(*) FROM " + table, null)) {
                cursor.moveToFirst();
                return cursor.getInt(0);
            }
        });
    }
}
