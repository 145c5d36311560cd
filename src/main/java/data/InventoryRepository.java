/*
 * Wraps the inventory DAO of the shared application database in two ways: a barcode lookup called
 * directly on the caller's thread, and an AsyncTask that hands one item's fields to the DAO update
 * in the background.
 */
package data;

import android.app.Application;
import android.os.AsyncTask;

import com.draretec.pridatec.Database.DatabaseClass;

import app.stock.InventoryDao;
import app.stock.InventoryItem;

public class InventoryRepository {


    public final InventoryDao dao;

    public InventoryRepository(Application application) {
        DatabaseClass db = DatabaseClass.getInstance(application);
        InventoryDao dao = db.getInventoryDao();
        this.dao = dao;
    }

    public InventoryItem findByBarcode(String name) {
        return this.dao.findByBarcode(name);
    }


    public static class InventoryInsertTask extends AsyncTask<InventoryItem, Void, Void> {
        public final InventoryDao dao;

        public InventoryInsertTask(InventoryDao dao) {
            this.dao = dao;
        }

        @Override
        public Void doInBackground(InventoryItem... items) {
            this.dao.update(items[0].quantity, items[0].productName, items[0].category, items[0].buyPrice, items[0].sellPrice, items[0].barcode);
            return null;
        }
    }

}
