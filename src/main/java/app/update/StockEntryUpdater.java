package app.update;

import app.stock.StockTakingDao2;
import app.stock.StockTakingEntry;

/**
 * Stores a confirmed product in the count, off the main thread.
 */
public class StockEntryUpdater {
    public StockEntryUpdater(StockTakingEntry entry, StockTakingDao2 dao) {
        new Thread(() -> dao.insert(entry)).start();
    }
}
