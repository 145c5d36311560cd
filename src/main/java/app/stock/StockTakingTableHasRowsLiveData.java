/*
 * Answers a single-value query as a Boolean for ComputableLiveData, recomputed on the given
 * executor. The first compute registers a StockTakingTableHasRowsObserver for StockTakingTable,
 * whose invalidate call schedules a rerun after that table changes. Only column 0 of the first row
 * is read; other rows and columns are ignored.
 */
package app.stock;

import android.annotation.SuppressLint;
import android.database.Cursor;

import androidx.lifecycle.ComputableLiveData;

import java.util.concurrent.Executor;

import androidx.room.InvalidationTracker;
import androidx.room.RoomSQLiteQuery;

public class StockTakingTableHasRowsLiveData extends ComputableLiveData {
    public final StockTakingTableDaoImpl database;
    @SuppressLint("RestrictedApi")
    public final RoomSQLiteQuery query;
    /**
     * Held strongly here since addWeakObserver keeps only a weak reference.
     */
    public InvalidationTracker.Observer observer;
    public StockTakingTableHasRowsLiveData(StockTakingTableDaoImpl database, Executor executor, @SuppressLint("RestrictedApi") RoomSQLiteQuery query) {
        super(executor);
        this.database = database;
        this.query = query;
    }

    @Override
    public Object compute() {
        if (observer == null) {
            observer = new StockTakingTableHasRowsObserver(this, "StockTakingTable");
            database.__db.getInvalidationTracker().addWeakObserver(observer);
        }
        final Cursor cursor = database.__db.query(query);
        try {
            // Null when there is no row or the first column is NULL
            final Boolean _result;
            if(cursor.moveToFirst()) {
                final Integer _tmp;
                if (cursor.isNull(0)) {
                    _tmp = null;
                } else {
                    _tmp = cursor.getInt(0);
                }
                // 0 maps to false and any other value, such as 1 or 3, to true.
                _result = _tmp == null ? null : _tmp != 0;
            } else {
                _result = null;
            }
            return _result;
        } finally {
            cursor.close();
        }
    }

    @Override
    public void finalize() {
        // Returns the query to Room's pool once this object is collected.
        query.release();
    }
}
