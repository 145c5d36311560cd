/*
 * Declares the Room database for the app's stock data, with one accessor per DAO. Room supplies
 * DatabaseClass_Impl as the concrete class when getInstance builds the single shared instance,
 * stored in a file named PridaTecData.
 */
package com.draretec.pridatec.Database;

import android.content.Context;

import app.stock.CustomerBillingDaoContract;
import app.stock.InformationDao;
import app.stock.InventoryDao;
import app.stock.StockTakingDao;
import app.stock.StockTakingTableDao;
import androidx.room.RoomDatabase;
import androidx.room.Room;


public abstract class DatabaseClass extends RoomDatabase {

    public static volatile DatabaseClass instance;

    public abstract InventoryDao getInventoryDao();

    public abstract CustomerBillingDaoContract getCustomerBillingDao();

    public abstract StockTakingDao getDashboardDao();

    public abstract StockTakingTableDao getStockTakingTableDao();

    public abstract InformationDao getInformationDao();

    public static DatabaseClass getInstance(Context context) {
        // Double-checked locking: the unlocked read skips the lock once the database exists, the
        // second check stops two racing threads from each building one, and volatile publishes the
        // finished object.
        if (instance == null) {
            synchronized (DatabaseClass.class) {
                if (instance == null) {
                    RoomDatabase.Builder builder = Room.databaseBuilder(
                            context.getApplicationContext(),
                            DatabaseClass.class,
                            "PridaTecData"
                    );
                    // With no migration for a version change, Room drops and recreates every
                    // table, so stored data is lost.
                    builder.fallbackToDestructiveMigration();
                    instance = (DatabaseClass) builder
                            .build();
                }
            }
        }
        return instance;
    }
}
