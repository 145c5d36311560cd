/*
 * Binds each StockTakingSnapshot in records to one inflated order_history_recycler row.
 * RecordHolder looks up its four TextViews once per row, so binding only sets text. The row count
 * is the list size, and quantity and date are turned into text each time a row is bound.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.draretec.pridatec.R;

import java.text.DateFormat;
import java.util.Date;
import java.util.List;

import app.stock.StockTakingSnapshot;

/**
 * Lists the confirmed stock-taking orders. Rows are read as order confirmation writes them: the
 * product name in category and the order's vendor in productName.
 */
public class OrderHistoryAdapter extends RecyclerView.Adapter<OrderHistoryAdapter.RecordHolder> {
    public final Context context;
    /**
     * Held by reference, and positions index straight into it, so later changes to the list show
     * only after the adapter is notified.
     */
    public final List<StockTakingSnapshot> records;

    public OrderHistoryAdapter(Context context, List<StockTakingSnapshot> records) {
        this.context = context;
        this.records = records;
    }

    @NonNull
    @Override
    public RecordHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // gives the row its layout params.
        return new RecordHolder(LayoutInflater.from(context).inflate(R.layout.order_history_recycler, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecordHolder holder, int position) {
        StockTakingSnapshot record = records.get(position);
        holder.productName.setText(record.category);
        holder.quantity.setText(String.valueOf(record.quantity));
        holder.vendor.setText(record.productName);
        // date is read as milliseconds since the epoch and shown in the default locale's date
        // style, with no time of day.
        holder.date.setText(DateFormat.getDateInstance().format(new Date(record.date)));
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    public static class RecordHolder extends RecyclerView.ViewHolder {
        public final TextView productName;
        public final TextView quantity;
        public final TextView vendor;
        public final TextView date;

        public RecordHolder(View itemView) {
            super(itemView);
            productName = itemView.findViewById(R.id.productName);
            quantity = itemView.findViewById(R.id.quantity);
            vendor = itemView.findViewById(R.id.vendorName);
            date = itemView.findViewById(R.id.date);
        }
    }
}
