package app.stock;

import java.util.Set;

/**
 * Invalidates its live data on any reported change, whatever tables the set names.
 */
public class CustomerBillingObserver extends x0.c_2.c_3 {
    public final StockTakingRecordsLiveData liveData;

    public CustomerBillingObserver(StockTakingRecordsLiveData liveData,String tab, String... other) {
        super(tab, other);
        this.liveData = liveData;
    }

    @Override
    public void a(Set<String> tables) {
        liveData.invalidate();
    }
}
