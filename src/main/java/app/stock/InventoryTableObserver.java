package app.stock;

import java.util.Set;

/**
 * Invalidates its live data on any reported change, whatever tables the set names.
 */
public class InventoryTableObserver extends x0.c_2.c_3 {
    public final InventoryTableLiveData liveData;

    public InventoryTableObserver(InventoryTableLiveData liveData,String tab, String... other) {
        super(tab, other);
        this.liveData = liveData;
    }

    @Override
    public void a(Set<String> tables) {
        liveData.invalidate();
    }
}
