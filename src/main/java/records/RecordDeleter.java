package records;

import app.stock.StockTakingDao2;

/**
 * Removes one counted product by its id, off the main thread.
 */
public class RecordDeleter implements Runnable {
    public final int id;
    public final StockTakingDao2 dao;

    public RecordDeleter(int id, StockTakingDao2 dao) {
        this.id = id;
        this.dao = dao;
        new Thread(this).start();
    }

    @Override
    public void run() {
        dao.deleteById(id);
    }
}
