/*
 * Acts as one LiveData observer for three screens: it remembers the target and view passed at
 * construction and picks a branch on each change. For the filter dialog, it installs the category
 * list with an extra "all" entry. For the pending items controller, it shows the snapshot list
 * once, with a placeholder row first. For the stock taking fragment, it records and displays the
 * last scanned code.
 */
package app.inventory.filter;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.stocktaking.StockTakingFragment;

import com.draretec.pridatec.R;

import java.util.List;

import app.stock.StockTakingSnapshot;

import app.inventory.pending.InventoryListAdapter;
import app.inventory.pending.PendingItemsController;

public final class FilterObserver implements Observer<Object> {

    // which constructor built this observer
    public final int kind;
    public final Object target;
    public final Object view;

    public FilterObserver(FilterDialog dialog, RecyclerView recycler){

        kind = 0;
        target = dialog;
        view = recycler;

    }

    public FilterObserver(StockTakingFragment fragment, TextView textView){

        kind = 2;
        target = fragment;
        view = textView;

    }

    public FilterObserver(PendingItemsController controller, RecyclerView recycler) {
        kind = 1;
        target = controller;
        view = recycler;
    }

    @Override
    public final void onChanged(Object data){
        // kind 0 is the dialog and 1 is the controller; 2 falls through to default for the
        // fragment.
        switch(kind){
            case 0:
                FilterDialog d = (FilterDialog) target;
                RecyclerView recycler = (RecyclerView) view;
                d.categories = (List<String>) data;
                // An empty list gets no "all" entry and leaves the no-category text visible.
                if(d.categories.size() != 0)
                    d.categories.add(d.context.getString(R.string.allCategory));
                CategoryAdapter adapter = new CategoryAdapter(d.context, d, d.categories);
                recycler.setAdapter(adapter);
                if(d.categories.size() != 0)
                    d.noCategoryText.setVisibility(View.GONE);
                break;

            case 1:
                PendingItemsController controller = (PendingItemsController) target;
                RecyclerView rv = (RecyclerView) view;

                List<StockTakingSnapshot> items = (List<StockTakingSnapshot>) data;
                // Only the first emission builds an adapter; later updates are ignored because
                // firstLoad is cleared here.
                if(controller.firstLoad) {
                    controller.firstLoad = false;
                    StockTakingSnapshot s = new StockTakingSnapshot();
                    s.quantity = 0.0;
                    s.barcode = "0";
                    s.discount = 0.0;
                    s.date = 0;
                    // The zero-valued placeholder goes at index 0 so it becomes the adapter's
                    // first row.
                    items.add(0, s);
                    InventoryListAdapter a = new InventoryListAdapter(controller.context, items);
                    rv.setAdapter(a);
                }
                break;

            default:
                StockTakingFragment fragment = (StockTakingFragment) target;
                TextView textView = (TextView) view;
                String str = (String) data;

                // If data is null, equals throws NullPointerException and the catch shows the same
                // no-vendor text as an empty string would.
                try {
                    fragment.lastScannedCode = str;
                    String value = fragment.lastScannedCode.equals("") ? fragment.requireContext().getString(R.string.no_vendor_added) : fragment.lastScannedCode;
                    textView.setText(value);
                } catch(Exception e) {
                    textView.setText(fragment.requireContext().getString(R.string.no_vendor_added));
                }
                break;
        }
    }
}
