/*
 * Links Room's invalidation tracker to an InventoryLiveDataCopy2, invalidating it when any watched
 * table changes so its query reruns while active.
 */
package app.stock;

import androidx.annotation.NonNull;

import java.util.Set;

import androidx.room.InvalidationTracker;

public class InventoryObserverCopy extends InvalidationTracker.Observer {
    public final InventoryLiveDataCopy2 owner;

    /**
     * The first table name is required; any extra names widen the watched set.
     */
    public InventoryObserverCopy(InventoryLiveDataCopy2 inventoryLiveDataCopy, String inventoryTable, String... otherTables) {
        super(inventoryTable, otherTables);
        owner = inventoryLiveDataCopy;
    }

    @Override
    public void onInvalidated(@NonNull Set<String> tables) {
        owner.invalidate();
    }
}
