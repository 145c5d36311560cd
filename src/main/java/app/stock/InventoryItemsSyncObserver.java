/*
 * Passes Room table changes on to an InventoryItemsSyncLiveData: any change to a watched table
 * calls invalidate on the owner, so it recomputes its item list.
 */
package app.stock;

import java.util.Set;
import androidx.room.InvalidationTracker;

public class InventoryItemsSyncObserver extends InvalidationTracker.Observer {

    public final InventoryItemsSyncLiveData owner;

    public InventoryItemsSyncObserver(InventoryItemsSyncLiveData _owner,  String tableName, String... otherTables) {
        super(tableName,otherTables );
        this.owner = _owner;
    }

    @Override
    public void onInvalidated(Set<String> tables) {
        this.owner.invalidate();
    }
}
