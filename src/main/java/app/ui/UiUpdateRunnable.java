package app.ui;

import app.scanner.AddProductDialog;
import app.stocktaking.StockTakingFragment;

/**
 * Opens the add-product dialog for a barcode, on the main thread.
 */
public class UiUpdateRunnable implements Runnable {
    public final StockTakingFragment fragment;
    public final String barcode;

    public UiUpdateRunnable(StockTakingFragment fragment, String barcode) {
        this.fragment = fragment;
        this.barcode = barcode;
    }

    @Override
    public void run() {
        new AddProductDialog(fragment.requireContext(), barcode);
    }
}
