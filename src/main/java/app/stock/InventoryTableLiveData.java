/*
 * Live list of InventoryItem rows that recomputes when InventoryTable changes. On its first run on
 * the executor, compute() registers an InventoryTableObserver with the database's invalidation
 * tracker. That observer calls invalidate(), which schedules a fresh compute(). Each run maps
 * every cursor row to a new InventoryItem. The code matches InventoryLiveData except for the
 * observer class it registers.
 */
package app.stock;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import androidx.lifecycle.ComputableLiveData;
import androidx.room.InvalidationTracker;
import androidx.room.RoomSQLiteQuery;

public class InventoryTableLiveData extends ComputableLiveData<List<InventoryItem>> {

    /**
     * The field holds the DAO, whose database field provides the cursor and the invalidation
     * tracker.
     */
    public final InventoryDaoImpl database;
    public final RoomSQLiteQuery query;
    /**
     * Because the tracker holds observers weakly, this strong reference keeps change notifications
     * arriving.
     */
    public InvalidationTracker.Observer observer;

    public InventoryTableLiveData(final InventoryDaoImpl database, Executor executor
            , final RoomSQLiteQuery query) {
        super(executor);
        this.database = database;
        this.query = query;
    }

    @Override
    public List<InventoryItem> compute() {

        // Lazy registration puts the tracker call on the executor thread, and the null check adds
        // the observer only once.
        if (observer == null) {
            observer = new InventoryTableObserver(this, "InventoryTable");
            database.database.getInvalidationTracker().addWeakObserver(observer);
        }

        // The same pooled query is reused on every recompute and is released only in finalize().
        final Cursor cursor = database.database.query(query);
        try {
            // If the query does not return one of the ten named columns, getColumnIndexOrThrow
            // throws before any row is read.
            final int _cursorIndexOfId = cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfBarcode = cursor.getColumnIndexOrThrow("barcode");
            final int _cursorIndexOfOrderId = cursor.getColumnIndexOrThrow("orderId");
            final int _cursorIndexOfBuyPrice = cursor.getColumnIndexOrThrow("buyPrice");
            final int _cursorIndexOfSellPrice = cursor.getColumnIndexOrThrow("sellPrice");
            final int _cursorIndexOfQuantity = cursor.getColumnIndexOrThrow("quantity");
            final int _cursorIndexOfLastBoughtQuantity = cursor.getColumnIndexOrThrow("lastBoughtQuantity");
            final int _cursorIndexOfProductName = cursor.getColumnIndexOrThrow("productName");
            final int _cursorIndexOfCategory = cursor.getColumnIndexOrThrow("category");
            final int _cursorIndexOfDate = cursor.getColumnIndexOrThrow("date");
            // The list is presized to the row count, and an empty table gives an empty list.
            final List<InventoryItem> _result = new ArrayList<InventoryItem>(cursor.getCount());
            while(cursor.moveToNext()) {
                final InventoryItem _item;
                _item = new InventoryItem();
                // NULL numeric columns read as 0 and NULL text columns read as null.
                _item.id = cursor.getInt(_cursorIndexOfId);
                _item.barcode = cursor.getString(_cursorIndexOfBarcode);
                _item.orderId = cursor.getInt(_cursorIndexOfOrderId);
                _item.buyPrice = cursor.getDouble(_cursorIndexOfBuyPrice);
                _item.sellPrice = cursor.getDouble(_cursorIndexOfSellPrice);
                _item.quantity = cursor.getDouble(_cursorIndexOfQuantity);
                _item.lastBoughtQuantity = cursor.getDouble(_cursorIndexOfLastBoughtQuantity);
                _item.productName = cursor.getString(_cursorIndexOfProductName);
                _item.category = cursor.getString(_cursorIndexOfCategory);
                _item.date = cursor.getLong(_cursorIndexOfDate);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The finally block releases the cursor even when reading a row throws.
            cursor.close();
        }

    }


    @Override
    public void finalize() {
        // The query returns to Room's pool only when this object is garbage-collected and
        // finalized.
        query.release();
    }
}
