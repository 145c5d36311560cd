package records;

import app.stock.StockTakingTableDao;

/**
 * Removes one counted product by its id, off the main thread.
 */
public class RecordDeleter implements Runnable {
    public final int id;
    public final StockTakingTableDao dao;

    public RecordDeleter(int id, StockTakingTableDao dao) {
        this.id = id;
        this.dao = dao;
        new Thread(this).start();
    }

    @Override
    public void run() {
        dao.deleteById(id);
    }
}
