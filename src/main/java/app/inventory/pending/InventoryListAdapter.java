/*
 * Reuses OrderHistoryAdapter's row layout, holder and count, but binds position 0 as a header of
 * localized column titles instead of data.
 */
package app.inventory.pending;

import android.content.Context;

import androidx.annotation.NonNull;

import com.draretec.pridatec.R;

import java.util.List;

import adapters.OrderHistoryAdapter;
import app.stock.StockTakingSnapshot;

/**
 * The recorded orders under a header row: position 0 holds the column titles.
 */
public class InventoryListAdapter extends OrderHistoryAdapter {

    public InventoryListAdapter(Context context, List<StockTakingSnapshot> records) {
        super(context, records);
    }

    @Override
    public void onBindViewHolder(@NonNull RecordHolder holder, int position) {
        // The header takes the place of records.get(0), which is never bound, while the row count
        // stays records.size().
        if (position != 0) {
            super.onBindViewHolder(holder, position);
            return;
        }
        holder.productName.setText(R.string.product);
        holder.quantity.setText(R.string.quantity);
        holder.vendor.setText(R.string.vendor);
        holder.date.setText(R.string.date);
    }
}
