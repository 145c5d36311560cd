package app.orders;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.o_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.stock.PurchaseOrderDaoImpl;
import app.stock.ProductSummary;
import app.stock.PurchaseOrderLiveData;
import data.NotesRepository;
import db.SqlQuery;
import ui.NavigationHelper;
import ui.OrderHistoryObserver;

import com.draretec.pridatec.MainActivity;
import com.draretec.pridatec.R;

import java.util.ArrayList;
import java.util.Objects;

public class PurchaseOrderFragment extends o_2 {

    /**
     * This static list is shared with the adapter and the click listeners, which read the same
     * instance.
     */
    public static ArrayList<ProductSummary> orders;

    public PurchaseOrderAdapter adapter;

    public View rootView;

    @Override
    public void Q() {
        L = true;
        new NavigationHelper((MainActivity) a0()).updateTitle();
    }

    public boolean refreshOnResume = true;

    public PurchaseOrderFragment() {
    }

    @Override
    public void U(View view, Bundle savedInstanceState) {
        // A new list is created each time the view is set up, so earlier contents are dropped.
        orders = new ArrayList<>();
        RecyclerView invoiceRecycler = this.rootView.findViewById(R.id.purchaseOrderRecycler);
        invoiceRecycler.setLayoutManager(new LinearLayoutManager(f()));
        this.adapter = new PurchaseOrderAdapter();
        this.adapter.items = orders;
        this.adapter.refresh();
        invoiceRecycler.setAdapter(this.adapter);
        PurchaseOrderDaoImpl purchaseOrderDAO = (PurchaseOrderDaoImpl) new NotesRepository(b0()).purchaseOrderDao;
        Objects.requireNonNull(purchaseOrderDAO);
        // The query returns the newest orders first.
        SqlQuery query = SqlQuery.acquire("SELECT * FROM PurchaseOrderTable ORDER BY Date DESC", 0);

        PurchaseOrderLiveData purchaseOrderLiveData = new PurchaseOrderLiveData(purchaseOrderDAO, purchaseOrderDAO.database.tracker, query);
        purchaseOrderLiveData.liveData.d(B(), new OrderHistoryObserver(this));

        // The index selects the action in PurchaseOrderClickListener: 0 adds, 1 deletes and 2
        // saves as PDF.
        this.rootView.findViewById(R.id.add).setOnClickListener(new PurchaseOrderClickListener(this, 0));
        this.rootView.findViewById(R.id.delete).setOnClickListener(new PurchaseOrderClickListener(this, 1));
        this.rootView.findViewById(R.id.saveAsPDF).setOnClickListener(new PurchaseOrderClickListener(this, 2));

    }

    public ProgressDialog progressDialog;

    @Override
    public View K(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // U and the click listeners read rootView, so this must run before them.
        this.rootView = inflater.inflate(R.layout.purchase_order_fragment, container, false);
        return rootView;
    }

}
