/*
 * Tests the stock-taking list in the scanner screen over three seeded entries: Rice 2 at 50, Sugar
 * 3 at 40 and Salt 4 at 10, for an order total of 260. Setup stores them through the stock-taking
 * DAO, opens the scanner and waits until the adapter holds four items. Each test acts through
 * rows, buttons and dialogs. It then waits until the entries from stored and the labels agree,
 * since writes happen off the main thread. The last test confirms the order into inventory and
 * checks the merged quantities and the StockTakingRecords rows.
 */
package app.stocktaking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static support.TestSupport.addCandles;
import static support.TestSupport.background;
import static support.TestSupport.storeShop;
import static support.TestSupport.texts;
import static support.TestSupport.waitUntil;

import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.draretec.pridatec.Database.DatabaseClass;
import com.draretec.pridatec.R;
import com.draretec.pridatec.Scanner.ScannerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.stock.InventoryDaoImpl;
import app.stock.InventoryItem;
import app.stock.StockTakingTableDaoImpl;
import app.stock.StockTakingEntry;
import support.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class StockTakingTest {
    private ScannerActivity scanner;
    private StockTakingFragment fragment;

    @Before
    public void openStockTakingWithThreeProducts() throws Exception {
        TestSupport.freshStart();
        storeShop("Corner Shop", 9876543210L);
        StockTakingTableDaoImpl dao = dao();
        // All three inserts run in one background call before the scanner opens, so its first load
        // already sees them.
        background(() -> {
            dao.insert(entry(0, "111", "Rice", 2, 50));
            dao.insert(entry(1, "222", "Sugar", 3, 40));
            dao.insert(entry(2, "333", "Salt", 4, 10));
        });
        scanner = TestSupport.openScanner();
        // There are four adapter items for three entries; the tests find Salt at position 1 and
        // Rice at 3, so position 0 holds no entry.
        waitUntil("the count", () -> (fragment = (StockTakingFragment) scanner.getSupportFragmentManager().findFragmentById(R.id.frameLayout)) != null
                && list().getAdapter() != null && list().getAdapter().getItemCount() == 4);
    }

    static StockTakingTableDaoImpl dao() {
        return (StockTakingTableDaoImpl) DatabaseClass.getInstance(RuntimeEnvironment.getApplication()).getStockTakingTableDao();
    }

    /**
     * Builds an entry with the category Grocery, an empty vendor and a sell price of buy plus 5;
     * the date equals the id, so a higher id sorts as newer.
     */
    static StockTakingEntry entry(int id, String barcode, String name, double quantity, double buyPrice) {
        StockTakingEntry entry = new StockTakingEntry();
        entry.id = id;
        entry.barcode = barcode;
        entry.productName = name;
        entry.category = "Grocery";
        entry.quantity = quantity;
        entry.buyPrice = buyPrice;
        entry.sellPrice = buyPrice + 5;
        entry.date = id;
        entry.vendorName = "";
        return entry;
    }

    static List<StockTakingEntry> stored() {
        return background(() -> dao().getAllStockTakingEntries());
    }

    private RecyclerView list() {
        return fragment.rootView.findViewById(R.id.stockTakingRecyclerView);
    }

    private View row(int position) throws Exception {
        RecyclerView.ViewHolder[] holder = new RecyclerView.ViewHolder[1];
        // Polls until the RecyclerView has bound a view holder at that position.
        waitUntil("row " + position, () -> (holder[0] = list().findViewHolderForAdapterPosition(position)) != null);
        return holder[0].itemView;
    }

    private String text(int id) {
        return ((TextView) fragment.rootView.findViewById(id)).getText().toString();
    }

    @Test
    public void theListShowsTheCountedProductsNewestFirstWithTheOrderTotal() throws Exception {
        // 2×50 + 3×40 + 4×10 = 100 + 120 + 40 = 260.
        waitUntil("the total", () -> text(R.id.totalOrderValue).equals("Order total 260"));
        // Newest first puts Salt (date 2) at position 1, Sugar at 2 and Rice (date 0) at 3; Rice's
        // line value is 2×50 = ₹ 100.
        assertTrue(texts(row(1)).contains("Salt"));
        assertTrue(texts(row(3)).contains("Rice"));
        assertTrue(texts(row(3)).contains("₹ 100"));
    }

    @Test
    public void anEditIsValidatedThenStored() throws Exception {
        // Row 1 is Salt, and its check circle opens the edit dialog.
        row(1).findViewById(R.id.checkCircle).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.quantity)).setText("x");
        // The quantity "x" gives the enterValidInput toast.
        dialog.findViewById(R.id.done).performClick();
        assertEquals(fragment.getString(R.string.enterValidInput), ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.quantity)).setText("9");
        dialog.findViewById(R.id.done).performClick();
        // A valid quantity closes the dialog at once.
        assertFalse(dialog.isShowing());
        waitUntil("the edit stored", () -> stored().stream().anyMatch(e -> e.barcode.equals("333") && e.quantity == 9));
        // Salt at 9 makes 100 + 120 + 90 = 310.
        waitUntil("the new total", () -> text(R.id.totalOrderValue).equals("Order total 310"));
    }

    @Test
    public void theConfirmDialogStoresNothingWhileTheQuantityOrAPriceIsNotANumber() throws Exception {
        // Opens the confirm dialog for a Candles entry without pressing done.
        Dialog confirm = TestSupport.addCandlesUnconfirmed(fragment.rootView);
        ((EditText) confirm.findViewById(R.id.quantity)).setText("x");
        ((EditText) confirm.findViewById(R.id.buyPrice)).setText("20");
        // A non-numeric quantity keeps the dialog open even with a valid buy price.
        confirm.findViewById(R.id.done).performClick();
        assertTrue(confirm.isShowing());
        ((EditText) confirm.findViewById(R.id.quantity)).setText("2");
        ((EditText) confirm.findViewById(R.id.buyPrice)).setText("x");
        ((EditText) confirm.findViewById(R.id.sellPrice)).setText("30");
        // A non-numeric buy price is refused too.
        confirm.findViewById(R.id.done).performClick();
        assertTrue(confirm.isShowing());
        ((EditText) confirm.findViewById(R.id.buyPrice)).setText("");
        ((EditText) confirm.findViewById(R.id.sellPrice)).setText("");
        // Empty price fields are accepted, and the stored Candles entry then has quantity 2, buy
        // 10 and sell 12.
        confirm.findViewById(R.id.done).performClick();
        assertFalse(confirm.isShowing());
        waitUntil("the confirmed count", () -> stored().stream().anyMatch(e -> e.productName.equals("Candles") && e.quantity == 2 && e.buyPrice == 10 && e.sellPrice == 12));
    }

    @Test
    public void theEditDialogOpensWithPricesOfAThousandOrMore() throws Exception {
        // Oil, with date 3, becomes the newest entry and so row 1.
        background(() -> dao().insert(entry(3, "444", "Oil", 1, 1250)));
        waitUntil("the new row", () -> list().getAdapter().getItemCount() == 5);
        row(1).findViewById(R.id.checkCircle).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The buy price 1250 and the sell price 1250 + 5 appear in the fields as plain digits.
        assertEquals("1250", ((EditText) dialog.findViewById(R.id.buyPrice)).getText().toString());
        assertEquals("1255", ((EditText) dialog.findViewById(R.id.sellPrice)).getText().toString());
    }

    @Test
    public void aProductCountedAfterADeleteGetsAnIdNotInUse() throws Exception {
        // Row 2 is Sugar, id 1, which leaves ids 0 and 2 stored.
        row(2).findViewById(R.id.deleteProduct).performClick();
        waitUntil("the row deleted", () -> stored().size() == 2);
        addCandles(fragment.rootView);
        // With ids 0 and 2 left, an id taken from the row count (2) would already be in use;
        // reaching three stored entries shows the new product went in.
        waitUntil("the product counted", () -> stored().size() == 3);
    }

    @Test
    public void aDeleteRemovesTheRowAndUndoPutsItBack() throws Exception {
        row(1).findViewById(R.id.deleteProduct).performClick();
        // The table drops to two entries, the adapter drops to three items, and an undo snackbar
        // appears.
        waitUntil("the row deleted and its undo shown", () -> stored().size() == 2 && list().getAdapter().getItemCount() == 3
                && scanner.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_action) != null);
        View undo = scanner.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_action);
        assertEquals(scanner.getString(R.string.undo), ((TextView) undo).getText().toString());
        // Undo stores Salt again, and the list returns to four items.
        undo.performClick();
        waitUntil("the row back", () -> stored().size() == 3 && list().getAdapter().getItemCount() == 4);
    }

    @Test
    public void theVendorIsStoredAndShown() throws Exception {
        // With no vendor yet, the label shows no_vendor_added.
        assertEquals(fragment.getString(R.string.no_vendor_added), text(R.id.vendorName));
        fragment.rootView.findViewById(R.id.vendor).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.vendorName)).setText("Wholesale Co");
        dialog.findViewById(R.id.done).performClick();
        waitUntil("the vendor shown", () -> text(R.id.vendorName).equals("Wholesale Co"));
        // The vendor is stored on the entry with id 0, which is Rice.
        assertEquals("Wholesale Co", stored().stream().filter(e -> e.id == 0).findFirst().get().vendorName);
    }

    @Test
    public void thePaidCardSwitchesBetweenPaidAndCredit() throws Exception {
        // The order starts out as credit.
        waitUntil("credit shown", () -> text(R.id.creditOrPaidText).equals(fragment.getString(R.string.credit)));
        // Each press flips paid on the stored entry with id 0 and switches the label between paid
        // and credit.
        fragment.rootView.findViewById(R.id.creditOrPaid).performClick();
        waitUntil("paid stored", () -> stored().stream().filter(e -> e.id == 0).findFirst().get().paid);
        assertEquals(fragment.getString(R.string.paid), text(R.id.creditOrPaidText));
        fragment.rootView.findViewById(R.id.creditOrPaid).performClick();
        waitUntil("credit stored", () -> !stored().stream().filter(e -> e.id == 0).findFirst().get().paid);
        assertEquals(fragment.getString(R.string.credit), text(R.id.creditOrPaidText));
    }

    @Test
    public void deleteOrderAsksThenClearsTheCount() throws Exception {
        fragment.rootView.findViewById(R.id.deleteOrder).performClick();
        // Delete order asks first, and done clears every stored entry so the empty view shows.
        ShadowDialog.getLatestDialog().findViewById(R.id.done).performClick();
        waitUntil("the count cleared", () -> stored().isEmpty());
        waitUntil("the empty state", () -> fragment.rootView.findViewById(R.id.noItemsAdded).getVisibility() == View.VISIBLE);
    }

    @Test
    public void confirmOrderMergesIntoInventoryRecordsTheOrderAndStartsAFreshCount() throws Exception {
        InventoryDaoImpl inventory = (InventoryDaoImpl) DatabaseClass.getInstance((Application) scanner.getApplication()).getInventoryDao();
        InventoryItem sugar = new InventoryItem();
        sugar.barcode = "222";
        sugar.productName = "Sugar";
        // Inventory already holds Sugar at 10 before the order is confirmed.
        sugar.quantity = 10;
        background(() -> inventory.insertionAdapter.insert(sugar));

        fragment.rootView.findViewById(R.id.addToInventory).performClick();
        // Confirming toasts "Order Confirmed" and empties the count for a fresh one.
        assertEquals("Order Confirmed", ShadowToast.getTextOfLatestToast());
        waitUntil("a fresh count", () -> stored().isEmpty());
        // Sugar merges into its existing row, 10 + 3 = 13, while Rice and Salt, absent from
        // inventory before, arrive with their counted 2 and 4.
        assertEquals(13, background(() -> inventory.findByBarcode("222")).quantity, 0);
        assertEquals(2, background(() -> inventory.findByBarcode("111")).quantity, 0);
        assertEquals(4, background(() -> inventory.findByBarcode("333")).quantity, 0);
        int records = background(() -> {
            try (android.database.Cursor cursor = DatabaseClass.getInstance(scanner).query("SELECT COUNT(*) FROM StockTakingRecords", null)) {
                cursor.moveToFirst();
                return cursor.getInt(0);
            }
        });
        // StockTakingRecords holds three rows, matching the three counted entries.
        assertEquals(3, records);
    }
}
