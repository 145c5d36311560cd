/*
 * Binds stock-taking entries into RecyclerView rows, treating position 0 as a header that hides
 * its buttons and collapses the price and category lines. Each data row gets delete and check
 * listeners bound to its entry. The nested EditRecordDialog builds and shows an edit dialog
 * prefilled from one entry and row holder. It hands itself to EditDialogClickListener, which reads
 * its inputs, stores the parsed values and flags in its fields, and writes results back to the
 * holder.
 */
package app.stocktaking;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.draretec.pridatec.R;

import java.text.MessageFormat;
import java.util.List;

import listeners.LanguageClickListener;
import app.orders.ItemActionListener;
import app.stock.StockTakingEntry;

public class StockTakingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<StockTakingEntry> items;
    public final LayoutInflater inflater;

    /**
     * Looks up the views of one inflated row once, so binding only sets text and listeners.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public final TextView productNameView;
        public final TextView quantityView;
        public final TextView buyPriceView;
        public final TextView sellPriceView;
        public final TextView categoryView;
        public final TextView totalPriceView;
        public final ImageView deleteButton;
        public final ImageView checkButton;

        public ItemViewHolder(View view) {
            super(view);
            this.productNameView = (TextView) view.findViewById(R.id.productName);
            this.quantityView = (TextView) view.findViewById(R.id.productQuantity);
            this.buyPriceView = (TextView) view.findViewById(R.id.buyPrice);
            this.sellPriceView = (TextView) view.findViewById(R.id.sellPrice);
            this.categoryView = (TextView) view.findViewById(R.id.category);
            this.totalPriceView = (TextView) view.findViewById(R.id.totalPrice);
            this.deleteButton = (ImageView) view.findViewById(R.id.deleteProduct);
            this.checkButton = (ImageView) view.findViewById(R.id.checkCircle);
        }
    }

    /**
     * Shared state between the shown dialog and EditDialogClickListener; the parsed fields stay
     * empty or zero until done is pressed.
     */
    public static class EditRecordDialog {
        public String category;
        public Context context;
        public Dialog dialog;
        public StockTakingEntry entry;
        public EditText buyPriceEdit;
        public TextView categoryView;
        public TextView productNameView;
        public EditText quantityEdit;
        public EditText sellPriceEdit;
        public ItemViewHolder holder;
        public String productName;
        public double buyPrice = 0.0d;
        public double quantity = 0.0d;
        public double sellPrice = 0.0d;
        /**
         * Both flags start true; the click listener clears them on bad input and sets them back
         * after showing the message.
         */
        public boolean nameValid = true;
        public boolean valid = true;

        public EditRecordDialog(ItemViewHolder holder, Context context, StockTakingEntry stockTakingEntry) {
            this.context = context;
            this.entry = stockTakingEntry;
            this.holder = holder;
            // The dialog is shown and given its content view before any findViewById call, because
            // the lookups search that content.
            this.dialog = new Dialog(this.context);
            this.dialog.setContentView(R.layout.stock_taking_edit_record);
            // Width -1 is MATCH_PARENT and height -2 is WRAP_CONTENT, so the dialog spans the
            // screen width.
            this.dialog.getWindow().setLayout(-1, -2);
            this.dialog.show();
            this.productNameView = (TextView) this.dialog.findViewById(R.id.productName);
            this.categoryView = (TextView) this.dialog.findViewById(R.id.category);
            this.quantityEdit = (EditText) this.dialog.findViewById(R.id.quantity);
            this.sellPriceEdit = (EditText) this.dialog.findViewById(R.id.sellPrice);
            this.buyPriceEdit = (EditText) this.dialog.findViewById(R.id.buyPrice);
            this.productNameView.setText(stockTakingEntry.productName);
            this.categoryView.setText(stockTakingEntry.category);
            this.quantityEdit.setText(formatNumber(stockTakingEntry.quantity));
            this.sellPriceEdit.setText(formatNumber(stockTakingEntry.sellPrice));
            this.buyPriceEdit.setText(formatNumber(stockTakingEntry.buyPrice));
            this.dialog.findViewById(R.id.done).setOnClickListener(new EditDialogClickListener(this, 0));
            this.dialog.findViewById(R.id.cancel).setOnClickListener(new EditDialogClickListener(this, 1));
        }

        // Whole numbers are shown without a decimal part
        public String formatNumber(double d) {
            // For example, 5.0 shows as "5" and 5.25 shows as "5.25".
            return d - Math.floor(d) == 0.0d ? String.valueOf((int) d) : String.valueOf(d);
        }
    }

    public StockTakingAdapter(Context context2, List<StockTakingEntry> list) {
        this.inflater = LayoutInflater.from(context2);
        this.context = context2;
        this.items = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Header and data rows inflate the same layout; only binding tells them apart.
        return new ItemViewHolder(this.inflater.inflate(R.layout.scanner_stock_taking_recycler, viewGroup, false));
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        // The header keeps the layout's own texts and gets no listeners; only its buttons and
        // lower lines are hidden.
        if (i == 0) {
            itemHolder.checkButton.setVisibility(View.INVISIBLE);
            itemHolder.deleteButton.setVisibility(View.INVISIBLE);
            itemHolder.buyPriceView.setHeight(0);
            itemHolder.sellPriceView.setHeight(0);
            itemHolder.categoryView.setHeight(0);
            return;
        }
        // The list holds the header at index 0, so adapter positions map directly onto list
        // indexes.
        StockTakingEntry stockTakingEntry = this.items.get(i);
        itemHolder.productNameView.setText(stockTakingEntry.productName);
        itemHolder.categoryView.setText(stockTakingEntry.category);
        itemHolder.sellPriceView.setText(MessageFormat.format("Sell Price : \u20B9 {0}", Double.valueOf(stockTakingEntry.sellPrice)));
        itemHolder.buyPriceView.setText(MessageFormat.format("Buy Price : \u20B9 {0}", Double.valueOf(stockTakingEntry.buyPrice)));
        // The int cast truncates, so a quantity of 2.9 shows as 2.
        itemHolder.quantityView.setText(String.valueOf((int) stockTakingEntry.quantity));
        // The row total is quantity times buy price, for example 3 × 12.5 shown as 37.5.
        itemHolder.totalPriceView.setText(MessageFormat.format("\u20B9 {0}", Double.valueOf(stockTakingEntry.quantity * stockTakingEntry.buyPrice)));
        itemHolder.deleteButton.setOnClickListener(new LanguageClickListener(this, stockTakingEntry));
        itemHolder.checkButton.setOnClickListener(new ItemActionListener(this, stockTakingEntry, itemHolder));
    }

    @Override
    public int getItemViewType(int position) {
        // The header has its own view type, so its holder is never reused for an item row.
        return position == 0 ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        // The count includes the header entry inserted by StockTakingListObserver.
        return this.items.size();
    }
}
