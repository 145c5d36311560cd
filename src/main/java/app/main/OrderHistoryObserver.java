package app.main;

import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.draretec.pridatec.MainActivity;
import com.draretec.pridatec.NavigationItems.OrderHistory.OrderHistory;
import com.draretec.pridatec.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.List;

import adapters.OrderHistoryAdapter;
import app.home.HomeFragment;
import app.inventory.InventoryFragment;
import app.orders.PurchaseOrderFragment;
import app.stock.OrderHeader;
import pridatec.card.CardFragment;

/**
 * One handler whose constructor sets its kind: for MainActivity it is the bottom-navigation
 * listener that shows each tab's fragment; for PurchaseOrderFragment it fills the order list from
 * the live data and shows the empty state when there is none; for OrderHistory it lists the
 * confirmed orders or shows that there are none; for CardFragment it fills the shop's name and
 * number once from the stored row.
 */
public class OrderHistoryObserver implements BottomNavigationView.OnNavigationItemSelectedListener, Observer {
    public final int kind;
    public final Object target;

    public OrderHistoryObserver(MainActivity activity) {
        this.kind = 0;
        this.target = activity;
    }

    public OrderHistoryObserver(PurchaseOrderFragment fragment) {
        this.kind = 1;
        this.target = fragment;
    }

    public OrderHistoryObserver(OrderHistory activity) {
        this.kind = 2;
        this.target = activity;
    }

    public OrderHistoryObserver(CardFragment fragment) {
        this.kind = 3;
        this.target = fragment;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        Fragment fragment;
        if (item.getItemId() == R.id.homePage) {
            fragment = new HomeFragment();
        } else if (item.getItemId() == R.id.purchaseRecord) {
            fragment = new PurchaseOrderFragment();
        } else if (item.getItemId() == R.id.inventory) {
            fragment = new InventoryFragment();
        } else {
            return false;
        }
        ((MainActivity) target).getSupportFragmentManager().beginTransaction()
                .replace(R.id.frameLayout, fragment, "").commit();
        return true;
    }

    @Override
    public void onChanged(Object value) {
        List rows = (List) value;
        if (kind == 1) {
            PurchaseOrderFragment fragment = (PurchaseOrderFragment) target;
            PurchaseOrderFragment.orders.clear();
            PurchaseOrderFragment.orders.addAll(rows);
            fragment.adapter.notifyDataSetChanged();
            fragment.rootView.findViewById(R.id.noItemFoundLayout).setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
        } else if (kind == 2) {
            OrderHistory activity = (OrderHistory) target;
            activity.noItemsText.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
            activity.orderList.setAdapter(new OrderHistoryAdapter(activity, rows));
        } else if (kind == 3) {
            CardFragment fragment = (CardFragment) target;
            if (!fragment.initialized && !rows.isEmpty()) {
                fragment.information = (OrderHeader) rows.get(0);
                fragment.shopNameField.setText(fragment.information.barcode);
                fragment.numberField.setText(String.valueOf(fragment.information.date));
                fragment.initialized = true;
            }
        }
    }
}
