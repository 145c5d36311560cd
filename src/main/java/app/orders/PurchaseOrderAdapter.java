/*
 * RecyclerView adapter for purchase orders. It inflates a row layout, fills each row from the
 * items list, and attaches an edit listener plus a row listener that toggles paid. The context is
 * captured when a holder is first created and is then used for colors, dialogs and the repository,
 * so it must be set before any bind or listener runs. Items must be assigned before the list is
 * shown, because getItemCount reads its size.
 */
package app.orders;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.stock.ProductSummary;

import com.draretec.pridatec.R;

import java.util.List;

public class PurchaseOrderAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<ProductSummary> items;

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        OrderViewHolder holder = (OrderViewHolder) viewHolder;
        ProductSummary order = this.items.get(position);
        holder.productNameView.setText(order.productName);
        holder.quantityView.setText(String.valueOf(order.amount));
        holder.distributorView.setText(order.barcode);
        this.updateCheckIcon(holder, order.paid);
        // New listeners are made on every bind, so they carry the current order and position.
        holder.editButton.setOnClickListener(new EditClickListener(this, order, position));
        holder.row.setOnClickListener(new ItemActionListener(this, order, holder));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        this.context = parent.getContext();
        return new OrderViewHolder(LayoutInflater.from(this.context).inflate(R.layout.purchase_order_recycler, parent, false));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Paid rows get colorPrimary and unpaid rows get rippleMain. Lollipop and later tint the icon,
     * while older versions apply the same colors as a color filter.
     */
    public void updateCheckIcon(OrderViewHolder holder, boolean paid) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            holder.checkCircle.setImageTintList(ColorStateList.valueOf(paid ? this.context.getResources().getColor(R.color.colorPrimary) : this.context.getResources().getColor(R.color.rippleMain)));
        } else if (paid) {
            holder.checkCircle.setColorFilter(this.context.getResources().getColor(R.color.colorPrimary));
        } else {
            holder.checkCircle.setColorFilter(this.context.getResources().getColor(R.color.rippleMain));
        }
    }


    /**
     * Caches the row's views once, so binding does not search the layout again; distributorView
     * shows the order's barcode.
     */
    public static class OrderViewHolder extends RecyclerView.ViewHolder {

        public final TextView productNameView;
        public final TextView quantityView;
        public final TextView distributorView;
        public final LinearLayout row;
        public final ImageView checkCircle;

        public final ImageView editButton;

        public OrderViewHolder(View itemView) {
            super(itemView);
            productNameView = itemView.findViewById(R.id.productName);
            quantityView = itemView.findViewById(R.id.quantity);
            distributorView = itemView.findViewById(R.id.distributor);
            row = itemView.findViewById(R.id.layout);
            checkCircle = itemView.findViewById(R.id.checkCircle);
            editButton = itemView.findViewById(R.id.edit);
        }

    }

}
