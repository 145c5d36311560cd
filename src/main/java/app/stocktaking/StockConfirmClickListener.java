/*
 * Handles the done and cancel buttons of the stock confirmation dialog; the action code the dialog
 * passes in picks the branch, 0 for done and anything else for cancel. Done parses the quantity
 * and the optional new buy and sell prices into the dialog's own fields. If all of them parse, it
 * copies the values into the product and passes the product and the stock-taking DAO to
 * StockEntryUpdater. It then clears the shared DialogState flag and closes the dialog. Otherwise
 * the dialog stays open and reminder toasts are shown.
 */
package app.stocktaking;

import android.view.View;
import android.widget.Toast;

import com.draretec.pridatec.Database.DatabaseClass;
import com.draretec.pridatec.R;

import java.util.Objects;

import app.stock.StockTakingTableDao;
import app.update.StockEntryUpdater;

public final class StockConfirmClickListener implements View.OnClickListener {
    public final int action;
    public final StockConfirmDialog confirmDialog;

    public StockConfirmClickListener(StockConfirmDialog dialog , int i) {
        this.action = i;
        this.confirmDialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                StockConfirmDialog stockConfirmDialog = this.confirmDialog;
                Objects.requireNonNull(stockConfirmDialog);
                try {
                    // An empty or non-numeric quantity throws and marks the press invalid; a
                    // quantity that parses resets valid to true for this press.
                    stockConfirmDialog.quantity = Double.parseDouble(stockConfirmDialog.quantityInput.getText().toString());
                    stockConfirmDialog.valid = true;
                } catch (Exception e) {
                    stockConfirmDialog.valid = false;
                }
                try {
                    String newBuyPrice = stockConfirmDialog.buyPriceInput.getText().toString();
                    // An empty field keeps the product's current price, which is shown as the
                    // hint. A typed price also marks that price as warned, so its reminder toast
                    // is skipped.
                    if (!newBuyPrice.equals("")) {
                        stockConfirmDialog.buyPrice = Double.parseDouble(newBuyPrice);
                        stockConfirmDialog.buyPriceWarned = true;
                    } else {
                        stockConfirmDialog.buyPrice = stockConfirmDialog.product.buyPrice;
                    }
                } catch (Exception e) {
                    stockConfirmDialog.valid = false;
                }
                try {
                    String newSellPrice = stockConfirmDialog.sellPriceInput.getText().toString();
                    if (!newSellPrice.equals("")) {
                        stockConfirmDialog.sellPrice = Double.parseDouble(newSellPrice);
                        stockConfirmDialog.sellPriceWarned = true;
                    } else {
                        stockConfirmDialog.sellPrice = stockConfirmDialog.product.sellPrice;
                    }
                } catch (Exception e) {
                    stockConfirmDialog.valid = false;
                }
                // Example: quantity 5, buy field empty and sell field 12 give the product quantity
                // 5, its old buy price and sell price 12.
                if (stockConfirmDialog.valid) {
                    stockConfirmDialog.product.quantity = stockConfirmDialog.quantity;
                    stockConfirmDialog.product.buyPrice = stockConfirmDialog.buyPrice;
                    stockConfirmDialog.product.sellPrice = stockConfirmDialog.sellPrice;
                    StockTakingTableDao stockTakingDao = DatabaseClass.getInstance(stockConfirmDialog.context.getApplicationContext()).getStockTakingTableDao();
                    // The updater object is not kept; only its construction with the product and
                    // the DAO runs here.
                    new StockEntryUpdater(stockConfirmDialog.product, stockTakingDao);
                    DialogState.isdialogBoxActive = false;
                    stockConfirmDialog.dialog.dismiss();
                    return;
                }
                // valid becomes true again through a parsed quantity or the final else branch; a
                // price that fails to parse keeps it false.
                if (!stockConfirmDialog.buyPriceWarned) {
                    stockConfirmDialog.buyPriceWarned = true;
                    Toast.makeText(stockConfirmDialog.context, stockConfirmDialog.context.getResources().getString(R.string.enterBuyPrice), Toast.LENGTH_SHORT).show();
                }
                // The sell reminder likewise shows at most once; once it has been shown or a sell
                // price was typed, a failed press falls to the generic toast.
                if (!stockConfirmDialog.sellPriceWarned) {
                    stockConfirmDialog.sellPriceWarned = true;
                    Toast.makeText(stockConfirmDialog.context, stockConfirmDialog.context.getResources().getString(R.string.enterSellPrice), Toast.LENGTH_SHORT).show();
                } else {
                    stockConfirmDialog.valid = true;
                    Toast.makeText(stockConfirmDialog.context, stockConfirmDialog.context.getResources().getString(R.string.enterValidInput), Toast.LENGTH_SHORT).show();
                }
                return;
            // Cancel clears the shared dialog flag and closes the dialog without touching the
            // product.
            default:
                DialogState.isdialogBoxActive = false;
                this.confirmDialog.dialog.dismiss();
                return;
        }
    }
}
