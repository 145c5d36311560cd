/*
 * Handles the vendor name dialog's buttons. Action 0 reads the typed name, starts a
 * RepositoryRunnable with that name and a new repository on its own thread, and closes the dialog.
 * Any other action only closes the dialog.
 */
package app.stocktaking;

import android.app.Application;
import android.view.View;

import components.RepositoryRunnable;
import data.StockTakingRepository;

public final class VendorDialogClickListener implements View.OnClickListener {
    public final int action;
    public final VendorNameDialog vendorDialog;

    public VendorDialogClickListener(VendorNameDialog dialog ,int i) {
        this.action = i;
        this.vendorDialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                VendorNameDialog vendorNameDialog = this.vendorDialog;
                StockTakingRepository stockTakingRepository = new StockTakingRepository((Application) vendorNameDialog.context.getApplicationContext());
                // The text is read before the thread starts, so the runnable holds a fixed string
                // that does not depend on the dialog after it closes.
                Thread thread = new Thread(new RepositoryRunnable(stockTakingRepository ,vendorNameDialog.vendorNameInput.getText().toString()));
                thread.start();
                vendorNameDialog.dialog.dismiss();
                return;
            default:
                this.vendorDialog.dialog.dismiss();
                return;
        }
    }
}
