/*
 * Keeps the dashboard DAO of the shared application database as its only field; UpdateNoteRunnable
 * writes through it.
 */
package data;

import android.app.Application;

import com.draretec.pridatec.Database.DatabaseClass;

import app.stock.StockTakingDao;

public class OrderRepository {
    public final StockTakingDao dao;


    public OrderRepository(Application application) {
        DatabaseClass db = DatabaseClass.getInstance(application);
        StockTakingDao orderDao = db.getDashboardDao();
        this.dao = orderDao;
    }
}
