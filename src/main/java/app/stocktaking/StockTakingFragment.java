/*
 * Runs the stock-taking screen. onCreateView inflates the layout, creates the repository and sends
 * a screen-view hit; onViewCreated relies on both. It then wires the list to a LiveData query of
 * all StockTakingTable rows, newest first, and observes vendorName and paid from the row with id
 * 0. It also attaches StockFragmentClickListener with codes 0 to 5 to the action views.
 * StockTakingListObserver calls back into updateDiscountAndCharges and updateEmptyState and reads
 * needsHeightAdjust and repository.
 */
package app.stocktaking;

import android.app.Application;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.draretec.pridatec.Analytics;
import com.draretec.pridatec.Database.DatabaseClass;
import com.draretec.pridatec.R;

import androidx.core.view.ViewCompat;

import java.text.MessageFormat;
import java.util.ArrayList;

import app.inventory.filter.FilterObserver;
import app.stock.StockTakingTableDaoImpl;
import app.stock.StockTakingTableHasRowsLiveData;
import app.stock.StockTakingTableLiveData;
import app.stock.StockTakingValueLiveData;
import data.StockTakingRepository;
import androidx.room.RoomSQLiteQuery;
import tracking.ScreenTracker;
import tracking.ScreenViewBuilder;

public class StockTakingFragment extends Fragment {
    /**
     * Read by StockTakingListObserver on each list update.
     */
    public static final int DEFAULT_VALUE = 0;
    public boolean initialFlag = true;
    public String lastScannedCode = "";
    /**
     * Cleared by StockTakingListObserver after it sets the list's minimum height, so the sizing
     * happens once per fragment instance.
     */
    public boolean needsHeightAdjust = true;
    public View rootView;
    /**
     * Created in onCreateView; its dao backs the list query, and TotalsUpdater calls
     * getTotalStockValue on it from a background thread.
     */
    public StockTakingRepository repository;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.rootView = layoutInflater.inflate(R.layout.scanner_stock_taking, viewGroup, false);
        this.repository = new StockTakingRepository((Application) requireContext().getApplicationContext());
        ScreenTracker tracker;
        // Lazily create the shared tracker under the application lock
        synchronized ((Analytics) requireActivity().getApplication()) {
            if (Analytics.sharedTracker == null) {
                Analytics.sharedTracker = Analytics.analyticsInstance.newTracker(R.xml.global_tracker);
            }
            tracker = Analytics.sharedTracker;
        }
        // "&cd" is the screen-name field, set on the tracker so the screen-view hit sent next
        // carries it.
        tracker.set("&cd", "Stock Taking fragment");
        tracker.send(new ScreenViewBuilder().build());
        return this.rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        RecyclerView recyclerView = (RecyclerView) this.rootView.findViewById(R.id.stockTakingRecyclerView);
        TextView textView = (TextView) this.rootView.findViewById(R.id.totalOrderValue);
        new ArrayList();
        ViewCompat.setNestedScrollingEnabled(recyclerView, false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // An empty adapter stands in until the first emission, when StockTakingListObserver
        // installs a new adapter with the header row.
        recyclerView.setAdapter(new StockTakingAdapter(requireContext(), new ArrayList<>()));
        StockTakingTableDaoImpl dao = (StockTakingTableDaoImpl) this.repository.dao;
        // The query takes no bind arguments; the observer is tied to the view lifecycle, so
        // updates stop once the view is destroyed.
        RoomSQLiteQuery listQuery = RoomSQLiteQuery.acquire("SELECT * FROM StockTakingTable ORDER BY date DESC", 0);
        new StockTakingTableLiveData(dao, dao.__db.getQueryExecutor(), listQuery).getLiveData().observe(getViewLifecycleOwner(), new StockTakingListObserver(this, recyclerView, textView));
        // The code passed to each listener selects the action: discount, charges, delete order,
        // add to inventory, manual add, and vendor (code 5, below).
        this.rootView.findViewById(R.id.discount).setOnClickListener(new StockFragmentClickListener(this, 0));
        this.rootView.findViewById(R.id.charges).setOnClickListener(new StockFragmentClickListener(this, 1));
        this.rootView.findViewById(R.id.deleteOrder).setOnClickListener(new StockFragmentClickListener(this, 2));
        this.rootView.findViewById(R.id.addToInventory).setOnClickListener(new StockFragmentClickListener(this, 3));
        this.rootView.findViewById(R.id.addManualButton).setOnClickListener(new StockFragmentClickListener(this, 4));
        TextView textView2 = (TextView) this.rootView.findViewById(R.id.vendorName);
        StockTakingTableDaoImpl vendorDao = (StockTakingTableDaoImpl) DatabaseClass.getInstance(requireContext().getApplicationContext()).getStockTakingTableDao();
        // The vendor name is read from the row with id 0 and pushed into textView2 by
        // FilterObserver whenever it changes.
        RoomSQLiteQuery vendorQuery = RoomSQLiteQuery.acquire("SELECT vendorName FROM StockTakingTable WHERE id = 0", 0);
        new StockTakingValueLiveData(vendorDao, vendorDao.__db.getQueryExecutor(), vendorQuery).getLiveData().observe(getViewLifecycleOwner(), new FilterObserver(this, textView2));
        this.rootView.findViewById(R.id.vendor).setOnClickListener(new StockFragmentClickListener(this, 5));
        TextView textView3 = (TextView) this.rootView.findViewById(R.id.creditOrPaidText);
        CardView cardView = (CardView) this.rootView.findViewById(R.id.creditOrPaid);
        ImageView imageView = (ImageView) this.rootView.findViewById(R.id.creditOrPaidImage);
        StockTakingTableDaoImpl paidDao = (StockTakingTableDaoImpl) DatabaseClass.getInstance(requireContext().getApplicationContext()).getStockTakingTableDao();
        RoomSQLiteQuery paidQuery = RoomSQLiteQuery.acquire("SELECT paid FROM StockTakingTable WHERE id = 0", 0);
        // The paid flag, also from row 0, drives the card's text, colour and image through
        // PaidStatusObserver, while PaidToggleClickListener gets the same views to act on taps.
        new StockTakingTableHasRowsLiveData(paidDao, paidDao.__db.getQueryExecutor(), paidQuery).getLiveData().observe(getViewLifecycleOwner(), new PaidStatusObserver(this, textView3, cardView, imageView));
        cardView.setOnClickListener(new PaidToggleClickListener(this, textView3, cardView, imageView));
    }

    /**
     * d is the discount and d2 the charges; a value of zero or below shows the matching "add"
     * prompt instead. For example, 50.0 shows as "Discount Applied : ₹ 50".
     */
    public void updateDiscountAndCharges(double d, double d2) {
        ((TextView) this.rootView.findViewById(R.id.discount)).setText(d > 0.0d ? MessageFormat.format("Discount Applied : \u20B9 {0}", Double.valueOf(d)) : requireContext().getResources().getString(R.string.add_discount));
        ((TextView) this.rootView.findViewById(R.id.charges)).setText(d2 > 0.0d ? MessageFormat.format("Charges Applied : \u20B9 {0}", Double.valueOf(d2)) : requireContext().getResources().getString(R.string.add_charges));
    }

    public void updateEmptyState(boolean empty) {
        TextView textView = (TextView) this.rootView.findViewById(R.id.createNewOrder);
        TextView textView2 = (TextView) this.rootView.findViewById(R.id.noItemsAdded);
        // The listener is reassigned on every call, so the create-new-order label never acts on
        // taps.
        textView.setOnClickListener(NoOpClickListener.INSTANCE);
        if (empty) {
            textView.setVisibility(View.VISIBLE);
            textView2.setVisibility(View.VISIBLE);
            ((TextView) this.rootView.findViewById(R.id.charges)).setText(requireContext().getResources().getString(R.string.add_charges));
            ((TextView) this.rootView.findViewById(R.id.discount)).setText(requireContext().getResources().getString(R.string.add_discount));
            return;
        }
        textView.setVisibility(View.GONE);
        textView2.setVisibility(View.GONE);
    }
}
