/*
 * Implements NotesDatabaseClass for Room around a single table, PurchaseOrderTable.
 * createOpenHelper plugs a delegate that creates, drops and validates that table into the SQLite
 * helper from the configuration, and onOpen starts the invalidation tracking that
 * createInvalidationTracker sets up. getPurchaseOrderDao builds its DAO once, and clearAllTables
 * deletes every order inside a transaction.
 */
package com.draretec.pridatec.Database;

import android.content.Context;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

import app.stock.PurchaseOrderDao;
import app.stock.PurchaseOrderDaoImpl;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.room.DatabaseConfiguration;


public final class NotesDatabaseClass_Impl extends NotesDatabaseClass {
    /**
     * Starts null and is filled once by getPurchaseOrderDao; volatile lets the unlocked read see
     * the finished DAO.
     */
    public volatile PurchaseOrderDao purchaseOrderDao;

    /**
     * Must name PurchaseOrderTable as created below, or writes to it would not notify observers.
     */
    @Override // RoomDatabase
    public InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, "PurchaseOrderTable");
    }

    @Override // RoomDatabase
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {

            // Runs on a new file and after dropAllTables in a destructive upgrade; IF NOT EXISTS
            // lets it run where the table already exists.
            @Override // RoomOpenHelper.Delegate
            public void createAllTables(SupportSQLiteDatabase db) {
                // AUTOINCREMENT keeps the highest id in sqlite_sequence, so the ids of deleted
                // orders are never handed out again.
                db.execSQL("CREATE TABLE IF NOT EXISTS `PurchaseOrderTable` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `vendorName` TEXT, `productName` TEXT, `Date` INTEGER NOT NULL, `isChecked` INTEGER NOT NULL, `quantity` REAL NOT NULL)");
                SupportSQLiteDatabase database = db;
                database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 holds the identity string passed to RoomOpenHelper below, and the two
                // must stay identical. INSERT OR REPLACE lets a rerun overwrite the row.
                database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"e2b173ee7ee444d65596a08d452f634b\")");
            }

            // Leaves room_master_table in place; createAllTables overwrites its row after the
            // drop.
            @Override // RoomOpenHelper.Delegate
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `PurchaseOrderTable`");
            }

            // Called after createAllTables on a new file; reads each registered callback, throwing
            // NullPointerException on a null entry.
            @Override // RoomOpenHelper.Delegate
            public void onCreate(SupportSQLiteDatabase db) {
                List<RoomDatabase.Callback> list = NotesDatabaseClass_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(NotesDatabaseClass_Impl.this.mCallbacks.get(i));
                    }
                }
            }

            // Stores the open handle and starts invalidation tracking before any query runs.
            @Override // RoomOpenHelper.Delegate
            public void onOpen(SupportSQLiteDatabase db) {
                NotesDatabaseClass_Impl.this.mDatabase = db;
                NotesDatabaseClass_Impl.this.internalInitInvalidationTracker(db);
                List<RoomDatabase.Callback> list = NotesDatabaseClass_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(NotesDatabaseClass_Impl.this.mCallbacks.get(i));
                    }
                }
            }

            // Builds the expected shape of PurchaseOrderTable, with id at primary-key position 1
            // and every column except the two TEXT ones NOT NULL. It reads the live table and
            // throws IllegalStateException with both schemas if they differ; for example, a
            // migration that left isChecked nullable fails the comparison.
            @Override // RoomOpenHelper.Delegate
            public void validateMigration(SupportSQLiteDatabase db) {
                HashMap<String, TableInfo.Column> purchaseOrderColumns = new HashMap<>(6);
                purchaseOrderColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                purchaseOrderColumns.put("vendorName", new TableInfo.Column("vendorName", "TEXT", false, 0));
                purchaseOrderColumns.put("productName", new TableInfo.Column("productName", "TEXT", false, 0));
                // `Date` keeps its capital, as in createAllTables; a map key of `date` would not
                // match.
                purchaseOrderColumns.put("Date", new TableInfo.Column("Date", "INTEGER", true, 0));
                purchaseOrderColumns.put("isChecked", new TableInfo.Column("isChecked", "INTEGER", true, 0));
                purchaseOrderColumns.put("quantity", new TableInfo.Column("quantity", "REAL", true, 0));
                TableInfo purchaseOrderInfo = new TableInfo("PurchaseOrderTable", purchaseOrderColumns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                TableInfo purchaseOrderFound = TableInfo.read(db, "PurchaseOrderTable");
                if (!purchaseOrderInfo.equals(purchaseOrderFound)) {
                    throw new IllegalStateException("Migration didn't properly handle PurchaseOrderTable(com.draretec.pridatec.Database.PurchaseOrderTable).\n Expected:\n" + purchaseOrderInfo + "\n Found:\n" + purchaseOrderFound);
                }
            }
        }, "e2b173ee7ee444d65596a08d452f634b", "f2a0289dc25060bb9acf551f2df66889");
        // A null context throws IllegalArgumentException, and a null
        // configuration.sqliteOpenHelperFactory throws NullPointerException.
        Context context = configuration.context;
        String name = configuration.name;
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        Objects.requireNonNull(configuration.sqliteOpenHelperFactory);
        // The name comes from the builder, PridaTecNotes via getInstance, and the helper reports
        // create, upgrade and open events to openHelper.
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(openHelper).build());
    }

    /**
     * Double-checked lazy creation locking on this database: the unlocked read returns a built
     * DAO, and the check under the lock keeps two threads from each building one.
     */
    @Override // com.draretec.pridatec.Database.NotesDatabaseClass
    public PurchaseOrderDao getPurchaseOrderDao() {
        PurchaseOrderDao purchaseOrderDaoImpl;
        if (this.purchaseOrderDao != null) {
            return this.purchaseOrderDao;
        }
        synchronized (this) {
            if (this.purchaseOrderDao == null) {
                this.purchaseOrderDao = new PurchaseOrderDaoImpl(this);
            }
            purchaseOrderDaoImpl = this.purchaseOrderDao;
        }
        return purchaseOrderDaoImpl;
    }

    /**
     * Throws on the main thread unless main-thread queries were allowed; endTransaction in finally
     * rolls back when setTransactionSuccessful was not reached, leaving the table untouched.
     */
    @Override
    public void clearAllTables() {
        assertNotMainThread();
        SupportSQLiteDatabase database = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            // DELETE leaves the sqlite_sequence counter in place, so if the last id was 12, the
            // next order after clearing gets 13.
            database.execSQL("DELETE FROM `PurchaseOrderTable`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }
}
