/*
 * Forwards Room table changes to an InventoryItemsCacheLiveData: a change to any watched table
 * calls invalidate on the owner, and the owner then reruns its query.
 */
package app.stock;

import java.util.Set;
import androidx.room.InvalidationTracker;

public class InventoryItemsCacheObserver extends InvalidationTracker.Observer {

    public final InventoryItemsCacheLiveData owner;

    public InventoryItemsCacheObserver(InventoryItemsCacheLiveData _owner, String tableName, String... otherTables) {
        super(tableName,otherTables );
        this.owner = _owner;
    }

    @Override
    public void onInvalidated(Set<String> tables) {
        this.owner.invalidate();
    }
}
