/*
 * Resolves a scanned barcode to an InventoryItem and saves it, all inside the constructor. It
 * looks first in the local inventory repository, then in a SQLite product table under
 * StoragePaths.databasePath, copying a matching row into a new InventoryItem. A resolved item goes
 * to StockTakingSaver.saveIfNew; a barcode found in neither place posts a MultiTaskRunnable
 * holding this loader to the main thread. The database work runs on whatever thread creates the
 * loader, and ProductClickListener opens an AddProductDialog for the same barcode.
 */
package app.productscan;

import android.app.Application;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import app.scanner.AddProductDialog;
import app.scanner.StockTakingSaver;
import app.stock.InventoryItem;
import app.task.MultiTaskRunnable;
import data.InventoryRepository;
import productdb.ProductRecord;
import app.storage.StoragePaths;

public class ProductLoader {
    public final Context context;                  // Activity context
    public final String barcode;                   // Scanned barcode
    /**
     * Stays null when neither source knows the barcode; otherwise holds the repository item or the
     * copy built from the SQLite row.
     */
    public InventoryItem product;                  // Local InventoryItem

    public ProductLoader(String barcode, Context context) {
        this.context = context;
        this.barcode = barcode;

        // The cast needs getApplicationContext to return an Application, or the constructor throws
        // ClassCastException.
        InventoryRepository repo = new InventoryRepository((Application)context.getApplicationContext());
        // 1. Check local inventory first
        product = repo.findByBarcode(barcode);

        // Saves the item once it is resolved
        StockTakingSaver saver = new StockTakingSaver(context, barcode);

        if (product == null) {
                // 2. Check SQLite product database
                ProductRecord productDetails = null;
                SQLiteDatabase db = null;
                Cursor c = null;

                try {
                    // With CREATE_IF_NECESSARY a missing file becomes a new empty database, so the
                    // query fails on the absent table and the barcode is treated as not found.
                    db = SQLiteDatabase.openDatabase(
                            StoragePaths.databasePath + "productDatabase.sqlite",
                            null,
                            SQLiteDatabase.CREATE_IF_NECESSARY
                    );

                    c = db.rawQuery(
                            "SELECT * FROM productDatabaseTable WHERE Barcode =?",
                            new String[]{barcode}
                    );

                    // Only the first matching row is used; any further rows with the same barcode
                    // are ignored.
                    if (c.moveToFirst()) {
                        ProductRecord record = new ProductRecord();
                        record.productName = c.getString(c.getColumnIndex("ProductName"));
                        record.category = c.getString(c.getColumnIndex("Category"));
                        record.costPrice = c.getDouble(c.getColumnIndex("CostPrice"));
                        record.mrp = c.getDouble(c.getColumnIndex("MRP"));

                        productDetails = record;
                    }

                } catch (Exception ignored) {
                } finally {
                    // Closed on every path, also when the table is missing or a read throws.
                    if (c != null) c.close();
                    if (db != null) db.close();
                }

                // 3. Not found: hand off to the main thread
                if (productDetails == null) {
                    // The return skips the save step below; the runnable receives this loader, so
                    // its public barcode and context fields go with it to the main thread.
                    new Handler(Looper.getMainLooper()).post(new MultiTaskRunnable(this));
                    return;
                } else {
                    // 4. Found in local DB → convert to InventoryItem
                    product = new InventoryItem();
                    product.productName = productDetails.productName;
                    product.category = productDetails.category;
                    // MRP becomes the sell price and CostPrice the buy price; a row with CostPrice
                    // 40.0 and MRP 55.0 gives sellPrice 55.0 and buyPrice 40.0.
                    product.sellPrice = productDetails.mrp;
                    try {
                        product.buyPrice = productDetails.costPrice;
                    } catch (Exception e) {
                        product.buyPrice = productDetails.mrp;
                    }
                }
            }

            // 5. Save product via StockTakingSaver
            if (product != null) {
                // Reached both for a repository hit and for a SQLite hit, using the saver already
                // bound to this barcode.
                saver.saveIfNew(product);
            } else {
                // 6. Safety fallback
                new Handler(Looper.getMainLooper()).post(new MultiTaskRunnable(this));
            }
    }
    /**
     * As an inner class, each listener uses the enclosing loader's context and barcode for the
     * dialog it creates.
     */
    public class ProductClickListener implements View.OnClickListener{
        public void onClick(View view){
            new AddProductDialog(context,barcode);
        }
    }

}
