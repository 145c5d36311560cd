/*
 * Holds the information DAO of the shared application database and adds two AsyncTasks that run
 * its writes off the calling thread: one inserts an order header and the other deletes every row.
 */
package data;

import android.app.Application;
import android.os.AsyncTask;
import android.util.Log;

import com.draretec.pridatec.Database.DatabaseClass;

import app.stock.InformationDao;
import app.stock.OrderHeader;

public class StockDataRepository {

    public final InformationDao dao;

    public StockDataRepository(Application application) {
        DatabaseClass db = DatabaseClass.getInstance(application);
        InformationDao dao = db.getInformationDao();
        this.dao = dao;
    }


    public static class StockInsertTask extends AsyncTask<OrderHeader, Void, Void> {
        public final InformationDao dao;

        public StockInsertTask(InformationDao dao) {
            this.dao = dao;
        }

        @Override
        public Void doInBackground(OrderHeader... orderHeaders) {
            this.dao.insert(orderHeaders[0]);
            return null;
        }
    }

    public static class StockDeleteTask extends AsyncTask<Void, Void, Void> {
        public final InformationDao dao;

        public StockDeleteTask(InformationDao dao) {
            this.dao = dao;
        }

        @Override
        public Void doInBackground(Void... voids) {
            Log.i("here", "delete");
            this.dao.deleteAll();
            return null;
        }
    }


}
