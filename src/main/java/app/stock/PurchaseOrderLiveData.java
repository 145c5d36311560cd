/*
 * Live list of ProductSummary rows from a Room query. compute() runs on the given executor, and on
 * its first run registers a PurchaseOrderObserver on PurchaseOrderTable so that later table
 * changes trigger invalidate() and a new compute(). Each run maps vendorName, Date, isChecked and
 * quantity back onto barcode, date, paid and amount. The query is returned to Room's pool in
 * finalize().
 */
package app.stock;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import androidx.lifecycle.ComputableLiveData;
import androidx.room.InvalidationTracker;
import androidx.room.RoomSQLiteQuery;

public class PurchaseOrderLiveData extends ComputableLiveData<List<ProductSummary>> {

    public final PurchaseOrderDaoImpl dao;
    public final RoomSQLiteQuery query;
    /**
     * The tracker keeps observers weakly, so this field is the reference that keeps notifications
     * coming.
     */
    public InvalidationTracker.Observer observer;

    public PurchaseOrderLiveData(final PurchaseOrderDaoImpl dao, final Executor executor
            ,final RoomSQLiteQuery query) {
        super(executor);
        this.dao = dao;
        this.query = query;
    }

    @Override
    public List<ProductSummary> compute() {
        // The observer is added once, on the executor thread, during the first compute.
        if (observer == null) {
            observer = new PurchaseOrderObserver(this, "PurchaseOrderTable");
            dao.database.getInvalidationTracker().addWeakObserver(observer);
        }

        final Cursor cursor = dao.database.query(query);
        try {
            // getColumnIndexOrThrow throws if the query result lacks any of these six columns.
            final int _cursorIndexOfId = cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfBarcode = cursor.getColumnIndexOrThrow("vendorName");
            final int _cursorIndexOfProductName = cursor.getColumnIndexOrThrow("productName");
            final int _cursorIndexOfDate = cursor.getColumnIndexOrThrow("Date");
            final int _cursorIndexOfPaid = cursor.getColumnIndexOrThrow("isChecked");
            final int _cursorIndexOfAmount = cursor.getColumnIndexOrThrow("quantity");
            final List<ProductSummary> _result = new ArrayList<ProductSummary>(cursor.getCount());
            while(cursor.moveToNext()) {
                final ProductSummary _item;
                _item = new ProductSummary();
                _item.id = cursor.getInt(_cursorIndexOfId);
                _item.barcode = cursor.getString(_cursorIndexOfBarcode);
                _item.productName = cursor.getString(_cursorIndexOfProductName);
                _item.date = cursor.getLong(_cursorIndexOfDate);
                final int _tmp;
                // isChecked holds 1 or 0 as written by the DAO. Any non-zero value is read as
                // paid, and a NULL column reads as 0, which gives false.
                _tmp = cursor.getInt(_cursorIndexOfPaid);
                _item.paid = _tmp != 0;
                _item.amount = cursor.getDouble(_cursorIndexOfAmount);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed whether the loop finishes or throws.
            cursor.close();
        }

    }


    @Override
    public void finalize() {
        // The query goes back to Room's shared pool when this object is finalized.
        query.release();
    }
}
