package records;

import app.stock.StockTakingDao2;

/**
 * Removes one counted product by its id, off the main thread.
 */
public class RecordDeleter {
    public RecordDeleter(int id, StockTakingDao2 dao) {
        new Thread(() -> dao.deleteById(id)).start();
    }
}
