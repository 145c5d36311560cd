package records;

import java.util.function.DoubleConsumer;

import app.stock.CustomerBillingDaoContract;
import app.stock.StockTakingDao2;

/**
 * Stores an order's discount (position 3) or charges (position 4), off the main thread.
 */
public class ChargeUpdater {
    public ChargeUpdater(double amount, StockTakingDao2 dao, int position) {
        store(position == 3 ? dao::updateDiscount : position == 4 ? dao::updateCharges : null, amount);
    }

    public ChargeUpdater(double amount, CustomerBillingDaoContract dao, int position) {
        store(position == 3 ? dao::updateDiscount : position == 4 ? dao::updateCharges : null, amount);
    }

    private static void store(DoubleConsumer update, double amount) {
        if (update != null) {
            new Thread(() -> update.accept(amount)).start();
        }
    }
}
