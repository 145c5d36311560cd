package tasks;

import android.os.AsyncTask;

import app.stock.StockTakingTableDao;

/**
 * Starts a fresh count: every row of the stock-taking table is removed off the main thread.
 */
public class StartStockTakingTask extends AsyncTask<Void, Void, Void> {
    public final StockTakingTableDao dao;

    public StartStockTakingTask(StockTakingTableDao dao) {
        this.dao = dao;
    }

    @Override
    public Void doInBackground(Void... voids) {
        this.dao.deleteAll();
        return null;
    }
}
