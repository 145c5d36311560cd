package tasks;

import android.os.AsyncTask;

import app.stock.StockTakingDao2;

/**
 * Starts a fresh count: every row of the stock-taking table is removed off the main thread.
 */
public class StartStockTakingTask extends AsyncTask<Void, Void, Void> {
    public final StockTakingDao2 dao;

    public StartStockTakingTask(StockTakingDao2 dao) {
        this.dao = dao;
    }

    @Override
    public Void doInBackground(Void... voids) {
        this.dao.deleteAll();
        return null;
    }
}
