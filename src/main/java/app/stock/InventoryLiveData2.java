/*
 * Turns an inventory query into a list of InventoryItem objects for ComputableLiveData, which
 * calls compute on the given executor and publishes the result. The first compute registers a
 * StockTakingObserver for InventoryTable with Room's invalidation tracker. Every compute reruns
 * the stored query and maps each cursor row to a new item. The query is released only when this
 * object is garbage collected.
 */
package app.stock;

import android.annotation.SuppressLint;
import android.database.Cursor;

import androidx.lifecycle.ComputableLiveData;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import androidx.room.InvalidationTracker;
import androidx.room.RoomSQLiteQuery;

public class InventoryLiveData2 extends ComputableLiveData {
    @SuppressLint("RestrictedApi")
    public final RoomSQLiteQuery query;
    /**
     * Kept in a field because addWeakObserver holds the observer only weakly; without this
     * reference it could be collected.
     */
    public InvalidationTracker.Observer observer;
    public final InventoryDaoImpl database;

    /**
     * The query is stored by reference and rerun on every computation.
     */
    public InventoryLiveData2(InventoryDaoImpl database, Executor executor, @SuppressLint("RestrictedApi") RoomSQLiteQuery query) {
        super(executor);
        this.database = database;
        this.query = query;
    }

    @Override
    public Object compute() {
        // The null check keeps later computations from registering a second observer.
        if (observer == null) {
            observer = new StockTakingObserver(this, "InventoryTable");
            database.database.getInvalidationTracker().addWeakObserver(observer);
        }
        // Closed in the finally block even when a column lookup throws.
        final Cursor cursor = database.database.query(query);
        try {
            // Resolved once per computation; getColumnIndexOrThrow throws IllegalArgumentException
            // if the result lacks a column, such as date.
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
            // Presized to the row count; no rows give an empty list, not null.
            final List<InventoryItem> _result = new ArrayList<InventoryItem>(cursor.getCount());
            while(cursor.moveToNext()) {
                final InventoryItem _item;
                _item = new InventoryItem();
                final int _tmpId;
                // A NULL cell reads as 0 from getInt, getLong and getDouble and as null from
                // getString.
                _tmpId = cursor.getInt(_cursorIndexOfId);
                _item.id = _tmpId;
                final String _tmpBarcode;
                _tmpBarcode = cursor.getString(_cursorIndexOfBarcode);
                _item.barcode = _tmpBarcode;
                final int _tmpOrderId;
                _tmpOrderId = cursor.getInt(_cursorIndexOfOrderId);
                _item.orderId = _tmpOrderId;
                final double _tmpBuyPrice;
                _tmpBuyPrice = cursor.getDouble(_cursorIndexOfBuyPrice);
                _item.buyPrice = _tmpBuyPrice;
                final double _tmpSellPrice;
                _tmpSellPrice = cursor.getDouble(_cursorIndexOfSellPrice);
                _item.sellPrice = _tmpSellPrice;
                final double _tmpQuantity;
                _tmpQuantity = cursor.getDouble(_cursorIndexOfQuantity);
                _item.quantity = _tmpQuantity;
                final double _tmpLastBoughtQuantity;
                _tmpLastBoughtQuantity = cursor.getDouble(_cursorIndexOfLastBoughtQuantity);
                _item.lastBoughtQuantity = _tmpLastBoughtQuantity;
                final String _tmpProductName;
                _tmpProductName = cursor.getString(_cursorIndexOfProductName);
                _item.productName = _tmpProductName;
                final String _tmpCategory;
                _tmpCategory = cursor.getString(_cursorIndexOfCategory);
                _item.category = _tmpCategory;
                final long _tmpDate;
                // date is read with getLong, keeping its full 64-bit value.
                _tmpDate = cursor.getLong(_cursorIndexOfDate);
                _item.date = _tmpDate;
                _result.add(_item);
            }
            return _result;
        } finally {
            cursor.close();
        }
    }

    @Override
    public void finalize() {
        // Returns the query to Room's pool; after this it must not be run again.
        query.release();
    }
}
