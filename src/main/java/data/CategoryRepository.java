/*
 * Gets the shared application database instance and keeps its customer billing DAO as its only
 * state, which callers use directly through the field.
 */
package data;

import android.app.Application;

import com.draretec.pridatec.Database.DatabaseClass;

import app.stock.CustomerBillingDaoContract;

public class CategoryRepository {
    public final CustomerBillingDaoContract categoryDao;

    public CategoryRepository(Application application) {
        DatabaseClass db = DatabaseClass.getInstance(application);
        CustomerBillingDaoContract dao = db.getCustomerBillingDao();
        this.categoryDao = dao;
    }
}
