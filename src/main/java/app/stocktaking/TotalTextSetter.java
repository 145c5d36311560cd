/*
 * Runs on the UI thread after TotalsUpdater posts it, and sets the label to the localized
 * orderTotal string followed by the total formatted by MessageFormat.
 */
package app.stocktaking;

import android.widget.TextView;

import com.draretec.pridatec.R;

import java.text.MessageFormat;

public final class TotalTextSetter implements Runnable {
    public final StockTakingFragment fragment;
    public final TextView textView;
    public final double total;

    public TotalTextSetter(StockTakingFragment fragment, TextView textView, double d) {
        this.fragment = fragment;
        this.textView = textView;
        this.total = d;
    }

    @Override
    public final void run() {
        StockTakingFragment stockTakingFragment = this.fragment;
        TextView textView = this.textView;
        double d = this.total;
        String str = "{0} {1}";
        // MessageFormat groups digits by locale, so 1250.5 appears as "1,250.5" in English
        // locales.
        textView.setText(MessageFormat.format(str, textView.getContext().getResources().getString(R.string.orderTotal), Double.valueOf(d)));
    }
}
