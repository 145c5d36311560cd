package com.draretec.pridatec.Database;

import android.content.Context;

import app.stock.CustomerBillingDaoContract;
import app.stock.InformationDao;
import app.stock.InventoryDao;
import app.stock.StockTakingDao;
import app.stock.StockTakingDao2;

import x0.d_2;
import x0.e_2;

public abstract class DatabaseClass extends e_2 {

    public static DatabaseClass instance;

    public abstract InventoryDao getInventoryDao();

    public abstract CustomerBillingDaoContract getCustomerBillingDao();

    public abstract StockTakingDao getDashboardDao();

    public abstract StockTakingDao2 getInformationDao();

    public abstract InformationDao getStockTakingDao();

    /**
     * Returns one shared instance, built on the first call under the class lock. The application
     * context is used so the cached instance keeps no Activity alive.
     */
    public static DatabaseClass getInstance(Context context) {
        if (instance == null) {
            synchronized (DatabaseClass.class) {
                if (instance == null) {
                    e_2.a_2 builder = d_2.a(
                            context.getApplicationContext(),
                            DatabaseClass.class,
                            "PridaTecData"
                    );
                    builder.f = false;
                    instance = (DatabaseClass) builder
                            .a();
                }
            }
        }
        return instance;
    }
}
