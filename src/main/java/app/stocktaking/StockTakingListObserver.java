/*
 * Reacts to each new list of stock-taking rows. When rows exist it prepends a header entry and
 * installs a fresh StockTakingAdapter. It then reads discount and charges from the last element,
 * refreshes the fragment's summary labels and empty state, and starts TotalsUpdater on a new
 * thread for the total. If any of that throws, it runs StartStockTakingTask instead. On the first
 * callback it also sizes the list to fill the space above the summary.
 */
package app.stocktaking;

import android.content.Context;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.draretec.pridatec.Database.DatabaseClass;
import com.draretec.pridatec.R;

import java.util.List;
import java.util.Objects;

import app.stock.StockTakingEntry;
import tasks.StartStockTakingTask;

public final class StockTakingListObserver implements Observer {
    public final StockTakingFragment fragment;
    public final RecyclerView recyclerView;
    public final TextView totalView;

    public StockTakingListObserver(StockTakingFragment fragment, RecyclerView recyclerView, TextView textView) {
        this.fragment = fragment;
        this.recyclerView = recyclerView;
        this.totalView = textView;
    }

    @Override
    public final void onChanged(Object obj) {
        StockTakingFragment stockTakingFragment = this.fragment;
        RecyclerView recyclerView = this.recyclerView;
        TextView textView = this.totalView;
        List<StockTakingEntry> list = (List) obj;
        int i = StockTakingFragment.DEFAULT_VALUE;
        Objects.requireNonNull(stockTakingFragment);
        if (list != null) {
            try {
                Context context;
                // An empty list gets no header and keeps the current adapter, and the empty state
                // is shown below.
                if (list.size() > 0) {
                    context = stockTakingFragment.requireContext();
                    // Header row shown at position 0
                    StockTakingEntry stockTakingEntry = new StockTakingEntry();
                    stockTakingEntry.productName = context.getString(R.string.product);
                    stockTakingEntry.quantity = 0.0d;
                    stockTakingEntry.sellPrice = 0.0d;
                    stockTakingEntry.barcode = "0";
                    stockTakingEntry.buyPrice = 0.0d;
                    stockTakingEntry.date = 0;
                    // Inserting the header makes list.size() count it, so the size-zero check
                    // below is true only when no rows came in.
                    list.add(0, stockTakingEntry);
                    recyclerView.setAdapter(new StockTakingAdapter(context, list));
                }
                double d = 0.0d;
                double d2 = 0.0d;
                try {
                    // On an empty list, get(-1) throws, the exception is swallowed, and discount
                    // and charges both stay 0.
                    d2 = ((StockTakingEntry) list.get(list.size() - 1)).discount;
                    d = ((StockTakingEntry) list.get(list.size() - 1)).charges;
                } catch (Exception unused) {
                }
                // The fragment takes discount first and charges second, the reverse of the local d
                // and d2.
                stockTakingFragment.updateDiscountAndCharges(d2, d);
                stockTakingFragment.updateEmptyState(list.size() == 0);
                // The total needs a repository query, so it runs on a new thread and posts its
                // result back to the view.
                new Thread(new TotalsUpdater(stockTakingFragment, d, d2, textView)).start();
            } catch (Exception unused2) {
                new StartStockTakingTask(DatabaseClass.getInstance(stockTakingFragment.requireContext().getApplicationContext()).getStockTakingTableDao()).execute(new Void[0]);
            }
        }
        if (!stockTakingFragment.needsHeightAdjust) {
            return;
        }
        // The minimum height is the root's measured height minus the summary's height, for example
        // 1800 − 600 = 1200 px.
        stockTakingFragment.rootView.findViewById(R.id.stockTakingRecyclerView).setMinimumHeight(stockTakingFragment.rootView.getMeasuredHeight() - stockTakingFragment.rootView.findViewById(R.id.summary).getHeight());
        stockTakingFragment.needsHeightAdjust = false;
    }
}
