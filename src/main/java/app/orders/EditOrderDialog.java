/*
 * Shows the order form prefilled from an existing order. The done button gets EditOrderListener
 * mode 0, which validates and saves the changes, and the cancel button gets mode 1, which only
 * closes the dialog. The form uses the same layout as new orders, and its distributor field holds
 * the order's barcode.
 */
package app.orders;

import android.app.Dialog;
import android.content.Context;
import android.widget.EditText;

import app.stock.ProductSummary;

import com.draretec.pridatec.R;

public class EditOrderDialog {
    public PurchaseOrderAdapter adapter;
    public Context context;
    public Dialog dialog;
    public ProductSummary order;
    public int position;

    public EditOrderDialog(Context context, ProductSummary order, int position, PurchaseOrderAdapter adapter) {
        this.context = context;
        this.order = order;
        this.position = position;
        this.adapter = adapter;
        this.dialog = new Dialog(this.context);
        this.dialog.setContentView(R.layout.purchase_order_add_dialog);
        EditText editText = this.dialog.findViewById(R.id.productName);
        EditText editText2 = this.dialog.findViewById(R.id.quantity);
        EditText editText3 = this.dialog.findViewById(R.id.distributor);
        editText.setText(this.order.productName);
        // The amount is a double, so a quantity of 3 is shown as "3.0".
        editText2.setText(String.valueOf(this.order.amount));
        editText3.setText(this.order.barcode);
        this.dialog.findViewById(R.id.done).setOnClickListener(new EditOrderListener(this, 0));
        this.dialog.findViewById(R.id.cancel).setOnClickListener(new EditOrderListener(this, 1));
        // Width is MATCH_PARENT (-1) and height is WRAP_CONTENT (-2).
        this.dialog.getWindow().setLayout(-1, -2);
        this.dialog.show();
    }
}
