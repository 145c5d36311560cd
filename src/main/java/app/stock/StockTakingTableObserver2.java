package app.stock;

import java.util.Set;
import androidx.room.InvalidationTracker;

public class StockTakingTableObserver2 extends InvalidationTracker.Observer {

    public final StockTakingValueLiveData owner;

    public StockTakingTableObserver2(StockTakingValueLiveData _owner, String tableName, String... otherTables) {
        super(tableName,otherTables );
        this.owner = _owner;
    }

    @Override
    public void onInvalidated(Set<String> tables) {
        this.owner.invalidate();
    }
}
