package records;

import app.stock.CustomerBillingDaoContract;
import app.stock.StockTakingDao2;

/**
 * Stores an order's discount (position 3) or charges (position 4), off the main thread.
 */
public class ChargeUpdater {
    public ChargeUpdater(double amount, StockTakingDao2 dao, int position) {
        new Thread(() -> {
            if (position == 3) {
                dao.updateDiscount(amount);
            } else if (position == 4) {
                dao.updateCharges(amount);
            }
        }).start();
    }

    public ChargeUpdater(double amount, CustomerBillingDaoContract dao, int position) {
        new Thread(() -> {
            if (position == 3) {
                dao.updateDiscount(amount);
            } else if (position == 4) {
                dao.updateCharges(amount);
            }
        }).start();
    }
}
