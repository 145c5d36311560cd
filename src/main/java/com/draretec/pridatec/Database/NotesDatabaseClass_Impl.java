package com.draretec.pridatec.Database;

import android.content.Context;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

import app.stock.PurchaseOrderDao;
import app.stock.PurchaseOrderDaoImpl;

import x0.e_2;
import x0.f_2;

/**
 * Schema for NotesDatabaseClass with one table. The name in c(), the CREATE in a(), the DROP in
 * b() and the check in e() must change together.
 */
public final class NotesDatabaseClass_Impl extends NotesDatabaseClass {
    public volatile PurchaseOrderDao purchaseOrderDao;

    @Override // x0.e_2
    public x0.c_2 c() {
        return new x0.c_2(this, "PurchaseOrderTable");
    }

    @Override // x0.e_2
    public a1.b_2 d(x0.a_2 configuration) {
        f_2 openHelper = new f_2(configuration, new f_2.a_2(1) {

            @Override // x0.f_2.a_2
            public void a(a1.a_2 db) {
                ((b1.a_2) db).j.execSQL("CREATE TABLE IF NOT EXISTS `PurchaseOrderTable` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `vendorName` TEXT, `productName` TEXT, `Date` INTEGER NOT NULL, `isChecked` INTEGER NOT NULL, `quantity` REAL NOT NULL)");
                b1.a_2 database = (b1.a_2) db;
                database.j.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 holds the same identity string that is passed to f_2 below, and the two
                // must stay identical. INSERT OR REPLACE lets a rerun overwrite the row.
                database.j.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"e2b173ee7ee444d65596a08d452f634b\")");
            }

            @Override // x0.f_2.a_2
            public void b(a1.a_2 db) {
                ((b1.a_2) db).j.execSQL("DROP TABLE IF EXISTS `PurchaseOrderTable`");
            }

            // Only checks that each entry of g is non-null; a null list is skipped.
            @Override // x0.f_2.a_2
            public void c(a1.a_2 db) {
                List<e_2.b_2> list = NotesDatabaseClass_Impl.this.g;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(NotesDatabaseClass_Impl.this.g.get(i));
                    }
                }
            }

            // Field a is set to db before g(db) runs.
            @Override // x0.f_2.a_2
            public void d(a1.a_2 db) {
                NotesDatabaseClass_Impl.this.a = db;
                NotesDatabaseClass_Impl.this.g(db);
                List<e_2.b_2> list = NotesDatabaseClass_Impl.this.g;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(NotesDatabaseClass_Impl.this.g.get(i));
                    }
                }
            }

            @Override // x0.f_2.a_2
            public void e(a1.a_2 db) {
                // The capacity of 6 matches the six columns. The third argument is true exactly
                // for NOT NULL columns, and the fourth is 1 only for id. `Date` and isChecked must
                // keep the spelling used in a().
                HashMap<String, z0.a_2.a_3> purchaseOrderColumns = new HashMap<>(6);
                purchaseOrderColumns.put("id", new z0.a_2.a_3("id", "INTEGER", true, 1));
                purchaseOrderColumns.put("vendorName", new z0.a_2.a_3("vendorName", "TEXT", false, 0));
                purchaseOrderColumns.put("productName", new z0.a_2.a_3("productName", "TEXT", false, 0));
                purchaseOrderColumns.put("Date", new z0.a_2.a_3("Date", "INTEGER", true, 0));
                purchaseOrderColumns.put("isChecked", new z0.a_2.a_3("isChecked", "INTEGER", true, 0));
                purchaseOrderColumns.put("quantity", new z0.a_2.a_3("quantity", "REAL", true, 0));
                z0.a_2 purchaseOrderInfo = new z0.a_2("PurchaseOrderTable", purchaseOrderColumns, new HashSet<z0.a_2.b_2>(0), new HashSet<z0.a_2.d_2>(0));
                z0.a_2 purchaseOrderFound = z0.a_2.a(db, "PurchaseOrderTable");
                // Any mismatch throws IllegalStateException with the expected and found
                // descriptions.
                if (!purchaseOrderInfo.equals(purchaseOrderFound)) {
                    throw new IllegalStateException("Migration didn't properly handle PurchaseOrderTable(com.draretec.pridatec.Database.PurchaseOrderTable).\n Expected:\n" + purchaseOrderInfo + "\n Found:\n" + purchaseOrderFound);
                }
            }
        }, "e2b173ee7ee444d65596a08d452f634b", "f2a0289dc25060bb9acf551f2df66889");
        // A null context throws IllegalArgumentException. configuration.a must be a non-null
        // b1.c_2, or a ClassCastException or NullPointerException follows.
        Context context = configuration.b;
        String name = configuration.c;
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        Objects.requireNonNull((b1.c_2) configuration.a);
        return new b1.b_2(context, name, openHelper);
    }

    /**
     * Double-checked lazy creation on a volatile field, giving at most one PurchaseOrderDaoImpl
     * per database object.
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
}
