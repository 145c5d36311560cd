/*
 * Handles the cancel and remove buttons of a DiscountDialog, chosen by the mode given at
 * construction.
 */
package app.scanner;

import android.view.View;

public final class DiscountClickListener implements View.OnClickListener {

    public final DiscountDialog holder;
    public final int mode;

    public DiscountClickListener(DiscountDialog holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    // Mode 0 cancels, any other mode removes the value and closes the dialog.
    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                holder.dialog.dismiss();
                break;
            default:
                // Removal is done by applying type 5 with an amount of 0.0 to the dialog's index
                // and target through ChargeApplier.
                new ChargeApplier(holder.context, holder.index, 5, 0.0, holder.target);
                holder.dialog.dismiss();
        }
    }
}
