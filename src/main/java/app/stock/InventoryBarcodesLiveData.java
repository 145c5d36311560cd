package app.stock;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public class InventoryBarcodesLiveData extends androidx.lifecycle.b_2  {
    public final InventoryDaoImpl dao;
    public final x0.g_2 query;
    public x0.c_2.c_3 observer ;

    @Override
    public void finalize() {
        this.query.f();
    }

    public InventoryBarcodesLiveData(InventoryDaoImpl _dao, Executor executor, x0.g_2 query){
        super(executor);
        this.dao = _dao;
        this.query =query;
    }

    @Override
    public Object a() {

        // The observer is created once, so only one is registered for InventoryTable across loads.
        if (this.observer == null) {
            observer = new InventoryBarcodesObserver(this, "InventoryTable");
            this.dao.database.d.a(this.observer);
        }

        ArrayList _result = null;
        Cursor cursor = this.dao.database.i(this.query);

        try {
            String _tmp;
            // Only column 0 is read, so the query's first column decides what the list holds. No
            // rows gives an empty list.
            _result = new ArrayList(cursor.getCount());

            while (cursor.moveToNext()) {
                _tmp = cursor.getString(0);
                _result.add(_tmp);
            }
        } finally {
            cursor.close();
        }

        return _result;


    }
}
