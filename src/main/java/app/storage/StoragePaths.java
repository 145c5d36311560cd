package app.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;

/**
 * The product database file, productDatabase.sqlite, in which scanned barcodes are looked up and
 * new products are stored. databasePath is the folder that holds it.
 */
public class StoragePaths {
    public static String databasePath;

    /** True while the file is missing, so MainActivity creates it. */
    public boolean needsUpdate;

    public SQLiteDatabase database;

    public StoragePaths(Context context) {
        databasePath = context.getDatabasePath("productDatabase.sqlite").getParent() + "/";
        needsUpdate = !new File(databasePath + "productDatabase.sqlite").exists();
    }

    public void createDatabase() {
        new File(databasePath).mkdirs();
        database = SQLiteDatabase.openOrCreateDatabase(databasePath + "productDatabase.sqlite", null);
        database.execSQL("CREATE TABLE IF NOT EXISTS productDatabaseTable (ProductName TEXT, Category TEXT, Barcode TEXT, CostPrice REAL, MRP REAL)");
    }

    public void close() {
        if (database != null) {
            database.close();
        }
    }
}
