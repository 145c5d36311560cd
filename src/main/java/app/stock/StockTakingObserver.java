/*
 * Invalidation observer that calls invalidate() on an InventoryLiveData2 whenever a watched table
 * changes; the table names go straight to the Room superclass.
 */
package app.stock;

import java.util.Set;
import androidx.room.InvalidationTracker;

public class StockTakingObserver extends InvalidationTracker.Observer {
    public final InventoryLiveData2 liveData;

    public StockTakingObserver(InventoryLiveData2 liveData, String tab, String... tables) {
        super(tab, tables);
        this.liveData = liveData;
    }

    @Override
    public void onInvalidated(Set<String> tables) {
        liveData.invalidate();
    }
}
