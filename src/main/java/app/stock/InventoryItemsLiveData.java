/*
 * Turns an InventoryTable query into a LiveData list of InventoryItem that refreshes on table
 * changes. The first compute registers an InventoryItemsObserver with the database's invalidation
 * tracker. When that observer invalidates this object, the base class reruns compute on the
 * constructor's executor. One query object serves every refresh and is released only in finalize.
 */
package app.stock;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import androidx.room.InvalidationTracker;
import androidx.room.RoomSQLiteQuery;
import androidx.lifecycle.ComputableLiveData;

public class InventoryItemsLiveData extends ComputableLiveData {
    public final InventoryDaoImpl dao;
    public final RoomSQLiteQuery query;
    /**
     * The tracker keeps only a weak reference, so this field is what keeps the observer alive; if
     * it is dropped, updates stop arriving.
     */
    public InvalidationTracker.Observer observer ;

    @Override
    public void finalize() {
        this.query.release();
    }

    public InventoryItemsLiveData(InventoryDaoImpl _dao, Executor executor, RoomSQLiteQuery query){
        super(executor);
        this.dao = _dao;
        this.query =query;
    }

    @Override
    public Object compute() {

        if (this.observer == null) {
            observer = new InventoryItemsObserver(this, "InventoryTable");
            this.dao.database.getInvalidationTracker().addWeakObserver(this.observer);
        }

        ArrayList _result = null;
        Cursor cursor = this.dao.database.query(this.query);

        try {
            // The column indexes are resolved once, outside the loop; a missing column makes
            // getColumnIndexOrThrow throw before any row is read.
            int i2 = cursor.getColumnIndexOrThrow("id");
            int i3 = cursor.getColumnIndexOrThrow("barcode");
            int i4 = cursor.getColumnIndexOrThrow("orderId");
            int i5 = cursor.getColumnIndexOrThrow("buyPrice");
            int i6 = cursor.getColumnIndexOrThrow("sellPrice");
            int i7 = cursor.getColumnIndexOrThrow("quantity");
            int i8 = cursor.getColumnIndexOrThrow("lastBoughtQuantity");
            int i9 = cursor.getColumnIndexOrThrow("productName");
            int i10 = cursor.getColumnIndexOrThrow("category");
            int i11 = cursor.getColumnIndexOrThrow("date");

            // Sized to the row count, so an empty table yields an empty list rather than null.
            _result = new ArrayList(cursor.getCount());

            while (cursor.moveToNext()) {
                InventoryItem _item = new InventoryItem();
                _item.id = cursor.getInt(i2);
                _item.barcode = cursor.getString(i3);
                _item.orderId = cursor.getInt(i4);
                _item.buyPrice = cursor.getDouble(i5);
                _item.sellPrice = cursor.getDouble(i6);
                _item.quantity = cursor.getDouble(i7);
                _item.lastBoughtQuantity = cursor.getDouble(i8);
                _item.productName = cursor.getString(i9);
                _item.category = cursor.getString(i10);
                _item.date = cursor.getLong(i11);
                _result.add(_item);
            }
        } finally {
            cursor.close();
        }

        return _result;


    }
}
