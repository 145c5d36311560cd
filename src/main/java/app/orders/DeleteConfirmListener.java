/*
 * Handles both buttons of the delete dialog. Mode 0, set on the done button, removes every paid
 * order from the shared order list, deletes each one by id on its own background thread, shows the
 * empty-state layout when no orders remain, and closes the dialog. Any other mode only closes the
 * dialog.
 */
package app.orders;

import android.view.View;
import android.widget.RelativeLayout;

import app.stock.ProductSummary;

import com.draretec.pridatec.R;

import data.DeleteByIdRunnable;
import data.NotesRepository;

import java.util.ArrayList;

public final class DeleteConfirmListener implements View.OnClickListener {
    public final int mode;
    public final DeleteDialog deleteDialog;

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                DeleteDialog deleteDialog = this.deleteDialog;
                ArrayList<ProductSummary> orders2 = new ArrayList<>();
                NotesRepository repository = new NotesRepository(deleteDialog.context);
                // Paid orders are collected first and removed after the loop, so the list is not
                // changed while it is being indexed.
                for (int i = 0; i < PurchaseOrderFragment.orders.size(); i++) {
                    ProductSummary order = PurchaseOrderFragment.orders.get(i);
                    if (order.paid) {
                        orders2.add(order);
                        deleteDialog.adapter.notifyDataSetChanged();
                        new Thread(new DeleteByIdRunnable(repository, order.id)).start();
                    }
                }
                // removeAll drops the collected orders. With three orders of which two are paid,
                // one stays, so the empty-state layout below is hidden.
                PurchaseOrderFragment.orders.removeAll(orders2);
                ((RelativeLayout) deleteDialog.view.findViewById(R.id.noItemFoundLayout)).setVisibility(PurchaseOrderFragment.orders.size() == 0 ? View.VISIBLE : View.GONE);
                deleteDialog.dialog.dismiss();
                return;
            default:
                this.deleteDialog.dialog.dismiss();

        }
    }

    public DeleteConfirmListener(DeleteDialog deleteDialog, int mode) {
        this.mode = mode;
        this.deleteDialog = deleteDialog;
    }

}
