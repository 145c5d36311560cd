/*
 * Builds and shows a dialog for confirming one stock-taking entry. It shows the product name as
 * the heading, prefills the quantity, and shows the current buy and sell prices as hints, so an
 * empty price field means unchanged. It holds the inputs, the parsed values and the warning flags
 * that StockConfirmClickListener reads and writes. Done and cancel are wired to that listener with
 * actions 0 and 1.
 */
package app.stocktaking;

import android.app.Dialog;
import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import com.draretec.pridatec.R;

import app.stock.StockTakingEntry;

public class StockConfirmDialog {
    /**
     * True once a price was typed or its reminder toast was shown; nothing in these classes sets
     * it back to false for this dialog.
     */
    public boolean buyPriceWarned;
    public boolean sellPriceWarned;
    public Context context;
    public Dialog dialog;
    public double quantity = 0 ;
    public double buyPrice = 0 ;
    public double sellPrice = 0 ;
    public EditText quantityInput;
    public EditText buyPriceInput;
    public EditText sellPriceInput;
    public StockTakingEntry product;
    /**
     * Set again by every press of done from what it parses.
     */
    public boolean valid = true;

    /**
     * Whole values print without a decimal part: 4.0 gives "4", while 4.5 gives "4.5".
     */
    public String formatNumber(double d) {
        if (d - Math.floor(d) == 0.0d) {
            return String.valueOf((int) d);
        }
        return String.valueOf(d);
    }

    public StockConfirmDialog(Context context2, StockTakingEntry entity) {
        this.context = context2;
        this.product = entity;
        this.dialog = new Dialog(this.context);
        this.dialog.setContentView(R.layout.stock_taking_confirm);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the dialog spans the full width and its
        // height fits the content.
        this.dialog.getWindow().setLayout(-1, -2);
        this.dialog.show();
        this.quantityInput = (EditText) this.dialog.findViewById(R.id.quantity);
        this.buyPriceInput = (EditText) this.dialog.findViewById(R.id.buyPrice);
        this.sellPriceInput = (EditText) this.dialog.findViewById(R.id.sellPrice);
        ((TextView) this.dialog.findViewById(R.id.productNameHeading)).setText(this.product.productName);
        // The quantity is prefilled as text, while the prices are only hints, so an untouched
        // price field reads as empty.
        this.quantityInput.setText(formatNumber(this.product.quantity));
        this.buyPriceInput.setHint(formatNumber(this.product.buyPrice));
        this.sellPriceInput.setHint(formatNumber(this.product.sellPrice));
        this.dialog.findViewById(R.id.done).setOnClickListener(new StockConfirmClickListener(this, 0));
        this.dialog.findViewById(R.id.cancel).setOnClickListener(new StockConfirmClickListener(this, 1));
        // Cleared by the listener when a save or cancel closes the dialog.
        DialogState.isdialogBoxActive = true;
    }
}
