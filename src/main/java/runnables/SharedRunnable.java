/*
 * Does database work for the scanner dialogs when run. The constructors only record kind, target
 * and value, so the caller picks the thread. Kind 0 reads the stored discount or charges and posts
 * them to the input. Kinds 1 and 2 turn a percent into an amount and hand it to ChargeUpdater,
 * which starts its own thread. Kind 3 opens a StockConfirmDialog for the entry.
 */
package runnables;

import android.database.Cursor;
import android.widget.TextView;

import androidx.room.RoomSQLiteQuery;

import com.draretec.pridatec.Database.DatabaseClass;

import app.scanner.ChargeApplier;
import app.scanner.DiscountDialog;
import app.scanner.RoundedTextSetter;
import app.scanner.StockTakingSaver;
import app.stock.CustomerBillingDao;
import app.stock.StockTakingEntry;
import app.stocktaking.StockConfirmDialog;
import data.CategoryRepository;
import data.StockTakingRepository;
import records.ChargeUpdater;

/**
 * One runnable whose constructor sets its kind: for a DiscountDialog it fills the input with the
 * amount stored now, rounded; for a ChargeApplier it turns a percent into an amount of the order's value
 * and stores it; for a StockTakingSaver it opens the confirm dialog for a new entry.
 */
public class SharedRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object value;

    public SharedRunnable(DiscountDialog dialog, TextView input) {
        this.kind = 0;
        this.target = dialog;
        this.value = input;
    }

    public SharedRunnable(ChargeApplier applier, CategoryRepository repository) {
        this.kind = 1;
        this.target = applier;
        this.value = repository;
    }

    public SharedRunnable(ChargeApplier applier, StockTakingRepository repository) {
        this.kind = 2;
        this.target = applier;
        this.value = repository;
    }

    public SharedRunnable(StockTakingSaver saver, StockTakingEntry entry) {
        this.kind = 3;
        this.target = saver;
        this.value = entry;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                DiscountDialog dialog = (DiscountDialog) target;
                TextView input = (TextView) value;
                // Target 1 is the customer bill, any other the stock-taking order; index 3 is the
                // discount and 4 the charges, both kept on the row with id 0.
                String table = dialog.target == 1 ? "CustomerBillingTable" : "StockTakingTable";
                double stored;
                // A raw query with no bound arguments, run straight on the Room database.
                RoomSQLiteQuery storedQuery = RoomSQLiteQuery.acquire("SELECT discount, Charges FROM " + table + " WHERE id = 0", 0);
                Cursor storedCursor = DatabaseClass.getInstance(dialog.context.getApplicationContext()).query(storedQuery);
                try {
                    // With no row of id 0 the stored value is 0. Index 3 reads the discount
                    // column; any other index reads Charges.
                    stored = storedCursor.moveToFirst() ? storedCursor.getDouble(dialog.index == 3 ? 0 : 1) : 0.0;
                } finally {
                    // Closing and releasing in finally returns the pooled query even if reading
                    // throws.
                    storedCursor.close();
                    storedQuery.release();
                }
                // A zero or negative amount leaves the input untouched. Posting runs the text
                // update through the input's own queue.
                if (stored > 0.0) {
                    input.post(new RoundedTextSetter(input, stored));
                }
                return;
            case 1:
                ChargeApplier billApplier = (ChargeApplier) target;
                // The repository's categoryDao is cast to CustomerBillingDao; its database field
                // runs the sum query.
                CustomerBillingDao billingDao = (CustomerBillingDao) ((CategoryRepository) value).categoryDao;
                double billValue;
                RoomSQLiteQuery billQuery = RoomSQLiteQuery.acquire("SELECT SUM(quantity * sellPrice) FROM CustomerBillingTable", 0);
                Cursor billCursor = billingDao.database.query(billQuery);
                try {
                    billValue = billCursor.moveToFirst() ? billCursor.getDouble(0) : 0.0;
                } finally {
                    billCursor.close();
                    billQuery.release();
                }
                // amount is a percent of the bill's value. For example, 10 on a bill worth 250
                // stores 10 * 250 / 100 = 25 as the discount or charges, by position.
                new ChargeUpdater(billApplier.amount * billValue / 100.0, billingDao, billApplier.position);
                return;
            case 2:
                ChargeApplier orderApplier = (ChargeApplier) target;
                StockTakingRepository repository = (StockTakingRepository) value;
                // The same percent arithmetic as kind 1, over the order total from the repository.
                // For example, 5 on an order worth 400 stores 20.
                new ChargeUpdater(orderApplier.amount * repository.getTotalStockValue() / 100.0, repository.dao, orderApplier.position);
                return;
            default:
                StockTakingSaver saver = (StockTakingSaver) target;
                new StockConfirmDialog(saver.context, (StockTakingEntry) value);
        }
    }
}
