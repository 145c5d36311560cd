/*
 * Shows the purchase order history in a RecyclerView and wires the add, delete and save-as-PDF
 * buttons. After the view is inflated, onViewCreated creates a fresh static orders list and hands
 * it to a new adapter. It then observes a Room query, newest date first, through
 * OrderHistoryObserver. The static list, the adapter and the progress dialog are read by
 * PurchaseOrderClickListener when buttons are tapped.
 */
package app.orders;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.stock.PurchaseOrderDaoImpl;
import app.stock.ProductSummary;
import app.stock.PurchaseOrderLiveData;
import data.NotesRepository;
import androidx.room.RoomSQLiteQuery;
import ui.NavigationHelper;
import app.main.OrderHistoryObserver;

import com.draretec.pridatec.MainActivity;
import com.draretec.pridatec.R;

import java.util.ArrayList;
import java.util.Objects;

public class PurchaseOrderFragment extends Fragment {

    /**
     * Static, so the click listener reads it without holding a fragment reference. It is the same
     * list object the adapter displays.
     */
    public static ArrayList<ProductSummary> orders;

    public PurchaseOrderAdapter adapter;

    public View rootView;

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the activity title every time the fragment becomes visible again.
        new NavigationHelper((MainActivity) requireActivity()).updateTitle();
    }

    public boolean refreshOnResume = true;

    public PurchaseOrderFragment() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // A new list replaces the old one on each view creation, and the adapter receives this
        // exact object.
        orders = new ArrayList<>();
        RecyclerView invoiceRecycler = this.rootView.findViewById(R.id.purchaseOrderRecycler);
        invoiceRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        this.adapter = new PurchaseOrderAdapter();
        this.adapter.items = orders;
        this.adapter.notifyDataSetChanged();
        invoiceRecycler.setAdapter(this.adapter);
        PurchaseOrderDaoImpl purchaseOrderDAO = (PurchaseOrderDaoImpl) new NotesRepository(requireContext()).notesDao;
        Objects.requireNonNull(purchaseOrderDAO);
        // No bind arguments, hence 0. Rows come back newest Date first.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM PurchaseOrderTable ORDER BY Date DESC", 0);

        PurchaseOrderLiveData purchaseOrderLiveData = new PurchaseOrderLiveData(purchaseOrderDAO, purchaseOrderDAO.database.getQueryExecutor(), query);
        // Bound to the view lifecycle, so delivery stops when the view is destroyed even if the
        // fragment lives on.
        purchaseOrderLiveData.getLiveData().observe(getViewLifecycleOwner(), new OrderHistoryObserver(this));

        // Indexes 0, 1 and 2 select add, delete and PDF export inside PurchaseOrderClickListener.
        this.rootView.findViewById(R.id.add).setOnClickListener(new PurchaseOrderClickListener(this, 0));
        this.rootView.findViewById(R.id.delete).setOnClickListener(new PurchaseOrderClickListener(this, 1));
        this.rootView.findViewById(R.id.saveAsPDF).setOnClickListener(new PurchaseOrderClickListener(this, 2));

    }

    /**
     * Created and shown by the export click, and reachable from ExportProgressListener through
     * this fragment.
     */
    public ProgressDialog progressDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // onViewCreated and the click listeners read rootView, so this must run before them.
        this.rootView = inflater.inflate(R.layout.purchase_order_fragment, container, false);
        return rootView;
    }

}
