/*
 * Runs one of seven jobs chosen by the constructor used. Type 0 makes sure a FID exists under the
 * same two locks as FidRegistrationRunnable, then queues that runnable to register it. Type 1
 * merges every stock taking entry into the inventory table and inserts one snapshot row per entry,
 * then calls startStockTaking. Types 2 to 5 are small UI actions on the object they were built
 * with. The default case searches upward from the current time for a barcode not yet in the
 * inventory and posts it to the UI thread.
 */
package app.task;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.firebase.installations.CrossProcessLock;

import app.productscan.ProductLoader;
import app.productscan.ScannerScreen;
import app.scanner.StockTakingSaver;
import app.scanning.ScannerFragment;
import app.stock.InventoryDao;
import app.stock.InventoryDaoImpl;
import app.stock.InventoryItem;
import app.stock.StockTakingDao;
import app.stock.StockTakingDaoImpl;
import app.stock.StockTakingTableDaoImpl;
import app.stock.StockTakingEntry;
import app.stock.StockTakingSnapshot;
import app.stocktaking.StockTakingFragment;
import app.ui.UiUpdateRunnable;

import com.google.android.material.snackbar.Snackbar;
import com.draretec.pridatec.Database.DatabaseClass;
import com.draretec.pridatec.R;

import data.InventoryRepository;
import data.StockTakingRepository;

import installationstore.PersistedInstallationEntry;
import installationstore.PersistedInstallationEntryValue;
import installationstore.PersistedInstallationStore;

import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * `type` and `target` are set together by each constructor and never change, so each branch's cast
 * matches its constructor.
 */
public final class MultiTaskRunnable implements Runnable {
    public final int type;
    public final Object target;

    public MultiTaskRunnable(FidRegistrar fidRegistrar) {
        this.type = 0;
        this.target = fidRegistrar;
    }

    public MultiTaskRunnable(StockTakingRepository stockTakingRepository) {
        this.type = 1;
        this.target = stockTakingRepository;
    }

    public MultiTaskRunnable(RelativeLayout relativeLayout) {
        this.type = 2;
        this.target = relativeLayout;
    }

    public MultiTaskRunnable(StockTakingSaver stockTakingSaver) {
        this.type = 3;
        this.target = stockTakingSaver;
    }

    public MultiTaskRunnable(ProductLoader productLoader) {
        this.type = 4;
        this.target = productLoader;
    }

    public MultiTaskRunnable(ScannerScreen scannerScreen) {
        this.type = 5;
        this.target = scannerScreen;
    }

    public MultiTaskRunnable(StockTakingFragment stockTakingFragment) {
        this.type = 6;
        this.target = stockTakingFragment;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                FidRegistrar fidRegistrar = (FidRegistrar) this.target;
                Objects.requireNonNull(fidRegistrar);
                PersistedInstallationEntry entry;
                // Generation happens under the same static lock and "generatefid.lock" file lock
                // used by FidRegistrationRunnable, so two processes or threads cannot both see an
                // ungenerated entry and write different FIDs.
                synchronized (FidRegistrar.lock) {
                    com.google.firebase.FirebaseApp firebaseApp = fidRegistrar.firebaseApp;
                    firebaseApp.checkNotDeleted();
                    CrossProcessLock fileLock = CrossProcessLock.acquire(firebaseApp.applicationContext, "generatefid.lock");
                    try {
                        entry = fidRegistrar.store.read();
                        // Generate and persist a new FID if none exists yet
                        if (entry.isNotGenerated()) {
                            String generateFid = fidRegistrar.generateFid(entry);
                            PersistedInstallationStore persistedInstallationStore = fidRegistrar.store;
                            PersistedInstallationEntryValue.Builder builder = (PersistedInstallationEntryValue.Builder) entry.toBuilder();
                            builder.fid = generateFid;
                            // Marking the new FID UNREGISTERED sends it down
                            // FidRegistrationRunnable's registerInstallation branch rather than
                            // the token refresh branch.
                            builder.setRegistrationStatus(PersistedInstallationStore.RegistrationStatus.UNREGISTERED);
                            entry = builder.build();
                            persistedInstallationStore.write(entry);
                        }
                    } finally {
                        if (fileLock != null) {
                            fileLock.releaseAndClose();
                        }
                    }
                }
                // The state is updated with the local entry before registration is queued. Passing
                // false means an already registered entry with a valid token skips the network
                // call.
                fidRegistrar.updateState(entry);
                fidRegistrar.executor.execute(new FidRegistrationRunnable(fidRegistrar, false));
                return;

            case 1:
                StockTakingRepository stockTakingRepository = (StockTakingRepository) this.target;
                InventoryDao inventoryDao = DatabaseClass.getInstance(stockTakingRepository.application).getInventoryDao();
                StockTakingTableDaoImpl stockTakingTableDaoImpl = (StockTakingTableDaoImpl) stockTakingRepository.dao;
                // The loop casts this list to ArrayList, so the DAO must return an ArrayList or
                // the cast throws.
                List<StockTakingEntry> allStockTakingEntries = stockTakingTableDaoImpl.getAllStockTakingEntries();
                // One InventoryItem is reused for every insert; the fields set in the insert
                // branch are overwritten before each insert.
                InventoryItem inventoryItem = new InventoryItem();
                for (int i = 0; i < ((ArrayList<StockTakingEntry>) allStockTakingEntries).size(); i++) {
                    StockTakingEntry stockTakingEntry = ((ArrayList<StockTakingEntry>) allStockTakingEntries).get(i);
                    String barcode = stockTakingEntry.barcode;
                    InventoryDaoImpl inventoryDaoImpl = (InventoryDaoImpl) inventoryDao;
                    Objects.requireNonNull(inventoryDaoImpl);
                    RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT barcode FROM InventoryTable WHERE barcode = ?", 1);
                    // A null barcode is bound as NULL. Since `barcode = NULL` never matches in
                    // SQL, such entries always take the insert branch.
                    if (barcode == null) {
                        query.bindNull(1);
                    } else {
                        query.bindString(1, barcode);
                    }
                    Cursor cursor = inventoryDaoImpl.database.query(query);
                    String existingBarcode = null;
                    try {
                        // Only the first matching row is read; an empty result leaves
                        // existingBarcode null, which selects the insert branch.
                        if (cursor.moveToFirst()) {
                            existingBarcode = cursor.getString(0);
                        }
                    } finally {
                        cursor.close();
                        query.release();
                    }
                    if (existingBarcode == null) {
                        // Not in the inventory yet: insert it
                        String productName = stockTakingEntry.productName;
                        String entryBarcode = stockTakingEntry.barcode;
                        String category = stockTakingEntry.category;
                        double buyPrice = stockTakingEntry.buyPrice;
                        double sellPrice = stockTakingEntry.sellPrice;
                        long date = stockTakingEntry.date;
                        InventoryItem inventoryItem2 = inventoryItem;
                        inventoryItem2.productName = productName;
                        inventoryItem2.barcode = entryBarcode;
                        inventoryItem2.category = category;
                        inventoryItem2.buyPrice = buyPrice;
                        // A new item starts with both its stock quantity and its last bought
                        // quantity equal to the counted quantity.
                        inventoryItem2.lastBoughtQuantity = inventoryItem2.quantity = stockTakingEntry.quantity;
                        inventoryItem2.sellPrice = sellPrice;
                        inventoryItem2.date = date;
                        // Each insert commits in its own transaction, so a failure partway leaves
                        // earlier entries already merged.
                        inventoryDaoImpl.database.beginTransaction();
                        try {
                            inventoryDaoImpl.insertionAdapter.insert(inventoryItem2);
                            inventoryDaoImpl.database.setTransactionSuccessful();
                        } finally {
                            inventoryDaoImpl.database.endTransaction();
                        }
                    } else {
                        // Already in the inventory: update its quantity and prices
                        String entryBarcode = stockTakingEntry.barcode;
                        double quantity = stockTakingEntry.quantity;
                        long date = stockTakingEntry.date;
                        double buyPrice = stockTakingEntry.buyPrice;
                        InventoryDaoImpl inventoryDaoImpl2 = (InventoryDaoImpl) inventoryDao;
                        double sellPrice = stockTakingEntry.sellPrice;
                        // Parameters follow the DAO's update statement in order: the quantity
                        // twice, then date, buy price, sell price, and finally the barcode.
                        SupportSQLiteStatement statement = inventoryDaoImpl2.updateQuantityStatement.acquire();
                        inventoryDaoImpl2.database.beginTransaction();
                        try {
                            statement.bindDouble(1, quantity);
                            statement.bindDouble(2, quantity);
                            statement.bindLong(3, date);
                            statement.bindDouble(4, buyPrice);
                            statement.bindDouble(5, sellPrice);
                            if (entryBarcode == null) {
                                statement.bindNull(6);
                            } else {
                                statement.bindString(6, entryBarcode);
                            }
                            statement.executeUpdateDelete();
                            inventoryDaoImpl2.database.setTransactionSuccessful();
                        } catch (Throwable th) {
                            inventoryDaoImpl2.database.endTransaction();
                            inventoryDaoImpl2.updateQuantityStatement.release(statement);
                            throw th;
                        }
                        inventoryDaoImpl2.database.endTransaction();
                        SharedSQLiteStatement statementCache = inventoryDaoImpl2.updateQuantityStatement;
                        statementCache.release(statement);
                    }
                }
                StockTakingDao dashboardDao = DatabaseClass.getInstance(stockTakingRepository.application).getDashboardDao();
                StockTakingTableDaoImpl entriesDao = (StockTakingTableDaoImpl) stockTakingRepository.dao;
                // The entries are read again after the merge, and each one gets its own snapshot
                // row below.
                List<StockTakingEntry> allStockTakingEntries2 = entriesDao.getAllStockTakingEntries();
                // One snapshot object is reused, and each field it receives is overwritten before
                // every insert.
                StockTakingSnapshot stockTakingSnapshot = new StockTakingSnapshot();
                for (int i3 = 0; i3 < ((ArrayList<StockTakingEntry>) allStockTakingEntries2).size(); i3++) {
                    StockTakingEntry stockTakingEntry2 = ((ArrayList<StockTakingEntry>) allStockTakingEntries2).get(i3);
                    stockTakingSnapshot.barcode = stockTakingEntry2.barcode;
                    stockTakingSnapshot.category = stockTakingEntry2.productName;
                    stockTakingSnapshot.vendorName = stockTakingEntry2.category;
                    stockTakingSnapshot.quantity = stockTakingEntry2.quantity;
                    stockTakingSnapshot.date = stockTakingEntry2.date;
                    stockTakingSnapshot.buyPrice = stockTakingEntry2.discount;
                    stockTakingSnapshot.charges = stockTakingEntry2.charges;
                    stockTakingSnapshot.creditOrPaid = stockTakingEntry2.paid;
                    stockTakingSnapshot.productName = ((ArrayList<StockTakingEntry>) allStockTakingEntries2).get(0).vendorName;
                    stockTakingSnapshot.discount = stockTakingEntry2.buyPrice;
                    stockTakingSnapshot.date = stockTakingEntry2.date;
                    StockTakingSnapshot stockTakingSnapshot2 = stockTakingSnapshot;
                    StockTakingDaoImpl stockTakingDaoImpl = (StockTakingDaoImpl) dashboardDao;
                    stockTakingDaoImpl.database.beginTransaction();
                    try {
                        stockTakingDaoImpl.insertionAdapter.insert(stockTakingSnapshot2);
                        stockTakingDaoImpl.database.setTransactionSuccessful();
                    } finally {
                        stockTakingDaoImpl.database.endTransaction();
                    }
                }
                // Runs only after every entry has been merged and recorded; an exception in either
                // loop skips it.
                stockTakingRepository.startStockTaking();
                return;

            case 2:
                RelativeLayout relativeLayout = (RelativeLayout) this.target;
                int hiddenState = ScannerFragment.HIDDEN_STATE;
                // GONE hides the layout and also removes it from layout, so it takes no space.
                relativeLayout.setVisibility(View.GONE);
                return;

            case 3:
                StockTakingSaver stockTakingSaver = (StockTakingSaver) this.target;
                // A duration of 0 is Toast.LENGTH_SHORT.
                Toast.makeText(stockTakingSaver.context, stockTakingSaver.context.getString(R.string.productAlreadyExists), 0).show();
                return;

            case 4:
                ProductLoader productLoader = (ProductLoader) this.target;
                // The loader's context must be an Activity, since the snackbar is anchored to a
                // view looked up in it; its action hands control to a ProductClickListener bound
                // to this loader.
                Snackbar snackbar = Snackbar.make(((Activity) productLoader.context).findViewById(R.id.ScannerFragmentLayout), productLoader.context.getResources().getString(R.string.productNotFound), 0);
                snackbar.setAction(productLoader.context.getResources().getString(R.string.addNewProduct), productLoader.new ProductClickListener());
                snackbar.show();
                return;

            case 5:
                // Tints the barcode frame opaque white, argb(255, 255, 255, 255), before setting
                // cameraEnabled.
                ScannerScreen scannerScreen = (ScannerScreen) this.target;
                ((ImageView) ((Activity) scannerScreen.context).findViewById(R.id.barcodeFrame)).setColorFilter(Color.argb(255, 255, 255, 255));
                scannerScreen.cameraEnabled = true;
                return;

            default:
                StockTakingFragment stockTakingFragment = (StockTakingFragment) this.target;
                int defaultValue = StockTakingFragment.DEFAULT_VALUE;
                Context context = stockTakingFragment.requireContext();
                // The current time in milliseconds is the first candidate barcode.
                long currentTimeMillis = System.currentTimeMillis();
                InventoryRepository inventoryRepository = new InventoryRepository((Application) context.getApplicationContext());
                // Find the first timestamp that is not yet used as a barcode
                while (true) {
                    // Logs every candidate tried, under the tag "barcode".
                    Log.i("barcode", String.valueOf(currentTimeMillis));
                    if (inventoryRepository.findByBarcode(String.valueOf(currentTimeMillis)) == null) {
                        break;
                    }
                    currentTimeMillis++;
                }
                // The chosen barcode goes to UiUpdateRunnable through runOnUiThread, because
                // Android allows view updates only on the UI thread.
                stockTakingFragment.requireActivity().runOnUiThread(new UiUpdateRunnable(stockTakingFragment, String.valueOf(currentTimeMillis)));
                return;
        }
    }
}
