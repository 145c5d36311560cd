/*
 * Applies a discount or charge value to a record as soon as it is constructed. The type and target
 * pick the storage path: type 5 updates through ChargeUpdater with a DAO, and any other type
 * starts a background thread running SharedRunnable with a repository. Target 1 uses the customer
 * billing DAO or CategoryRepository, and target 2 uses the stock taking DAO or
 * StockTakingRepository. Any other target does nothing.
 */
package app.scanner;

import android.app.Application;
import android.content.Context;

import com.draretec.pridatec.Database.DatabaseClass;

import data.CategoryRepository;
import data.StockTakingRepository;
import records.ChargeUpdater;
import runnables.SharedRunnable;
import app.stock.CustomerBillingDaoContract;
import app.stock.StockTakingTableDao;

public class ChargeApplier {
    public int position;
    public Context context;
    public double amount;
    public int type;
    public int target;


    public ChargeApplier(Context context, int position, int type, double amount, int target) {
        // All fields are assigned before either branch runs, because SharedRunnable is handed this
        // object and may read them from its thread.
        this.context = context;
        this.position = position;
        this.type = type;
        this.amount = amount;
        this.target = target;


        // Type 5 is the value DiscountClickListener passes with an amount of 0.0 to remove a
        // value. Its update is started from the calling thread rather than from a new one.
        if (type == 5) {
            if (target == 1) {
                CustomerBillingDaoContract dao = DatabaseClass.getInstance(context.getApplicationContext()).getCustomerBillingDao();
                new ChargeUpdater(amount, dao, position);
            } else if (target == 2) {
                StockTakingTableDao dao = DatabaseClass.getInstance(context.getApplicationContext()).getStockTakingTableDao();
                new ChargeUpdater(amount, dao, position);
            }
        } else {
            if(target==1) {
                // The cast requires the context's application context to be an Application
                // instance.
                CategoryRepository dao = new CategoryRepository((Application) context.getApplicationContext());
                Thread thread = new Thread(new SharedRunnable(this, dao));
                thread.start();
            }
            else if(target==2) {
                StockTakingRepository dao = new StockTakingRepository((Application) context.getApplicationContext());
                Thread thread = new Thread(new SharedRunnable(this, dao));
                thread.start();
            }
        }
    }
}
