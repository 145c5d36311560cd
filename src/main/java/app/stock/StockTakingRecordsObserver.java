/*
 * Connects Room's invalidation tracker to a StockTakingRecordsLiveDataCopy, invalidating it when
 * any watched table changes.
 */
package app.stock;

import androidx.annotation.NonNull;

import java.util.Set;

import androidx.room.InvalidationTracker;

public class StockTakingRecordsObserver extends InvalidationTracker.Observer {
    public final StockTakingRecordsLiveDataCopy owner;

    /**
     * observerId is handed to the tracker as the first table name to watch.
     */
    public StockTakingRecordsObserver(StockTakingRecordsLiveDataCopy liveData, String observerId, String... otherTables) {
        super(observerId, otherTables);
        owner = liveData;
    }

    @Override
    public void onInvalidated(@NonNull Set<String> tables) {
        owner.invalidate();
    }
}
