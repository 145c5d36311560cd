/*
 * Connects Room's invalidation tracker to a StockTakingTableLiveData: when any watched table
 * changes, onInvalidated calls its invalidate so the entry list is recomputed while active.
 */
package app.stock;

import androidx.annotation.NonNull;

import java.util.Set;

import androidx.room.InvalidationTracker;

public class StockTakingTableObserver extends InvalidationTracker.Observer {
    public final StockTakingTableLiveData owner;

    public StockTakingTableObserver(StockTakingTableLiveData stockTakingTableLiveData, String stockTakingTable, String... otherTables) {
        super(stockTakingTable, otherTables);
        owner = stockTakingTableLiveData;
    }

    @Override
    public void onInvalidated(@NonNull Set<String> tables) {
        owner.invalidate();
    }
}
