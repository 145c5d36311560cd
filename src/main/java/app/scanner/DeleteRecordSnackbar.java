/*
 * Deletes a stock taking entry as soon as it is constructed, then shows a long Snackbar offering
 * Undo. The Undo listener is an inner class, so it shares the outer entry, context and legacyTable
 * fields. With the stock taking path it reinserts the same entry object through RecordInserter.
 */
package app.scanner;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.draretec.pridatec.Database.DatabaseClass;
import com.draretec.pridatec.R;

import records.RecordDeleter;
import records.RecordInserter;
import app.stock.CustomerBillingDaoContract;
import app.stock.StockTakingTableDao;
import app.stock.StockTakingEntry;

public class DeleteRecordSnackbar {

    public Context context;
    public StockTakingEntry entry = null;
    public boolean legacyTable = true;

    public DeleteRecordSnackbar(StockTakingEntry entry, Context context) {
        this.entry = entry;
        this.context = context;

        // The constructor always clears this flag, so Undo from this constructor takes the stock
        // taking branch.
        legacyTable = false;
        StockTakingTableDao dao = DatabaseClass.getInstance(this.context.getApplicationContext()).getStockTakingTableDao();
        new RecordDeleter(this.entry.id, dao);
        // The context is cast to Activity to find the scanner fragment layout as the Snackbar's
        // anchor, so a non-Activity context fails here.
        Snackbar snackbar = Snackbar
                .make(((Activity)this.context).findViewById(R.id.ScannerFragmentLayout), this.context.getResources().getString(R.string.record_deleted), Snackbar.LENGTH_LONG);
        snackbar.setAction(this.context.getResources().getString(R.string.undo), new UndoClickListener());
        snackbar.show();
    }


    public class UndoClickListener implements View.OnClickListener {


        @Override
        public void onClick(View v) {
            // The table is chosen at click time from the outer flag rather than captured when the
            // listener was built.
            if (legacyTable) {
                CustomerBillingDaoContract dao = DatabaseClass.getInstance(context.getApplicationContext()).getCustomerBillingDao();
                new RecordInserter(null, dao);
            } else {
                StockTakingTableDao dao = DatabaseClass.getInstance(context.getApplicationContext()).getStockTakingTableDao();
                new RecordInserter(entry, dao);
            }
        }
    }
}
