/*
 * Builds a Room query from a sort code and an optional category, wraps it in an
 * InventoryTableLiveData, and observes it with the context as lifecycle owner, so the context must
 * be a LifecycleOwner. The live data is kept in items and is also set as the inventoryRecycler's
 * tag. onChanged installs a new ItemAdapter only while that tag is the same object as items. Once
 * another repository has tagged the list, this one's updates are ignored.
 */
package app.inventory.pending;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.RoomSQLiteQuery;

import com.draretec.pridatec.Database.DatabaseClass;
import com.draretec.pridatec.R;

import java.util.List;

import app.stock.InventoryDaoImpl;
import app.stock.InventoryItem;
import app.stock.InventoryTableLiveData;

/**
 * Lists the stored inventory under root, in a sort order (5 purchase date, 1 quantity, 3 top
 * profitable, 2 low inventory) and optionally for one category. The list follows the table; a
 * later call replaces the earlier query's list.
 */
public class InventoryRepository implements Observer<List<InventoryItem>> {
    public final View root;
    public final Context context;
    public LiveData<List<InventoryItem>> items;

    public InventoryRepository(View root, Context context) {
        this.root = root;
        this.context = context;
    }

    public void getInventory(int sort) {
        // Only the fixed strings from order() are joined into the SQL; the category in the
        // filtered query goes through a placeholder.
        show(RoomSQLiteQuery.acquire("SELECT * FROM InventoryTable ORDER BY " + order(sort), 0));
    }

    public void getFilteredInventory(String category, int sort) {
        // The 1 is the count of bound values, matching the single ?. bindString indexes start at
        // 1.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM InventoryTable WHERE category = ? ORDER BY " + order(sort), 1);
        query.bindString(1, category);
        show(query);
    }

    /**
     * Unknown codes fall to the default: 1, 0 or 4 all give "quantity DESC". Code 3 ranks rows by
     * margin, so an item priced 10 and bought at 7 (margin 3) comes before one priced 8 and bought
     * at 6 (margin 2).
     */
    static String order(int sort) {
        switch (sort) {
            case 5:
                return "date DESC";
            case 3:
                return "(sellPrice - buyPrice) DESC";
            case 2:
                return "quantity ASC";
            default:
                return "quantity DESC";
        }
    }

    private void show(RoomSQLiteQuery query) {
        InventoryDaoImpl dao = (InventoryDaoImpl) DatabaseClass.getInstance(context.getApplicationContext()).getInventoryDao();
        items = new InventoryTableLiveData(dao, dao.database.getQueryExecutor(), query).getLiveData();
        // The tag is set before observe, so any change delivered for this query already finds the
        // tag equal to items.
        root.findViewById(R.id.inventoryRecycler).setTag(items);
        // The observation is tied to the context's lifecycle, which InventoryFragment makes the
        // activity, so it stays registered until that activity is destroyed.
        items.observe((LifecycleOwner) context, this);
    }

    @Override
    public void onChanged(List<InventoryItem> rows) {
        RecyclerView list = root.findViewById(R.id.inventoryRecycler);
        if (list.getTag() == items) {
            // Each change replaces the whole adapter with the new rows instead of updating the old
            // one.
            list.setAdapter(new ItemAdapter(rows));
        }
    }

    public static class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ItemHolder> {
        public final List<InventoryItem> items;

        public ItemAdapter(List<InventoryItem> items) {
            this.items = items;
        }

        @NonNull
        @Override
        public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.inventory_recycler, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
            InventoryItem item = items.get(position);
            holder.productName.setText(item.productName);
            holder.category.setText(item.category);
            holder.quantity.setText(String.valueOf(item.quantity));
            holder.sellPrice.setText(String.valueOf(item.sellPrice));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public static class ItemHolder extends RecyclerView.ViewHolder {
            public final TextView productName;
            public final TextView category;
            public final TextView quantity;
            public final TextView sellPrice;

            public ItemHolder(View itemView) {
                super(itemView);
                productName = itemView.findViewById(R.id.productName);
                category = itemView.findViewById(R.id.category);
                quantity = itemView.findViewById(R.id.quantity);
                sellPrice = itemView.findViewById(R.id.sellPrice);
            }
        }
    }
}
