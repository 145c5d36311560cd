package app.stock;

import android.database.Cursor;

import java.util.concurrent.Executor;

/**
 * Returns a single string: column 0 of the first row, or null when the query gives no rows.
 */
public class StockTakingValueLiveData extends androidx.lifecycle.b_2 {
    public final StockTakingDaoImpl2 dao;
    public final x0.g_2 query;
    public x0.c_2.c_3 observer;

    @Override
    public void finalize() {
        this.query.f();
    }


    public StockTakingValueLiveData(StockTakingDaoImpl2 _dao, Executor executor, x0.g_2 query){
        super(executor);
        this.dao = _dao;
        this.query =query;
    }

    @Override
    public Object a() {

        // Created once, so repeated loads keep a single StockTakingTable observer.
        if (this.observer == null) {
            observer = new StockTakingTableObserver2(this, "StockTakingTable");
            this.dao.__db.d.a(this.observer);
        }

        String _result = null;
        Cursor cursor = this.dao.__db.i(this.query);

        try {
            // Any rows after the first are ignored.
            if (cursor.moveToFirst()) {
                _result = cursor.getString(0);
            }
        } finally {
            cursor.close();
        }

        return _result;


    }
}
