/*
 * Turns a stock-taking table query into a list of StockTakingEntry objects for ComputableLiveData,
 * which calls compute on the given executor and publishes each result. The first compute registers
 * a StockTakingTableObserver for StockTakingTable; when that table changes, the observer's
 * invalidate call schedules another compute. Each compute reruns the stored query on the DAO's
 * __db database and maps each row to a new entry.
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

public class StockTakingTableLiveData extends ComputableLiveData {
    public final StockTakingTableDaoImpl database;
    @SuppressLint("RestrictedApi")
    public final RoomSQLiteQuery query;
    /**
     * Kept here because addWeakObserver only weakly references the observer; losing this field
     * would let it be collected.
     */
    public InvalidationTracker.Observer observer;
    public StockTakingTableLiveData(StockTakingTableDaoImpl database, Executor executor, @SuppressLint("RestrictedApi") RoomSQLiteQuery query) {
        super(executor);
        this.database = database;
        this.query = query;
    }

    @Override
    public Object compute() {
        // Registers once; later computations find the field set and skip this.
        if (observer == null) {
            observer = new StockTakingTableObserver(this, "StockTakingTable");
            database.__db.getInvalidationTracker().addWeakObserver(observer);
        }
        // Closed in the finally block even when a column lookup throws.
        final Cursor cursor = database.__db.query(query);
        try {
            // A missing column makes getColumnIndexOrThrow throw IllegalArgumentException.
            final int _cursorIndexOfId = cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfBarcode = cursor.getColumnIndexOrThrow("barcode");
            final int _cursorIndexOfProductName = cursor.getColumnIndexOrThrow("productName");
            final int _cursorIndexOfDate = cursor.getColumnIndexOrThrow("date");
            final int _cursorIndexOfCategory = cursor.getColumnIndexOrThrow("category");
            final int _cursorIndexOfVendorName = cursor.getColumnIndexOrThrow("vendorName");
            final int _cursorIndexOfPaid = cursor.getColumnIndexOrThrow("paid");
            final int _cursorIndexOfQuantity = cursor.getColumnIndexOrThrow("quantity");
            final int _cursorIndexOfBuyPrice = cursor.getColumnIndexOrThrow("buyPrice");
            final int _cursorIndexOfSellPrice = cursor.getColumnIndexOrThrow("sellPrice");
            final int _cursorIndexOfDiscount = cursor.getColumnIndexOrThrow("discount");
            final int _cursorIndexOfCharges = cursor.getColumnIndexOrThrow("Charges");
            // An empty result yields an empty list, not null.
            final List<StockTakingEntry> _result = new ArrayList<StockTakingEntry>(cursor.getCount());
            while(cursor.moveToNext()) {
                final StockTakingEntry _item;
                _item = new StockTakingEntry();
                // A NULL cell reads as 0 through getInt, getLong and getDouble and as null through
                // getString.
                _item.id = cursor.getInt(_cursorIndexOfId);
                _item.barcode = cursor.getString(_cursorIndexOfBarcode);
                _item.productName = cursor.getString(_cursorIndexOfProductName);
                _item.date = cursor.getLong(_cursorIndexOfDate);
                _item.category = cursor.getString(_cursorIndexOfCategory);
                _item.vendorName = cursor.getString(_cursorIndexOfVendorName);
                // Stored as an integer: 0 means false and any other value, e.g. 1, means true.
                final boolean _tmpPaid = cursor.getInt(_cursorIndexOfPaid) != 0;
                _item.paid = _tmpPaid;
                _item.quantity = cursor.getDouble(_cursorIndexOfQuantity);
                _item.buyPrice = cursor.getDouble(_cursorIndexOfBuyPrice);
                _item.sellPrice = cursor.getDouble(_cursorIndexOfSellPrice);
                _item.discount = cursor.getDouble(_cursorIndexOfDiscount);
                _item.charges = cursor.getDouble(_cursorIndexOfCharges);
                _result.add(_item);
            }
            return _result;
        } finally {
            cursor.close();
        }
    }

    @Override
    public void finalize() {
        // Returns the query to Room's pool when this object is collected.
        query.release();
    }
}
