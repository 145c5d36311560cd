/*
 * Records a newly added product in the stock taking table unless its barcode already has a nonzero
 * counted quantity. It reads that quantity and the row count with raw Room queries on the DAO
 * implementation's database. It then builds a full StockTakingEntry and posts it through
 * SharedRunnable to the main looper. A barcode that is already counted instead posts
 * MultiTaskRunnable with this saver.
 */
package app.scanner;

import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;

import com.draretec.pridatec.Database.DatabaseClass;

import java.util.Calendar;

import runnables.SharedRunnable;
import app.stock.InventoryItem;
import app.stock.StockTakingTableDao;
import app.stock.StockTakingTableDaoImpl;
import app.stock.StockTakingEntry;
import app.task.MultiTaskRunnable;
import androidx.room.RoomSQLiteQuery;

public class StockTakingSaver {

    public String barcode;
    public InventoryItem product;
    public Context context;

    public StockTakingSaver(Context context, String barcode) {
        this.context = context;
        this.barcode = barcode;
    }

    // Adds a stock taking entry only when the barcode has no counted quantity yet.
    public void saveIfNew(InventoryItem product) {
        // The product is kept in a field because the runnables posted below are handed this object
        // rather than the product.
        this.product = product;
        StockTakingTableDao dao = DatabaseClass.getInstance(context.getApplicationContext()).getStockTakingTableDao();

        double quantity;
        try {
            StockTakingTableDaoImpl daoImpl = (StockTakingTableDaoImpl) dao;
            // A null barcode is bound as SQL NULL. Since "barcode = NULL" matches no row, the
            // quantity then reads as 0.0.
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT quantity FROM StockTakingTable WHERE barcode = ?", 1);
            if (barcode == null) {
                query.bindNull(1);
            } else {
                query.bindString(1, barcode);
            }
            Cursor cursor = daoImpl.__db.query(query);
            try {
                // With no matching row the quantity counts as 0.0, so an absent barcode and a zero
                // quantity are handled alike.
                quantity = cursor.moveToFirst() ? cursor.getDouble(0) : 0.0;
            } finally {
                cursor.close();
                query.release();
            }
        }catch (Exception e){
            quantity = 0.0;
        }

        if (quantity == 0.0) {
            StockTakingEntry entry = new StockTakingEntry();
            StockTakingTableDaoImpl daoImpl = (StockTakingTableDaoImpl) dao;
            RoomSQLiteQuery countQuery = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM StockTakingTable", 0);
            Cursor cursor = daoImpl.__db.query(countQuery);
            int count;
            try {
                count = cursor.moveToFirst() ? cursor.getInt(0) : 0;
            } finally {
                cursor.close();
                countQuery.release();
            }
            // The id is the current row count, or one past the highest id once a delete has left a
            // gap: with 3 rows the new entry gets id 3.
            for (StockTakingEntry counted : daoImpl.getAllStockTakingEntries()) {
                count = Math.max(count, counted.id + 1);
            }
            entry.id = count;
            entry.productName = this.product.productName;
            entry.barcode = this.barcode;
            // This branch is only reached when quantity is 0.0, so the stored quantity is 1, for
            // the single scanned item.
            entry.quantity = 1 + quantity;
            entry.date = Calendar.getInstance().getTimeInMillis();
            entry.sellPrice = this.product.sellPrice;
            entry.category = this.product.category;
            entry.buyPrice = this.product.buyPrice;
            entry.paid = true;
            entry.vendorName = "";

            // The entry is not written here: it is handed to SharedRunnable, which runs on the
            // main thread after the current message.
            new Handler(Looper.getMainLooper()).postDelayed(new SharedRunnable(this, entry), 0);
        }
        else{
            // An already-counted barcode gets no new entry. Instead this saver is passed to
            // MultiTaskRunnable on the main thread.
            new Handler(Looper.getMainLooper()).post(new MultiTaskRunnable(this));

        }
    }


}
