/*
 * Runs the follow-up work for the Add Product dialog. Mode 0 saves the product for stock taking,
 * mode 1 asks for a product name and any higher mode asks for valid input.
 */
package app.scanner;

import android.content.Context;
import android.widget.Toast;

import com.draretec.pridatec.R;

public final class ProductDialogTask implements Runnable {

    public final AddProductDialog dialog;
    public final int mode;

    public ProductDialogTask(AddProductDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    // Mode 0 stores the product for stock taking, modes 1 and above show an input hint.
    @Override
    public void run() {
        switch (mode) {
            case 0:
                // Mode 0 is started on a background thread, so the stock taking queries in
                // saveIfNew run there. The barcode and the product both come from the dialog's
                // product.
                new StockTakingSaver(dialog.context, dialog.product.barcode).saveIfNew(dialog.product);
                break;
            case 1:
                Toast.makeText(dialog.context, dialog.context.getResources().getString(R.string.enterProductName), Toast.LENGTH_SHORT).show();
                break;
            default:
                Toast.makeText(dialog.context, dialog.context.getResources().getString(R.string.enterValidInput), Toast.LENGTH_SHORT).show();

        }
    }
}
