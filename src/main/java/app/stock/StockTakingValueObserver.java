/*
 * Relays Room's invalidation of the watched tables to a StockTakingValueLiveData: each change to
 * any of them calls its invalidate, whichever tables changed.
 */
package app.stock;

import java.util.Set;
import androidx.room.InvalidationTracker;

public class StockTakingValueObserver extends InvalidationTracker.Observer {

    public final StockTakingValueLiveData owner;

    /**
     * The first table is required; any others are watched the same way.
     */
    public StockTakingValueObserver(StockTakingValueLiveData _owner, String tableName, String... otherTables) {
        super(tableName,otherTables );
        this.owner = _owner;
    }

    @Override
    public void onInvalidated(Set<String> tables) {
        this.owner.invalidate();
    }
}
