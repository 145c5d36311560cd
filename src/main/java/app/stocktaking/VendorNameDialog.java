/*
 * Creates and shows a full-width dialog for entering a vendor name. It prefills the field when a
 * non-empty name is passed and wires done and cancel to VendorDialogClickListener with actions 0
 * and 1.
 */
package app.stocktaking;

import android.app.Dialog;
import android.content.Context;
import android.widget.EditText;

import com.draretec.pridatec.R;

public class VendorNameDialog {
    public Context context;
    public Dialog dialog;
    public EditText vendorNameInput;
    public String vendorName;

    public VendorNameDialog(Context context, String vendorName) {
        this.context = context;
        this.vendorName = vendorName;

        this.dialog = new Dialog(this.context);
        this.dialog.setContentView(R.layout.scanner_stock_taking_vendor);
        this.vendorNameInput = (EditText) this.dialog.findViewById(R.id.vendorName);
        this.dialog.getWindow().setLayout(-1, -2);
        this.dialog.show();

        // An empty name leaves the field as the layout defines it; a null name throws a
        // NullPointerException here.
        if (!this.vendorName.equals("")) {
            this.vendorNameInput.setText(this.vendorName);
        }

        this.dialog.findViewById(R.id.done).setOnClickListener(new VendorDialogClickListener(this, 0));
        this.dialog.findViewById(R.id.cancel).setOnClickListener(new VendorDialogClickListener(this, 1));
    }
}
