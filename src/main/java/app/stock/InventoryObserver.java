/*
 * Links Room's invalidation tracker to an InventoryLiveDataCopy, invalidating it when any watched
 * table changes so its query reruns while active.
 */
package app.stock;

import androidx.annotation.NonNull;

import java.util.Set;

import androidx.room.InvalidationTracker;

public class InventoryObserver extends InvalidationTracker.Observer {
    public final InventoryLiveDataCopy owner;

    /**
     * The first table name is required; any extra names widen the watched set.
     */
    public InventoryObserver(InventoryLiveDataCopy inventoryLiveDataCopy, String inventoryTable, String... otherTables) {
        super(inventoryTable, otherTables);
        owner = inventoryLiveDataCopy;
    }

    @Override
    public void onInvalidated(@NonNull Set<String> tables) {
        owner.invalidate();
    }
}
