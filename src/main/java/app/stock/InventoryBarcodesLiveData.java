/*
 * Publishes a LiveData list of strings read from column 0 of a Room query, and reruns the query
 * whenever InventoryTable changes. The first compute registers an InventoryBarcodesObserver, whose
 * invalidate call makes the base class run compute again on the executor.
 */
package app.stock;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import androidx.room.InvalidationTracker;
import androidx.room.RoomSQLiteQuery;
import androidx.lifecycle.ComputableLiveData;

public class InventoryBarcodesLiveData extends ComputableLiveData  {
    public final InventoryDaoImpl dao;
    public final RoomSQLiteQuery query;
    public InvalidationTracker.Observer observer ;

    /**
     * The pooled query is released only when this object is collected, because compute reruns the
     * same query on every refresh.
     */
    @Override
    public void finalize() {
        this.query.release();
    }

    public InventoryBarcodesLiveData(InventoryDaoImpl _dao, Executor executor, RoomSQLiteQuery query){
        super(executor);
        this.dao = _dao;
        this.query =query;
    }

    @Override
    public Object compute() {

        if (this.observer == null) {
            observer = new InventoryBarcodesObserver(this, "InventoryTable");
            this.dao.database.getInvalidationTracker().addWeakObserver(this.observer);
        }

        ArrayList _result = null;
        Cursor cursor = this.dao.database.query(this.query);

        try {
            String _tmp;
            _result = new ArrayList(cursor.getCount());

            // Each row adds its column 0 value, so a NULL adds a null entry; an empty result gives
            // an empty list.
            while (cursor.moveToNext()) {
                _tmp = cursor.getString(0);
                _result.add(_tmp);
            }
        } finally {
            cursor.close();
        }

        return _result;


    }
}
