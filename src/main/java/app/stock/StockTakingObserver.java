package app.stock;

import java.util.Set;

/**
 * Invalidates its live data on any reported change, whatever tables the set names.
 */
public class StockTakingObserver extends x0.c_2.c_3 {
    public final InventoryLiveData2 liveData;

    public StockTakingObserver(InventoryLiveData2 liveData, String tab, String... tables) {
        super(tab, tables);
        this.liveData = liveData;
    }

    @Override
    public void a(Set<String> tables) {
        liveData.invalidate();
    }
}
