package app.update;

import app.stock.StockTakingTableDao;
import app.stock.StockTakingEntry;

/**
 * Stores a confirmed product in the count, off the main thread.
 */
public class StockEntryUpdater implements Runnable {
    public final StockTakingEntry entry;
    public final StockTakingTableDao dao;

    public StockEntryUpdater(StockTakingEntry entry, StockTakingTableDao dao) {
        this.entry = entry;
        this.dao = dao;
        new Thread(this).start();
    }

    @Override
    public void run() {
        dao.insert(entry);
    }
}
