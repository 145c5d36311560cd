package records;

import app.stock.CustomerBillingDaoContract;
import app.stock.CustomerBillingRecord;
import app.stock.StockTakingDao2;
import app.stock.StockTakingEntry;

/**
 * Puts a deleted row back, off the main thread.
 */
public class RecordInserter {
    public RecordInserter(StockTakingEntry entry, StockTakingDao2 dao) {
        new Thread(() -> dao.insert(entry)).start();
    }

    public RecordInserter(CustomerBillingRecord record, CustomerBillingDaoContract dao) {
        new Thread(() -> dao.insert(record)).start();
    }
}
