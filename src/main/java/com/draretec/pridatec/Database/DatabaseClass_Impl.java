/*
 * Implements DatabaseClass for Room, which loads this class by its _Impl name when the builder
 * builds the database. Room calls createOpenHelper for the SQLite helper, whose delegate creates
 * the six tables on a fresh file, drops and recreates them on a destructive upgrade, and checks
 * the live schema after a migration. createInvalidationTracker names the same six tables so query
 * observers are told of writes, and onOpen starts that tracker. Each DAO getter builds its
 * implementation once, passing this database, and clearAllTables empties every table in one
 * transaction.
 */
package com.draretec.pridatec.Database;

import android.content.Context;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

import app.stock.CustomerBillingDao;
import app.stock.CustomerBillingDaoContract;
import app.stock.InformationDao;
import app.stock.InformationDaoImpl;
import app.stock.InventoryDao;
import app.stock.InventoryDaoImpl;
import app.stock.StockTakingDao;
import app.stock.StockTakingTableDao;
import app.stock.StockTakingDaoImpl;
import app.stock.StockTakingTableDaoImpl;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.room.DatabaseConfiguration;


public final class DatabaseClass_Impl extends DatabaseClass {
    /**
     * Each of the five DAO fields starts null and is filled once by its getter; volatile lets the
     * unlocked fast-path read see a fully built DAO.
     */
    public volatile CustomerBillingDaoContract customerBillingDao;

    public volatile InventoryDao inventoryDao;

    public volatile StockTakingTableDao stockTakingTableDao;

    public volatile InformationDao informationDao;

    /**
     * Filled by getDashboardDao, not by a getter named after the field.
     */
    public volatile StockTakingDao stockTakingDao;

    /**
     * The six names must match the tables created in createAllTables; a write to a table left out
     * here would not notify observers of queries reading it.
     */
    @Override // RoomDatabase
    public InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, "InventoryTable", "CustomerBillingTable", "StockTakingTable", "StockTakingRecords", "DashboardTable", "InformationTable");
    }

    /**
     * createAllTables creates every table, dropAllTables drops the six entity tables, and onCreate
     * and onOpen walk mCallbacks. validateMigration compares the live schema with the expected one
     * and throws on any difference.
     */
    @Override // RoomDatabase
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The first string passed to RoomOpenHelper after the delegate must stay identical to the
        // identity_hash that createAllTables inserts, or the two no longer agree.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {

            // RoomOpenHelper runs this on a new file and again after dropAllTables during a
            // destructive upgrade; IF NOT EXISTS keeps it from failing where a table already
            // exists.
            @Override // RoomOpenHelper.Delegate
            public void createAllTables(SupportSQLiteDatabase db) {
                // AUTOINCREMENT makes SQLite keep each table's highest id in sqlite_sequence, so
                // an id is never reused: after rows 1 to 5 are deleted, the next insert still gets
                // 6.
                db.execSQL("CREATE TABLE IF NOT EXISTS `InventoryTable` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `barcode` TEXT, `orderId` INTEGER NOT NULL, `buyPrice` REAL NOT NULL, `sellPrice` REAL NOT NULL, `quantity` REAL NOT NULL, `lastBoughtQuantity` REAL NOT NULL, `productName` TEXT, `category` TEXT, `date` INTEGER NOT NULL)");
                SupportSQLiteDatabase database = db;
                // CustomerBillingTable and StockTakingTable declare their key without
                // AUTOINCREMENT, so sqlite_sequence keeps no counter for them.
                database.execSQL("CREATE TABLE IF NOT EXISTS `CustomerBillingTable` (`id` INTEGER NOT NULL, `barcode` TEXT, `productName` TEXT, `category` TEXT, `Date` INTEGER NOT NULL, `quantity` REAL NOT NULL, `sellPrice` REAL NOT NULL, `buyPrice` REAL NOT NULL, `discount` REAL NOT NULL, `Charges` REAL NOT NULL, PRIMARY KEY(`id`))");
                database.execSQL("CREATE TABLE IF NOT EXISTS `StockTakingTable` (`id` INTEGER NOT NULL, `barcode` TEXT, `productName` TEXT, `date` INTEGER NOT NULL, `category` TEXT, `vendorName` TEXT, `paid` INTEGER NOT NULL, `quantity` REAL NOT NULL, `buyPrice` REAL NOT NULL, `sellPrice` REAL NOT NULL, `discount` REAL NOT NULL, `Charges` REAL NOT NULL, PRIMARY KEY(`id`))");
                // Changing a column here also needs the matching entry in validateMigration, or
                // the check after the next migration throws.
                database.execSQL("CREATE TABLE IF NOT EXISTS `StockTakingRecords` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `barcode` TEXT, `vendorName` TEXT, `productName` TEXT, `category` TEXT, `Date` INTEGER NOT NULL, `creditOrPaid` INTEGER NOT NULL, `quantity` REAL NOT NULL, `discount` REAL NOT NULL, `Charges` REAL NOT NULL, `buyPrice` REAL NOT NULL)");
                // Column names are stored exactly as written here, including `Date`, `Charges` and
                // `SellPrice` with capitals. validateMigration expects these spellings.
                database.execSQL("CREATE TABLE IF NOT EXISTS `DashboardTable` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `barcode` TEXT, `productName` TEXT, `Date` INTEGER NOT NULL, `discount` REAL NOT NULL, `Charges` REAL NOT NULL, `quantity` REAL NOT NULL, `buyPrice` REAL NOT NULL, `SellPrice` REAL NOT NULL)");
                database.execSQL("CREATE TABLE IF NOT EXISTS `InformationTable` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `shopName` TEXT, `category` TEXT, `address` TEXT, `phoneNumber` INTEGER NOT NULL)");
                // RoomOpenHelper reads the stored identity when the file opens and refuses to open
                // it if that value differs from the one it expects.
                database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 holds the identity string passed to RoomOpenHelper below. INSERT OR
                // REPLACE overwrites that row on a rerun instead of failing on the duplicate id.
                database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"701193103b19eb53c41edc702b8efea7\")");
            }

            // Used in a destructive upgrade before createAllTables runs again; room_master_table
            // is kept, and its row 42 is then overwritten by INSERT OR REPLACE.
            @Override // RoomOpenHelper.Delegate
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `InventoryTable`");
                SupportSQLiteDatabase database = db;
                database.execSQL("DROP TABLE IF EXISTS `CustomerBillingTable`");
                database.execSQL("DROP TABLE IF EXISTS `StockTakingTable`");
                database.execSQL("DROP TABLE IF EXISTS `StockTakingRecords`");
                database.execSQL("DROP TABLE IF EXISTS `DashboardTable`");
                database.execSQL("DROP TABLE IF EXISTS `InformationTable`");
            }

            // Called after createAllTables on a new file; the loop reads each registered callback
            // and throws NullPointerException on a null entry.
            @Override // RoomOpenHelper.Delegate
            public void onCreate(SupportSQLiteDatabase db) {
                List<RoomDatabase.Callback> list = DatabaseClass_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(DatabaseClass_Impl.this.mCallbacks.get(i));
                    }
                }
            }

            // Storing the handle and starting invalidation tracking here, before any DAO query
            // runs, is what lets observers of the six tables hear of later writes; the callback
            // loop is the same as in onCreate.
            @Override // RoomOpenHelper.Delegate
            public void onOpen(SupportSQLiteDatabase db) {
                DatabaseClass_Impl.this.mDatabase = db;
                DatabaseClass_Impl.this.internalInitInvalidationTracker(db);
                List<RoomDatabase.Callback> list = DatabaseClass_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(DatabaseClass_Impl.this.mCallbacks.get(i));
                    }
                }
            }

            // RoomOpenHelper calls this after migrations run. For each table it builds the
            // expected TableInfo from each column's name, type, NOT NULL flag and primary-key
            // position, with 1 for id and 0 for the rest. It then reads the live table with
            // TableInfo.read and throws at the first mismatch, checking tables in the order
            // createAllTables made them.
            @Override // RoomOpenHelper.Delegate
            public void validateMigration(SupportSQLiteDatabase db) {
                // Each HashMap is sized to its table's column count, ten here; the size affects
                // only capacity, not the comparison.
                HashMap<String, TableInfo.Column> inventoryColumns = new HashMap<>(10);
                inventoryColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                inventoryColumns.put("barcode", new TableInfo.Column("barcode", "TEXT", false, 0));
                inventoryColumns.put("orderId", new TableInfo.Column("orderId", "INTEGER", true, 0));
                inventoryColumns.put("buyPrice", new TableInfo.Column("buyPrice", "REAL", true, 0));
                inventoryColumns.put("sellPrice", new TableInfo.Column("sellPrice", "REAL", true, 0));
                inventoryColumns.put("quantity", new TableInfo.Column("quantity", "REAL", true, 0));
                inventoryColumns.put("lastBoughtQuantity", new TableInfo.Column("lastBoughtQuantity", "REAL", true, 0));
                inventoryColumns.put("productName", new TableInfo.Column("productName", "TEXT", false, 0));
                inventoryColumns.put("category", new TableInfo.Column("category", "TEXT", false, 0));
                inventoryColumns.put("date", new TableInfo.Column("date", "INTEGER", true, 0));
                // The empty foreign-key and index sets mean a live table carrying an index or
                // foreign key would not match.
                TableInfo inventoryInfo = new TableInfo("InventoryTable", inventoryColumns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                TableInfo inventoryFound = TableInfo.read(db, "InventoryTable");
                // Example: if a migration left quantity as INTEGER rather than REAL, the column
                // types differ, equals returns false, and the message prints both the expected and
                // the found schema.
                if (!inventoryInfo.equals(inventoryFound)) {
                    throw new IllegalStateException("Migration didn't properly handle InventoryTable(com.draretec.pridatec.Database.InventoryTable).\n Expected:\n" + inventoryInfo + "\n Found:\n" + inventoryFound);
                }
                HashMap<String, TableInfo.Column> billingColumns = new HashMap<>(10);
                billingColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                billingColumns.put("barcode", new TableInfo.Column("barcode", "TEXT", false, 0));
                billingColumns.put("productName", new TableInfo.Column("productName", "TEXT", false, 0));
                billingColumns.put("category", new TableInfo.Column("category", "TEXT", false, 0));
                // `Date` is capitalized in this table but lower-case `date` in InventoryTable and
                // StockTakingTable; each map must spell the key as its own table does.
                billingColumns.put("Date", new TableInfo.Column("Date", "INTEGER", true, 0));
                billingColumns.put("quantity", new TableInfo.Column("quantity", "REAL", true, 0));
                billingColumns.put("sellPrice", new TableInfo.Column("sellPrice", "REAL", true, 0));
                billingColumns.put("buyPrice", new TableInfo.Column("buyPrice", "REAL", true, 0));
                billingColumns.put("discount", new TableInfo.Column("discount", "REAL", true, 0));
                billingColumns.put("Charges", new TableInfo.Column("Charges", "REAL", true, 0));
                TableInfo billingInfo = new TableInfo("CustomerBillingTable", billingColumns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                // TableInfo.read builds the found side from the live table's columns, foreign keys
                // and indices as SQLite reports them.
                TableInfo billingFound = TableInfo.read(db, "CustomerBillingTable");
                if (!billingInfo.equals(billingFound)) {
                    throw new IllegalStateException("Migration didn't properly handle CustomerBillingTable(com.draretec.pridatec.Database.CustomerBillingTable).\n Expected:\n" + billingInfo + "\n Found:\n" + billingFound);
                }
                HashMap<String, TableInfo.Column> stockTakingColumns = new HashMap<>(12);
                stockTakingColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                stockTakingColumns.put("barcode", new TableInfo.Column("barcode", "TEXT", false, 0));
                stockTakingColumns.put("productName", new TableInfo.Column("productName", "TEXT", false, 0));
                stockTakingColumns.put("date", new TableInfo.Column("date", "INTEGER", true, 0));
                stockTakingColumns.put("category", new TableInfo.Column("category", "TEXT", false, 0));
                stockTakingColumns.put("vendorName", new TableInfo.Column("vendorName", "TEXT", false, 0));
                stockTakingColumns.put("paid", new TableInfo.Column("paid", "INTEGER", true, 0));
                stockTakingColumns.put("quantity", new TableInfo.Column("quantity", "REAL", true, 0));
                stockTakingColumns.put("buyPrice", new TableInfo.Column("buyPrice", "REAL", true, 0));
                stockTakingColumns.put("sellPrice", new TableInfo.Column("sellPrice", "REAL", true, 0));
                stockTakingColumns.put("discount", new TableInfo.Column("discount", "REAL", true, 0));
                stockTakingColumns.put("Charges", new TableInfo.Column("Charges", "REAL", true, 0));
                TableInfo stockTakingInfo = new TableInfo("StockTakingTable", stockTakingColumns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                TableInfo stockTakingFound = TableInfo.read(db, "StockTakingTable");
                if (!stockTakingInfo.equals(stockTakingFound)) {
                    throw new IllegalStateException("Migration didn't properly handle StockTakingTable(com.draretec.pridatec.Database.StockTakingTable).\n Expected:\n" + stockTakingInfo + "\n Found:\n" + stockTakingFound);
                }
                // StockTakingRecords has no sellPrice column, so its map holds eleven entries
                // against StockTakingTable's twelve.
                HashMap<String, TableInfo.Column> recordsColumns = new HashMap<>(11);
                recordsColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                recordsColumns.put("barcode", new TableInfo.Column("barcode", "TEXT", false, 0));
                recordsColumns.put("vendorName", new TableInfo.Column("vendorName", "TEXT", false, 0));
                recordsColumns.put("productName", new TableInfo.Column("productName", "TEXT", false, 0));
                recordsColumns.put("category", new TableInfo.Column("category", "TEXT", false, 0));
                recordsColumns.put("Date", new TableInfo.Column("Date", "INTEGER", true, 0));
                recordsColumns.put("creditOrPaid", new TableInfo.Column("creditOrPaid", "INTEGER", true, 0));
                recordsColumns.put("quantity", new TableInfo.Column("quantity", "REAL", true, 0));
                recordsColumns.put("discount", new TableInfo.Column("discount", "REAL", true, 0));
                recordsColumns.put("Charges", new TableInfo.Column("Charges", "REAL", true, 0));
                recordsColumns.put("buyPrice", new TableInfo.Column("buyPrice", "REAL", true, 0));
                TableInfo recordsInfo = new TableInfo("StockTakingRecords", recordsColumns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                TableInfo recordsFound = TableInfo.read(db, "StockTakingRecords");
                if (!recordsInfo.equals(recordsFound)) {
                    throw new IllegalStateException("Migration didn't properly handle StockTakingRecords(com.draretec.pridatec.Database.StockTakingRecords).\n Expected:\n" + recordsInfo + "\n Found:\n" + recordsFound);
                }
                HashMap<String, TableInfo.Column> dashboardColumns = new HashMap<>(9);
                dashboardColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                dashboardColumns.put("barcode", new TableInfo.Column("barcode", "TEXT", false, 0));
                dashboardColumns.put("productName", new TableInfo.Column("productName", "TEXT", false, 0));
                dashboardColumns.put("Date", new TableInfo.Column("Date", "INTEGER", true, 0));
                dashboardColumns.put("discount", new TableInfo.Column("discount", "REAL", true, 0));
                dashboardColumns.put("Charges", new TableInfo.Column("Charges", "REAL", true, 0));
                dashboardColumns.put("quantity", new TableInfo.Column("quantity", "REAL", true, 0));
                dashboardColumns.put("buyPrice", new TableInfo.Column("buyPrice", "REAL", true, 0));
                // `SellPrice` with a capital S appears only in DashboardTable; the other tables
                // that store a sell price spell it `sellPrice`.
                dashboardColumns.put("SellPrice", new TableInfo.Column("SellPrice", "REAL", true, 0));
                TableInfo dashboardInfo = new TableInfo("DashboardTable", dashboardColumns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                TableInfo dashboardFound = TableInfo.read(db, "DashboardTable");
                if (!dashboardInfo.equals(dashboardFound)) {
                    throw new IllegalStateException("Migration didn't properly handle DashboardTable(com.draretec.pridatec.Database.DashboardTable).\n Expected:\n" + dashboardInfo + "\n Found:\n" + dashboardFound);
                }
                // InformationTable is checked last, so a mismatch in any earlier table throws
                // before this one is read.
                HashMap<String, TableInfo.Column> informationColumns = new HashMap<>(5);
                informationColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                informationColumns.put("shopName", new TableInfo.Column("shopName", "TEXT", false, 0));
                informationColumns.put("category", new TableInfo.Column("category", "TEXT", false, 0));
                informationColumns.put("address", new TableInfo.Column("address", "TEXT", false, 0));
                informationColumns.put("phoneNumber", new TableInfo.Column("phoneNumber", "INTEGER", true, 0));
                TableInfo informationInfo = new TableInfo("InformationTable", informationColumns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                TableInfo informationFound = TableInfo.read(db, "InformationTable");
                if (!informationInfo.equals(informationFound)) {
                    throw new IllegalStateException("Migration didn't properly handle InformationTable(com.draretec.pridatec.Database.InformationTable).\n Expected:\n" + informationInfo + "\n Found:\n" + informationFound);
                }
            }
        }, "701193103b19eb53c41edc702b8efea7", "b48e449aa7f3613f257452f2009682d2");
        // openHelper becomes the callback of the helper built below, so that helper reports
        // create, upgrade and open events to it and, through it, to the delegate above.
        Context context = configuration.context;
        String name = configuration.name;
        // The context check runs after openHelper is built but before the factory is asked for
        // anything.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // configuration.sqliteOpenHelperFactory must be set: null throws NullPointerException.
        Objects.requireNonNull(configuration.sqliteOpenHelperFactory);
        // The name comes from the builder, PridaTecData via DatabaseClass.getInstance;
        // SupportSQLiteOpenHelper treats a null name as an in-memory database.
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(openHelper).build());
    }

    /**
     * Double-checked lazy creation: the unlocked read returns an existing DAO without taking the
     * lock, and the second check under the lock stops two threads from each building one. The
     * other DAO getters use the same pattern, all locking on this database object.
     */
    @Override // com.draretec.pridatec.Database.DatabaseClass
    public CustomerBillingDaoContract getCustomerBillingDao() {
        CustomerBillingDaoContract customerBillingDaoContract;
        if (this.customerBillingDao != null) {
            return this.customerBillingDao;
        }
        synchronized (this) {
            if (this.customerBillingDao == null) {
                // CustomerBillingDao is the implementation stored behind the
                // CustomerBillingDaoContract type, built with this database.
                this.customerBillingDao = new CustomerBillingDao(this);
            }
            customerBillingDaoContract = this.customerBillingDao;
        }
        return customerBillingDaoContract;
    }

    /**
     * Same pattern as getCustomerBillingDao, caching an InformationDaoImpl in informationDao.
     */
    @Override // com.draretec.pridatec.Database.DatabaseClass
    public InformationDao getInformationDao() {
        InformationDao informationDaoImpl;
        if (this.informationDao != null) {
            return this.informationDao;
        }
        synchronized (this) {
            if (this.informationDao == null) {
                this.informationDao = new InformationDaoImpl(this);
            }
            informationDaoImpl = this.informationDao;
        }
        return informationDaoImpl;
    }

    /**
     * Same pattern, caching an InventoryDaoImpl in inventoryDao.
     */
    @Override // com.draretec.pridatec.Database.DatabaseClass
    public InventoryDao getInventoryDao() {
        InventoryDao inventoryDaoImpl;
        if (this.inventoryDao != null) {
            return this.inventoryDao;
        }
        synchronized (this) {
            if (this.inventoryDao == null) {
                this.inventoryDao = new InventoryDaoImpl(this);
            }
            inventoryDaoImpl = this.inventoryDao;
        }
        return inventoryDaoImpl;
    }

    /**
     * Returns the StockTakingDao, built once as StockTakingDaoImpl and cached in stockTakingDao.
     */
    @Override // com.draretec.pridatec.Database.DatabaseClass
    public StockTakingDao getDashboardDao() {
        StockTakingDao stockTakingDaoImpl;
        if (this.stockTakingDao != null) {
            return this.stockTakingDao;
        }
        synchronized (this) {
            if (this.stockTakingDao == null) {
                this.stockTakingDao = new StockTakingDaoImpl(this);
            }
            stockTakingDaoImpl = this.stockTakingDao;
        }
        return stockTakingDaoImpl;
    }

    /**
     * Returns the StockTakingTableDao, built as StockTakingTableDaoImpl and cached in
     * stockTakingTableDao.
     */
    @Override // com.draretec.pridatec.Database.DatabaseClass
    public StockTakingTableDao getStockTakingTableDao() {
        StockTakingTableDao stockTakingTableDaoImpl;
        if (this.stockTakingTableDao != null) {
            return this.stockTakingTableDao;
        }
        synchronized (this) {
            if (this.stockTakingTableDao == null) {
                this.stockTakingTableDao = new StockTakingTableDaoImpl(this);
            }
            stockTakingTableDaoImpl = this.stockTakingTableDao;
        }
        return stockTakingTableDaoImpl;
    }

    /**
     * assertNotMainThread throws on the main thread unless the builder allowed main-thread
     * queries. All six DELETEs share one transaction, and endTransaction in finally rolls it back
     * when setTransactionSuccessful was not reached, so a failure leaves every table as it was.
     */
    @Override
    public void clearAllTables() {
        assertNotMainThread();
        // getWritableDatabase opens the file if it is not open yet, which can run table creation
        // or a migration first.
        SupportSQLiteDatabase database = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            // DELETE keeps the sqlite_sequence counters, so ids carry on from the old maximum: if
            // InventoryTable's last id was 40, the first row added after clearing gets 41.
            database.execSQL("DELETE FROM `InventoryTable`");
            database.execSQL("DELETE FROM `CustomerBillingTable`");
            database.execSQL("DELETE FROM `StockTakingTable`");
            database.execSQL("DELETE FROM `StockTakingRecords`");
            database.execSQL("DELETE FROM `DashboardTable`");
            database.execSQL("DELETE FROM `InformationTable`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }
}
