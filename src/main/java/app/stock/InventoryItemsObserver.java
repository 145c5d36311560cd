/*
 * Bridges Room's invalidation tracker to an InventoryItemsLiveData: whenever any watched table
 * changes, onInvalidated calls that object's invalidate method and ignores which tables were named
 * in the set.
 */
package app.stock;

import androidx.annotation.NonNull;

import java.util.Set;

import androidx.room.InvalidationTracker;

public class InventoryItemsObserver extends InvalidationTracker.Observer {
    public final InventoryItemsLiveData owner;

    public InventoryItemsObserver(InventoryItemsLiveData stockTakingTableLiveData, String stockTakingTable, String... otherTables) {
        super(stockTakingTable, otherTables);
        owner = stockTakingTableLiveData;
    }

    @Override
    public void onInvalidated(@NonNull Set<String> tables) {
        owner.invalidate();
    }
}
