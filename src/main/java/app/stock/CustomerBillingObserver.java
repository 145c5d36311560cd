/*
 * Room invalidation observer that calls invalidate() on a StockTakingRecordsLiveData whenever one
 * of the tables named in its constructor changes.
 */
package app.stock;

import java.util.Set;
import androidx.room.InvalidationTracker;

public class CustomerBillingObserver extends InvalidationTracker.Observer {
    public final StockTakingRecordsLiveData liveData;

    public CustomerBillingObserver(StockTakingRecordsLiveData liveData,String tab, String... other) {
        super(tab, other);
        this.liveData = liveData;
    }

    @Override
    public void onInvalidated(Set<String> tables) {
        liveData.invalidate();
    }
}
