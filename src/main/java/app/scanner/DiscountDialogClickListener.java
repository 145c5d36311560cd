/*
 * Handles a dialog's confirm and dismiss buttons through a DialogHolder. Mode 0 starts stock
 * taking before closing, and any other mode only closes.
 */
package app.scanner;

import android.view.View;

import com.draretec.pridatec.Database.DatabaseClass;

import tasks.StartStockTakingTask;
import app.stock.StockTakingTableDao;

public final class DiscountDialogClickListener implements View.OnClickListener {

    public final DialogHolder holder;
    public final int mode;

    public DiscountDialogClickListener(DialogHolder holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                // The DAO comes from the application-wide database instance, and
                // StartStockTakingTask is started with it before the dialog is dismissed.
                StockTakingTableDao dao = DatabaseClass.getInstance(holder.context.getApplicationContext()).getStockTakingTableDao();
                new StartStockTakingTask(dao).execute();
                holder.dialog.dismiss();
                break;
            default:
                holder.dialog.dismiss();
        }
    }
}
