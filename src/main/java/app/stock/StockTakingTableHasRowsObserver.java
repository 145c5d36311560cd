/*
 * Links Room's invalidation tracker to a StockTakingTableHasRowsLiveData: a change to any watched
 * table calls its invalidate, so the Boolean query runs again while the live data is active.
 */
package app.stock;

import androidx.annotation.NonNull;

import java.util.Set;

import androidx.room.InvalidationTracker;

public class StockTakingTableHasRowsObserver extends InvalidationTracker.Observer {
    public final StockTakingTableHasRowsLiveData owner;

    public StockTakingTableHasRowsObserver(StockTakingTableHasRowsLiveData stockTakingTableLiveData, String stockTakingTable, String... otherTables) {
        super(stockTakingTable, otherTables);
        owner = stockTakingTableLiveData;
    }

    @Override
    public void onInvalidated(@NonNull Set<String> tables) {
        owner.invalidate();
    }
}
