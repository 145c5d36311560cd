/*
 * Publishes a single string value from a StockTakingTable query as LiveData and recomputes it
 * whenever that table changes. The first compute registers a StockTakingValueObserver through the
 * DAO's __db tracker. That observer's invalidation makes the base class rerun compute on the
 * executor, reusing the query until finalize releases it.
 */
package app.stock;

import android.database.Cursor;

import java.util.concurrent.Executor;
import androidx.room.InvalidationTracker;
import androidx.room.RoomSQLiteQuery;
import androidx.lifecycle.ComputableLiveData;

public class StockTakingValueLiveData extends ComputableLiveData {
    public final StockTakingTableDaoImpl dao;
    public final RoomSQLiteQuery query;
    public InvalidationTracker.Observer observer;

    @Override
    public void finalize() {
        this.query.release();
    }


    public StockTakingValueLiveData(StockTakingTableDaoImpl _dao, Executor executor, RoomSQLiteQuery query){
        super(executor);
        this.dao = _dao;
        this.query =query;
    }

    @Override
    public Object compute() {

        if (this.observer == null) {
            observer = new StockTakingValueObserver(this, "StockTakingTable");
            this.dao.__db.getInvalidationTracker().addWeakObserver(this.observer);
        }

        String _result = null;
        Cursor cursor = this.dao.__db.query(this.query);

        try {
            // Only the first column of the first row is read, and an empty result leaves the value
            // null.
            if (cursor.moveToFirst()) {
                _result = cursor.getString(0);
            }
        } finally {
            cursor.close();
        }

        return _result;


    }
}
