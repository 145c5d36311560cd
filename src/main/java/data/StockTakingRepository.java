/*
 * Gives access to the stock taking table DAO of the shared application database. The total stock
 * value query runs on the caller's thread, the start step is handed to StartStockTakingTask, and
 * an AsyncTask passes one entry's fields to the DAO update.
 */
package data;

import android.app.Application;
import android.os.AsyncTask;

import com.draretec.pridatec.Database.DatabaseClass;

import app.stock.StockTakingTableDao;
import app.stock.StockTakingEntry;
import tasks.StartStockTakingTask;

public class StockTakingRepository {
    public Application application;

    public final StockTakingTableDao dao;

    public static class StockTakingInsertTask extends AsyncTask<StockTakingEntry, Void, Void> {
        public final StockTakingTableDao dao;

        public StockTakingInsertTask(StockTakingTableDao dao) {
            this.dao = dao;
        }

        @Override
        public Void doInBackground(StockTakingEntry... Items) {
            this.dao.update(Items[0].quantity, Items[0].productName, Items[0].category, Items[0].buyPrice, Items[0].sellPrice, Items[0].barcode);
            return null;
        }
    }

    public void startStockTaking() {
        // The empty Void array satisfies the task's varargs; the task runs in the background, so
        // this returns before it finishes.
        new StartStockTakingTask(this.dao).execute(new Void[0]);
    }

    public double getTotalStockValue() {
        return this.dao.getTotalValueOfStock();
    }

    public StockTakingRepository(Application application) {
        this.application = application;
        DatabaseClass db = DatabaseClass.getInstance(application);
        StockTakingTableDao dao = db.getStockTakingTableDao();
        this.dao = dao;
    }
}
