/*
 * Validates and saves the Add Product dialog's inputs, or closes it, depending on the mode. On
 * Done it fills the dialog's product from the four inputs and sets the dialog's flags on any
 * failure. When every input is valid it inserts a row into the product SQLite file and hands the
 * product to ProductDialogTask on a background thread. Otherwise it posts a hint toast to the main
 * looper and resets the flags.
 */
package app.scanner;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import app.stock.InventoryItem;
import app.storage.StoragePaths;

public final class ProductDialogClickListener implements View.OnClickListener {

    public final AddProductDialog dialog;
    public final int mode;

    public ProductDialogClickListener(AddProductDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    // Mode 0 saves the entered product, any other mode closes the dialog.
    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                try {
                    dialog.product.productName = dialog.productNameInput.getText().toString();
                    // An empty name is tracked apart from parse failures, so it can get its own
                    // hint.
                    if (dialog.product.productName.equals(""))
                        dialog.nameFilled = false;
                } catch (Exception e) {
                    dialog.inputValid = false;
                }
                try {
                    dialog.product.category = dialog.categoryInput.getText().toString();
                } catch (Exception e) {
                    dialog.inputValid = false;
                }
                try {
                    // Double.parseDouble throws for empty or non-numeric text, for example "" or
                    // "12a", and the catch turns that into inputValid = false.
                    dialog.product.buyPrice = Double.parseDouble(dialog.buyPriceInput.getText().toString());
                } catch (Exception e) {
                    dialog.inputValid = false;
                }
                try {
                    dialog.product.sellPrice = Double.parseDouble(dialog.sellPriceInput.getText().toString());
                } catch (Exception e) {
                    dialog.inputValid = false;
                }
                // Every input is read before this check, so one bad field does not stop the others
                // from being read. A missing name takes priority in the hint: an empty name with a
                // bad price shows the name hint.
                if (dialog.inputValid && dialog.nameFilled) {
                    InventoryItem product = dialog.product;
                    // The database file is created if it does not exist, and it is closed straight
                    // after the single insert.
                    SQLiteDatabase newDb = SQLiteDatabase.openDatabase(StoragePaths.databasePath + "productDatabase.sqlite", null, SQLiteDatabase.CREATE_IF_NECESSARY);
                    ContentValues cv = new ContentValues();
                    cv.put("ProductName", product.productName);
                    cv.put("Category", product.category);
                    cv.put("Barcode", product.barcode);
                    cv.put("CostPrice", product.buyPrice);
                    cv.put("MRP", product.sellPrice);
                    newDb.insert("productDatabaseTable", null, cv);
                    newDb.close();
                    // Stock taking is saved on a new thread so that its database queries run off
                    // the click's thread. The dialog is dismissed without waiting for it.
                    new Thread(new ProductDialogTask(dialog, 0)).start();
                    dialog.dialog.dismiss();
                } else {
                    // Both flags are set back to true so the next Done press validates from
                    // scratch. The toast is posted to the main looper with no delay and shows
                    // after this click returns.
                    dialog.inputValid = true;
                    if (!dialog.nameFilled) {
                        new Handler(Looper.getMainLooper()).postDelayed(new ProductDialogTask(dialog, 1), 0);
                    } else {
                        new Handler(Looper.getMainLooper()).postDelayed(new ProductDialogTask(dialog, 2), 0);
                    }
                    dialog.nameFilled = true;
                }
                break;
            default:
                dialog.dialog.dismiss();

        }
    }
}
