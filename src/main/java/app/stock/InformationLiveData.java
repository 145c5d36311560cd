/*
 * Live list of OrderHeader rows produced by a Room query. ComputableLiveData runs compute() on the
 * given executor, and the first run registers an InformationObserver on InformationTable. After
 * that, a change to the table calls invalidate(), which schedules another compute(). Each run
 * reads the whole cursor into a new list, mapping shopName, category, address and phoneNumber back
 * onto barcode, productName, category and date. The pooled query is released only when this object
 * is finalized.
 */
package app.stock;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import androidx.lifecycle.ComputableLiveData;
import androidx.room.InvalidationTracker;
import androidx.room.RoomSQLiteQuery;

public class InformationLiveData extends ComputableLiveData<List<OrderHeader>> {

    public final InformationDaoImpl dao;
    public final RoomSQLiteQuery query;
    /**
     * The invalidation tracker holds observers weakly, so this strong reference keeps the observer
     * alive; without it, updates could stop once the observer is collected.
     */
    public InvalidationTracker.Observer observer;

    public InformationLiveData(final InformationDaoImpl dao, Executor executor
            ,final RoomSQLiteQuery query) {
        super(executor);
        this.dao = dao;
        this.query = query;
    }

    @Override
    public List<OrderHeader> compute() {
        // Registration is lazy, so it happens on the executor during the first compute. The null
        // check keeps later runs from adding a second observer.
        if (observer == null) {
            observer = new InformationObserver(this, "InformationTable");
            dao.database.getInvalidationTracker().addWeakObserver(observer);
        }

        final Cursor cursor = dao.database.query(query);
        try {
            // If the query lacks a column, getColumnIndexOrThrow throws at once instead of
            // returning a bad index.
            final int _cursorIndexOfId = cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfBarcode = cursor.getColumnIndexOrThrow("shopName");
            final int _cursorIndexOfProductName = cursor.getColumnIndexOrThrow("category");
            final int _cursorIndexOfCategory = cursor.getColumnIndexOrThrow("address");
            final int _cursorIndexOfDate = cursor.getColumnIndexOrThrow("phoneNumber");
            // The list is presized to the row count; a query with no rows gives an empty list,
            // never null.
            final List<OrderHeader> _result = new ArrayList<OrderHeader>(cursor.getCount());
            while(cursor.moveToNext()) {
                final OrderHeader _item;
                _item = new OrderHeader();
                _item.id = cursor.getInt(_cursorIndexOfId);
                _item.barcode = cursor.getString(_cursorIndexOfBarcode);
                _item.productName = cursor.getString(_cursorIndexOfProductName);
                _item.category = cursor.getString(_cursorIndexOfCategory);
                _item.date = cursor.getLong(_cursorIndexOfDate);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing in finally frees the cursor even when a column lookup or read throws.
            cursor.close();
        }

    }


    @Override
    public void finalize() {
        // This returns the query to Room's shared pool, which happens only when the garbage
        // collector finalizes this object.
        query.release();
    }
}
