/*
 * Collects a new product's name, category, buy price and sell price for a scanned barcode in a
 * full-width dialog. The constructor builds and shows the dialog at once. It then wires Done and
 * Cancel to ProductDialogClickListener in modes 0 and 1, which read the inputs and the shared
 * validation flags through this object's public fields.
 */
package app.scanner;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.WindowManager;
import android.widget.EditText;

import com.draretec.pridatec.R;

import app.stock.InventoryItem;

public class AddProductDialog {

    public Dialog dialog;
    public Context context;
    /**
     * Both flags start true. The click listener clears them while validating, then sets them back
     * to true after a rejected attempt so that the next press starts fresh.
     */
    public boolean inputValid = true;
    public boolean nameFilled = true;

    public InventoryItem product;

    public EditText buyPriceInput;
    public EditText sellPriceInput;
    public EditText productNameInput;
    public EditText categoryInput;


    public AddProductDialog(Context context, String barcode) {

        this.context = context;
        // The product is created here with only its barcode set. The remaining fields are filled
        // from the inputs when Done is pressed.
        product = new InventoryItem();

        Log.i("barcode", barcode);
        product.barcode = barcode;

        dialog = new Dialog(this.context);
        dialog.setContentView(R.layout.add_new_product_dialog);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();

        // These lookups only find the views because setContentView has already inflated the layout
        // into the dialog.
        productNameInput = dialog.findViewById(R.id.productName);
        categoryInput = dialog.findViewById(R.id.category);
        sellPriceInput = dialog.findViewById(R.id.sellPrice);
        buyPriceInput = dialog.findViewById(R.id.buyPrice);

        dialog.findViewById(R.id.done).setOnClickListener(new ProductDialogClickListener(AddProductDialog.this,0));
        dialog.findViewById(R.id.cancel).setOnClickListener(new ProductDialogClickListener(AddProductDialog.this,1));
    }



}
