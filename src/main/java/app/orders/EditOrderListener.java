/*
 * Handles the edit dialog's buttons, and mode 1 only closes the dialog. Mode 0 reads the three
 * fields into a new order that keeps the original id and paid flag but takes the current time. If
 * any field is empty or the quantity is not a number, a toast rejects the input. Otherwise the
 * order is saved only when something changed: ActionRunnable writes it with action 2 on a
 * background thread, and the order moves to the top of the shared list.
 */
package app.orders;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.stock.ProductSummary;

import com.draretec.pridatec.R;

import data.ActionRunnable;
import data.NotesRepository;

public final class EditOrderListener implements View.OnClickListener {
    public final int mode;
    public final EditOrderDialog editDialog;

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                EditText editText = this.editDialog.dialog.findViewById(R.id.productName);
                EditText editText2 = this.editDialog.dialog.findViewById(R.id.quantity);
                EditText editText3 = this.editDialog.dialog.findViewById(R.id.distributor);
                ProductSummary order = new ProductSummary();
                order.id = this.editDialog.order.id;
                order.date = System.currentTimeMillis();
                order.paid = this.editDialog.order.paid;
                // Any empty field rejects the whole input.
                boolean complete = false;
                // Each failed check leaves the labeled block early, so complete stays false. A
                // quantity of "12.5" parses to 12.5, while "abc" throws and is rejected.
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
                    } catch (Exception ignored) {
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
                    // An unchanged edit is not written, but the dialog still closes.
                    if (!(this.editDialog.order.productName.equals(order.productName) && this.editDialog.order.amount == order.amount && this.editDialog.order.barcode.equals(order.barcode))) {
                        NotesRepository repository = new NotesRepository(this.editDialog.context);
                        new Thread(new ActionRunnable(repository, order, 2)).start();
                        // The old entry is removed at the position captured at bind time and the
                        // new one is inserted at index 0, so an edited order moves to the top of
                        // the list.
                        PurchaseOrderFragment.orders.remove(this.editDialog.position);
                        PurchaseOrderFragment.orders.add(0, order);
                        this.editDialog.adapter.notifyDataSetChanged();
                    }
                    this.editDialog.dialog.dismiss();
                } else {
                    Toast.makeText(this.editDialog.context, "Enter valid input", Toast.LENGTH_SHORT).show();
                }
                return;
            default:
                this.editDialog.dialog.dismiss();

        }
    }

    public EditOrderListener(EditOrderDialog editOrderDialog, int mode) {
        this.mode = mode;
        this.editDialog = editOrderDialog;
    }

}
