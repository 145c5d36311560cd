/*
 * Handles the new-order dialog's buttons, and mode 1 only closes the dialog. Mode 0 builds an
 * unpaid order, stamped with the current time, from the three fields. Valid input is saved by
 * ActionRunnable with action 0 on a background thread, inserted at the top of the shared order
 * list and shown at once. Otherwise a toast asks for valid input and the dialog stays open.
 */
package app.orders;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.stock.ProductSummary;

import com.draretec.pridatec.R;

import data.ActionRunnable;
import data.NotesRepository;

public final  class SaveOrderListener implements View.OnClickListener {
    public final int mode;
    public final PurchaseOrderDialog purchaseDialog;

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                EditText editText = this.purchaseDialog.dialog.findViewById(R.id.productName);
                EditText editText2 = this.purchaseDialog.dialog.findViewById(R.id.quantity);
                EditText editText3 = this.purchaseDialog.dialog.findViewById(R.id.distributor);
                ProductSummary order = new ProductSummary();
                order.date = System.currentTimeMillis();
                order.paid = false;
                // Any empty field rejects the whole input.
                boolean complete = false;
                // A failed check leaves the block before complete is set. A quantity of "4"
                // becomes 4.0, while "four" throws, logs its stack trace and rejects the input.
                fields:
                {
                    try {
                        if (editText.getText().toString().equals("")) {
                            break fields;
                        }
                        order.productName = editText.getText().toString();
                    } catch (Exception ignored) {
                    }

                    try {
                        if (editText2.getText().toString().equals("")) {
                            break fields;
                        }
                        order.amount = Double.parseDouble(editText2.getText().toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                        break fields;
                    }

                    try {
                        if (editText3.getText().toString().equals("")) {
                            break fields;
                        }
                        order.barcode = editText3.getText().toString();
                    } catch (Exception ignored) {
                    }
                    complete = true;
                }
                if (!complete) {
                    order = null;
                }

                if (order != null) {
                    // A repository is created for each save and handed to the runnable.
                    NotesRepository repository = new NotesRepository(this.purchaseDialog.context);
                    new Thread(new ActionRunnable(repository, order, 0)).start();
                    // The list is updated right away, without waiting for the background save, so
                    // the new row appears immediately.
                    PurchaseOrderFragment.orders.add(0, order);
                    this.purchaseDialog.adapter.notifyDataSetChanged();
                    this.purchaseDialog.dialog.dismiss();
                } else {
                    Toast.makeText(this.purchaseDialog.context, "Enter valid input", Toast.LENGTH_SHORT).show();
                }

                return;
            default:
                this.purchaseDialog.dialog.dismiss();
        }

    }

    public SaveOrderListener(PurchaseOrderDialog purchaseOrderDialog, int mode) {
        this.mode = mode;
        this.purchaseDialog = purchaseOrderDialog;
    }
}
