/*
 * Links Room table changes to an InventoryBarcodesLiveData: any change to a watched table calls
 * invalidate on the owner, which then recomputes its list.
 */
package app.stock;

import java.util.Set;
import androidx.room.InvalidationTracker;

public class InventoryBarcodesObserver extends InvalidationTracker.Observer {

    public final InventoryBarcodesLiveData owner;

    public InventoryBarcodesObserver(InventoryBarcodesLiveData _owner,  String tableName, String... otherTables) {
        super(tableName,otherTables );
        this.owner = _owner;
    }

    @Override
    public void onInvalidated(Set<String> tables) {
        this.owner.invalidate();
    }
}
