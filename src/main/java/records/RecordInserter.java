/*
 * Each constructor stores a row and its DAO, then starts a thread on itself. run casts both back
 * by kind and inserts the row.
 */
package records;

import app.stock.CustomerBillingDaoContract;
import app.stock.CustomerBillingRecord;
import app.stock.StockTakingTableDao;
import app.stock.StockTakingEntry;

/**
 * Puts a deleted row back, off the main thread. Kind 0 is a counted product, kind 1 a customer
 * bill's row.
 */
public class RecordInserter implements Runnable {
    public final int kind;
    public final Object record;
    public final Object dao;

    public RecordInserter(StockTakingEntry entry, StockTakingTableDao dao) {
        this.kind = 0;
        this.record = entry;
        this.dao = dao;
        // Started only after the fields are set, so run sees them.
        new Thread(this).start();
    }

    public RecordInserter(CustomerBillingRecord record, CustomerBillingDaoContract dao) {
        this.kind = 1;
        this.record = record;
        this.dao = dao;
        new Thread(this).start();
    }

    @Override
    public void run() {
        // kind was set by the constructor that stored record and dao, so these casts always match
        // their types.
        if (kind == 0) {
            ((StockTakingTableDao) dao).insert((StockTakingEntry) record);
        } else {
            ((CustomerBillingDaoContract) dao).insert((CustomerBillingRecord) record);
        }
    }
}
