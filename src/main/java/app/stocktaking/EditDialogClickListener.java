/*
 * Handles the done and cancel buttons of the stock-taking edit dialog. Action 0 reads the dialog's
 * text fields into the shared EditRecordDialog and checks them through its valid and nameValid
 * flags. If they pass, it refreshes the row's holder views, inserts the edited entry through
 * StockTakingInsertTask and dismisses the dialog. Any other action only dismisses the dialog.
 */
package app.stocktaking;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.draretec.pridatec.Database.DatabaseClass;
import com.draretec.pridatec.R;

import java.text.MessageFormat;

import app.stock.StockTakingEntry;
import app.stocktaking.StockTakingAdapter.EditRecordDialog;
import data.StockTakingRepository;

public final class EditDialogClickListener implements View.OnClickListener {
    /**
     * EditRecordDialog passes 0 for the done button and 1 for cancel; any value other than 0
     * behaves as cancel.
     */
    public final int action;
    public final EditRecordDialog editor;

    public EditDialogClickListener(EditRecordDialog editor, int i) {
        this.action = i;
        this.editor = editor;
    }

    @Override
    public final void onClick(View view) {
        EditRecordDialog editor = this.editor;
        int i = this.action;
        if (i != 0) {
            editor.dialog.dismiss();
        } else {
            StockTakingEntry productInformation = new StockTakingEntry();
            try {
                editor.productName = editor.productNameView.getText().toString();
                // An empty name clears only nameValid, while any failure reading or parsing a
                // field clears valid, so the two cases get different messages.
                if (editor.productName.equals("")) {
                    editor.nameValid = false;
                }
            } catch (Exception unused) {
                editor.valid = false;
            }
            try {
                editor.category = editor.categoryView.getText().toString();
            } catch (Exception unused2) {
                editor.valid = false;
            }
            try {
                // parseDouble throws on empty text or text such as "abc", so a blank or
                // non-numeric quantity or price counts as invalid.
                editor.quantity = Double.parseDouble(editor.quantityEdit.getText().toString());
            } catch (Exception unused3) {
                editor.valid = false;
            }
            try {
                editor.buyPrice = Double.parseDouble(editor.buyPriceEdit.getText().toString());
            } catch (Exception unused4) {
                editor.valid = false;
            }
            try {
                editor.sellPrice = Double.parseDouble(editor.sellPriceEdit.getText().toString());
            } catch (Exception unused5) {
                editor.valid = false;
            }
            // Both flags are restored to true before returning, so the next press of done is
            // checked from scratch. A missing name takes priority over the generic invalid-input
            // message.
            if (!editor.valid || !editor.nameValid) {
                editor.valid = true;
                Context context = editor.context;
                int i2 = R.string.enterValidInput;
                if (!editor.nameValid) {
                    context = editor.context;
                    i2 = R.string.enterProductName;
                }
                Toast.makeText(context, context.getResources().getString(i2), 0).show();
                editor.nameValid = true;
                return;
            }
            // The barcode is taken from the entry being edited, not from the dialog, so the
            // written record keeps its identity while the other fields come from the inputs.
            productInformation.barcode = editor.entry.barcode;
            productInformation.productName = editor.productName;
            productInformation.category = editor.category;
            productInformation.quantity = editor.quantity;
            productInformation.sellPrice = editor.sellPrice;
            productInformation.buyPrice = editor.buyPrice;
            // The row shows quantity and prices rounded, so 2.6 displays as "3", but the total
            // uses the unrounded product, so 2.5 × 40 shows as 100.
            editor.holder.quantityView.setText(String.valueOf(Math.round(productInformation.quantity)));
            String str = "Sell Price : \u20B9 {0}";
            editor.holder.sellPriceView.setText(MessageFormat.format(str, Long.valueOf(Math.round(editor.sellPrice))));
            editor.holder.buyPriceView.setText(MessageFormat.format("Buy Price : \u20B9 {0}", Long.valueOf(Math.round(editor.buyPrice))));
            editor.holder.totalPriceView.setText(MessageFormat.format("\u20B9 {0}", Double.valueOf(editor.quantity * editor.buyPrice)));
            // The database write runs as an asynchronous task, and the dialog closes without
            // waiting for it to finish.
            new StockTakingRepository.StockTakingInsertTask(DatabaseClass.getInstance(editor.context.getApplicationContext()).getStockTakingTableDao()).execute(new StockTakingEntry[]{productInformation});
            editor.dialog.dismiss();
        }
    }
}
