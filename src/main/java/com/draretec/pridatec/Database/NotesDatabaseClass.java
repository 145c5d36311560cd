package com.draretec.pridatec.Database;

import app.stock.PurchaseOrderDao;

import x0.e_2;

/**
 * A separate database whose only DAO is PurchaseOrderDao.
 */
public abstract class NotesDatabaseClass extends e_2 {

    public static NotesDatabaseClass instance;

    public abstract PurchaseOrderDao getPurchaseOrderDao();
}
