/*
 * Builds and shows the delete-confirmation dialog from its constructor. The done button gets
 * DeleteConfirmListener mode 0, which deletes paid orders, and the cancel button gets mode 1,
 * which only closes the dialog.
 */
package app.orders;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.draretec.pridatec.R;

public class DeleteDialog {
    public PurchaseOrderAdapter adapter;

    public Context context;

    public Dialog dialog;
    /**
     * Root view holding noItemFoundLayout, which the done handler shows or hides after deleting.
     */
    public View view;

    public DeleteDialog(PurchaseOrderAdapter adapter, Context context, View view) {
        this.adapter = adapter;
        this.context = context;
        this.view = view;
        this.dialog = new Dialog(this.context);
        this.dialog.setContentView(R.layout.delete_dialog);
        this.dialog.findViewById(R.id.done).setOnClickListener(new DeleteConfirmListener(this, 0));
        this.dialog.findViewById(R.id.cancel).setOnClickListener(new DeleteConfirmListener(this, 1));
        ((TextView) this.dialog.findViewById(R.id.heading)).setText(R.string.deleteRecords);
        this.dialog.show();
    }
}
