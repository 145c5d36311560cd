/*
 * Opens an EditOrderDialog for one order row. It passes the position captured when the row was
 * bound, so the edit handler can replace that list entry.
 */
package app.orders;

import android.view.View;

import app.stock.ProductSummary;

public final  class EditClickListener implements View.OnClickListener {
    public final PurchaseOrderAdapter adapter;
    public final ProductSummary order;
    public final int position;

    @Override
    public final void onClick(View view) {
        new EditOrderDialog(this.adapter.context, this.order, this.position, this.adapter);
    }

    public EditClickListener(PurchaseOrderAdapter purchaseOrderAdapter, ProductSummary order, int position) {
        this.adapter = purchaseOrderAdapter;
        this.order = order;
        this.position = position;
    }

}
