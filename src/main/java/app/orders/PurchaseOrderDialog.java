/*
 * Shows an empty order form for a new order, with done wired to SaveOrderListener mode 0 and
 * cancel to mode 1. The window is set to full width (-1, MATCH_PARENT) and content height (-2,
 * WRAP_CONTENT).
 */
package app.orders;

import android.app.Dialog;
import android.content.Context;

import com.draretec.pridatec.R;

public class PurchaseOrderDialog {
    public PurchaseOrderAdapter adapter;
    public Context context;
    public Dialog dialog;

    public PurchaseOrderDialog(Context context, PurchaseOrderAdapter adapter) {
        this.context = context;
        this.adapter = adapter;
        this.dialog = new Dialog(this.context);
        this.dialog.setContentView(R.layout.purchase_order_add_dialog);
        this.dialog.findViewById(R.id.done).setOnClickListener(new SaveOrderListener(this, 0));
        this.dialog.findViewById(R.id.cancel).setOnClickListener(new SaveOrderListener(this, 1));
        this.dialog.getWindow().setLayout(-1, -2);
        this.dialog.show();
    }
}
