/*
 * Builds two lists once the view exists. The first is the stored inventory, loaded by
 * InventoryRepository with the category and sort order held in the static FilterState. The second
 * is the pending list, fed by a live query of StockTakingRecords. The filter icon's clicks go to a
 * FilterOpenListener built on the same header. Each list gets its layout manager before any data
 * can reach it.
 */
package app.inventory;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.RoomSQLiteQuery;

import com.draretec.pridatec.Database.DatabaseClass;
import com.draretec.pridatec.R;

import app.inventory.filter.FilterHeader;
import app.inventory.filter.FilterObserver;
import app.inventory.filter.FilterOpenListener;
import app.inventory.filter.FilterState;
import app.inventory.pending.InventoryRepository;
import app.inventory.pending.PendingItemsController;
import app.stock.StockTakingDaoImpl;
import app.stock.StockTakingRecordsLiveData;

/**
 * The inventory tab: the stored inventory in the chosen order and category, its filter icon, and
 * the orders still on credit below it.
 */
public class InventoryFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.inventory_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        FilterHeader header = new FilterHeader(view, requireActivity());
        header.filterIcon.setOnClickListener(new FilterOpenListener(header));
        ((RecyclerView) view.findViewById(R.id.inventoryRecycler)).setLayoutManager(new LinearLayoutManager(getContext()));
        InventoryRepository repository = new InventoryRepository(view, requireActivity());
        // A null category and the allCategory label both lead to the unfiltered query. The label
        // is compared through getString, so it follows the current language.
        if (FilterState.selectedCategory != null && !FilterState.selectedCategory.equals(getString(R.string.allCategory))) {
            repository.getFilteredInventory(FilterState.selectedCategory, FilterState.sortOption);
        } else {
            repository.getInventory(FilterState.sortOption);
        }
        RecyclerView pending = view.findViewById(R.id.pendingRecycler);
        pending.setLayoutManager(new LinearLayoutManager(getContext()));
        StockTakingDaoImpl dao = (StockTakingDaoImpl) DatabaseClass.getInstance(requireContext().getApplicationContext()).getDashboardDao();
        // Selects only rows whose creditOrPaid is 0, newest first. The 0 argument is the count of
        // bound values, because the SQL has no placeholders.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM StockTakingRecords WHERE creditOrPaid = 0 ORDER BY Date DESC", 0);
        // Observed with the view's lifecycle owner, so delivery stops when the view is destroyed
        // and a recreated view registers a fresh observer.
        new StockTakingRecordsLiveData(dao, dao.database.getQueryExecutor(), query).getLiveData()
                .observe(getViewLifecycleOwner(), new FilterObserver(new PendingItemsController(requireContext(), true), pending));
    }
}
