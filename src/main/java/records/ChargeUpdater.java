/*
 * Each constructor starts a new thread on itself, so a caller only constructs it. run picks the
 * DAO's type by kind and the column by position.
 */
package records;

import app.stock.CustomerBillingDaoContract;
import app.stock.StockTakingTableDao;

/**
 * Stores an order's discount (position 3) or charges (position 4), off the main thread. Kind 0
 * writes through the stock-taking DAO, kind 1 through the customer billing DAO.
 */
public class ChargeUpdater implements Runnable {
    public final int kind;
    public final double amount;
    public final Object dao;
    public final int position;

    public ChargeUpdater(double amount, StockTakingTableDao dao, int position) {
        this.kind = 0;
        this.amount = amount;
        this.dao = dao;
        this.position = position;
        // start is the last step, after every field is set, so the new thread sees the finished
        // object.
        new Thread(this).start();
    }

    public ChargeUpdater(double amount, CustomerBillingDaoContract dao, int position) {
        this.kind = 1;
        this.amount = amount;
        this.dao = dao;
        this.position = position;
        new Thread(this).start();
    }

    @Override
    public void run() {
        if (kind == 0) {
            StockTakingTableDao orderDao = (StockTakingTableDao) dao;
            // Any position other than 3 or 4 writes nothing. SharedRunnable passes the position of
            // its ChargeApplier here.
            if (position == 3) {
                orderDao.updateDiscount(amount);
            } else if (position == 4) {
                orderDao.updateCharges(amount);
            }
        } else {
            CustomerBillingDaoContract billingDao = (CustomerBillingDaoContract) dao;
            if (position == 3) {
                billingDao.updateDiscount(amount);
            } else if (position == 4) {
                billingDao.updateCharges(amount);
            }
        }
    }
}
