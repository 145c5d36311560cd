/*
 * Turns a stock-taking records query into a list of StockTakingSnapshot objects for
 * ComputableLiveData, which calls compute on the given executor and publishes each result. The
 * first compute registers a CustomerBillingObserver for the StockTakingRecords table with Room's
 * invalidation tracker and keeps it in a field. Every compute reruns the stored query, converts
 * each row, including the integer creditOrPaid flag, into a new snapshot, and closes the cursor
 * before returning.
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

public class StockTakingRecordsLiveData extends ComputableLiveData {
    public final StockTakingDaoImpl database;
    @SuppressLint("RestrictedApi")
    public final RoomSQLiteQuery query;
    /**
     * Stored because addWeakObserver references the observer only weakly; without this field it
     * could be garbage collected.
     */
    public InvalidationTracker.Observer observer;
    /**
     * The query object is kept and rerun on every computation until finalize releases it.
     */
    public StockTakingRecordsLiveData(StockTakingDaoImpl database, Executor executor, @SuppressLint("RestrictedApi") RoomSQLiteQuery query) {
        super(executor);
        this.database = database;
        this.query = query;
    }

    @Override
    public Object compute() {
        // The null check limits registration to the first computation, which runs on the executor.
        if (observer == null) {
            observer = new CustomerBillingObserver(this, "StockTakingRecords");
            database.database.getInvalidationTracker().addWeakObserver(observer);
        }
        // The finally block closes the cursor even if a column lookup throws.
        final Cursor cursor = database.database.query(query);
        try {
            // Throws IllegalArgumentException if the result set lacks the column, e.g. a query
            // without discount.
            final int _cursorIndexOfId = cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfBarcode = cursor.getColumnIndexOrThrow("barcode");
            final int _cursorIndexOfVendorName = cursor.getColumnIndexOrThrow("vendorName");
            final int _cursorIndexOfProductName = cursor.getColumnIndexOrThrow("productName");
            final int _cursorIndexOfCategory = cursor.getColumnIndexOrThrow("category");
            final int _cursorIndexOfDate = cursor.getColumnIndexOrThrow("Date");
            final int _cursorIndexOfCreditOrPaid = cursor.getColumnIndexOrThrow("creditOrPaid");
            final int _cursorIndexOfQuantity = cursor.getColumnIndexOrThrow("quantity");
            final int _cursorIndexOfDiscount = cursor.getColumnIndexOrThrow("discount");
            final int _cursorIndexOfCharges = cursor.getColumnIndexOrThrow("Charges");
            final int _cursorIndexOfBuyPrice = cursor.getColumnIndexOrThrow("buyPrice");
            // Sized from the row count; a query matching nothing returns an empty list rather than
            // null.
            final List<StockTakingSnapshot> _result = new ArrayList<StockTakingSnapshot>(cursor.getCount());
            while(cursor.moveToNext()) {
                final StockTakingSnapshot _item;
                _item = new StockTakingSnapshot();
                final int _tmpId;
                // getInt, getLong and getDouble read a NULL cell as 0, and getString reads it as
                // null.
                _tmpId = cursor.getInt(_cursorIndexOfId);
                _item.id = _tmpId;
                final String _tmpBarcode;
                _tmpBarcode = cursor.getString(_cursorIndexOfBarcode);
                _item.barcode = _tmpBarcode;
                final String _tmpVendorName;
                _tmpVendorName = cursor.getString(_cursorIndexOfVendorName);
                _item.vendorName = _tmpVendorName;
                final String _tmpProductName;
                _tmpProductName = cursor.getString(_cursorIndexOfProductName);
                _item.productName = _tmpProductName;
                final String _tmpCategory;
                _tmpCategory = cursor.getString(_cursorIndexOfCategory);
                _item.category = _tmpCategory;
                final long _tmpDate;
                _tmpDate = cursor.getLong(_cursorIndexOfDate);
                _item.date = _tmpDate;
                final boolean _tmpCreditOrPaid;
                // SQLite has no boolean type, so the flag is an integer: 0 gives false and any
                // other value, such as 1 or -1, gives true; a NULL cell reads as 0 and so as
                // false.
                final int _tmp;
                _tmp = cursor.getInt(_cursorIndexOfCreditOrPaid);
                _tmpCreditOrPaid = _tmp != 0;
                _item.creditOrPaid = _tmpCreditOrPaid;
                final double _tmpQuantity;
                _tmpQuantity = cursor.getDouble(_cursorIndexOfQuantity);
                _item.quantity = _tmpQuantity;
                final double _tmpDiscount;
                _tmpDiscount = cursor.getDouble(_cursorIndexOfDiscount);
                _item.discount = _tmpDiscount;
                final double _tmpCharges;
                _tmpCharges = cursor.getDouble(_cursorIndexOfCharges);
                _item.charges = _tmpCharges;
                final double _tmpBuyPrice;
                _tmpBuyPrice = cursor.getDouble(_cursorIndexOfBuyPrice);
                _item.buyPrice = _tmpBuyPrice;
                _result.add(_item);
            }
            return _result;
        } finally {
            cursor.close();
        }
    }

    @Override
    public void finalize() {
        // Returns the query to Room's pool when this object is collected; the query must not run
        // after that.
        query.release();
    }
}
