/*
 * Declares a second, separate Room database, stored in a file named PridaTecNotes, that holds
 * purchase orders behind one DAO. getInstance builds it once, and Room supplies
 * NotesDatabaseClass_Impl as its concrete class.
 */
package com.draretec.pridatec.Database;

import android.content.Context;

import androidx.room.Room;

import app.stock.PurchaseOrderDao;
import androidx.room.RoomDatabase;


public abstract class NotesDatabaseClass extends RoomDatabase {

    public static volatile NotesDatabaseClass instance;

    public abstract PurchaseOrderDao getPurchaseOrderDao();

    /**
     * Returns one shared instance, built on the first call under the class lock, like
     * DatabaseClass.getInstance.
     */
    public static NotesDatabaseClass getInstance(Context context) {
        if (instance == null) {
            synchronized (NotesDatabaseClass.class) {
                if (instance == null) {
                    RoomDatabase.Builder builder = Room.databaseBuilder(
                            context.getApplicationContext(),
                            NotesDatabaseClass.class,
                            "PridaTecNotes"
                    );
                    // Without a migration for a version change, Room drops and recreates
                    // PurchaseOrderTable, so stored orders are lost.
                    builder.fallbackToDestructiveMigration();
                    instance = (NotesDatabaseClass) builder
                            .build();
                }
            }
        }
        return instance;
    }
}
