/*
 * Computes the order total on a background thread, then posts a TotalTextSetter so the label is
 * written on the UI thread.
 */
package app.stocktaking;

import android.widget.TextView;

public final class TotalsUpdater implements Runnable {
    public final StockTakingFragment fragment;
    public final double charges;
    public final double discount;
    public final TextView totalView;

    public TotalsUpdater(StockTakingFragment fragment, double d, double d2, TextView textView) {
        this.fragment = fragment;
        this.charges = d;
        this.discount = d2;
        this.totalView = textView;
    }

    @Override
    public final void run() {
        StockTakingFragment stockTakingFragment = this.fragment;
        double charges = this.charges;
        double discount = this.discount;
        TextView textView = this.totalView;
        // Total equals stock value plus charges minus discount, for example 1000 + 50 − 20 = 1030.
        double totalStockValue = (stockTakingFragment.repository.getTotalStockValue() + charges) - discount;
        textView.post(new TotalTextSetter(stockTakingFragment, textView, totalStockValue));
    }
}
