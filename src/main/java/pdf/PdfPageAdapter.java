/*
 * Binds product summaries to rows inflated from adapter_pdf for the off-screen page view, filling
 * each row with name, amount and barcode. The item list is a public field with no setter, so
 * callers must assign it before attaching the adapter, because both getItemCount and binding read
 * it directly.
 */
package pdf;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.draretec.pridatec.R;

import java.util.List;

import app.stock.ProductSummary;

public class PdfPageAdapter extends RecyclerView.Adapter<PdfPageAdapter.ItemHolder> {

    public List<ProductSummary> items;
    public Context context;

    public static class ItemHolder extends RecyclerView.ViewHolder {

        public final TextView productName;
        public final TextView quantity;
        public final TextView distributor;

        public ItemHolder(@NonNull View itemView) {
            super(itemView);
            productName = itemView.findViewById(R.id.productName);
            quantity = itemView.findViewById(R.id.quantity);
            distributor = itemView.findViewById(R.id.distributor);
            LinearLayout layout = itemView.findViewById(R.id.layout);
        }
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The context is taken from the parent each time a holder is created and serves as the
        // inflater's source.
        context = parent.getContext();
        return new ItemHolder(LayoutInflater.from(context).inflate(R.layout.adapter_pdf, parent, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ItemHolder itemHolder, int position) {

        ProductSummary item = items.get(position);

        // Only the first page starts with the placeholder, which was never stored and so has id 0:
        // its row keeps the headings from adapter_pdf. Every other row shows its order.
        if (position == 0 && item.id == 0) {
            // do nothing
        } else {
            // set text values
            itemHolder.productName.setText(item.productName);
            double amount = item.amount;
            // The amount is shown in double form, so 3 appears as "3.0".
            itemHolder.quantity.setText(String.valueOf(amount));
            // The distributor view receives the barcode.
            itemHolder.distributor.setText(item.barcode);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
