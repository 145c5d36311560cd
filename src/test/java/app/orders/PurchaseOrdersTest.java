/*
 * Drives the purchase-record tab of the main screen under Robolectric and checks what it shows
 * against what PurchaseOrderTable holds. Each test opens the tab with openTab and adds orders
 * through fillOrder's dialog. It then polls with waitUntil until three views agree: the static
 * PurchaseOrderFragment.orders list, the rows that row finds, and the table that stored reads. The
 * shown list is static, so a second MainActivity can be checked against the same list. Storing is
 * asynchronous, so checks on stored state wait rather than reading straight after a click.
 */
package app.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static support.TestSupport.background;
import static support.TestSupport.storeShop;
import static support.TestSupport.waitUntil;

import android.app.Dialog;
import android.database.Cursor;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.draretec.pridatec.Database.NotesDatabaseClass;
import com.draretec.pridatec.MainActivity;
import com.draretec.pridatec.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.stock.ProductSummary;
import support.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class PurchaseOrdersTest {

    /**
     * Every test starts from TestSupport.freshStart with the same stored shop, so no orders remain
     * from an earlier test.
     */
    @Before
    public void freshStart() throws Exception {
        TestSupport.freshStart();
        storeShop("Corner Shop", 9876543210L);
    }

    /** The purchase-record tab of a newly opened main screen. */
    static PurchaseOrderFragment openTab(MainActivity activity) throws Exception {
        BottomNavigationView tabs = activity.findViewById(R.id.bottomNavigation);
        // Selecting the home tab first makes the purchase-record selection a real change, so its
        // fragment is shown even if that item was already selected.
        tabs.setSelectedItemId(R.id.homePage);
        tabs.setSelectedItemId(R.id.purchaseRecord);
        // A one-element array lets the lambda passed to waitUntil hand back the fragment it found,
        // since a lambda cannot assign a local variable.
        PurchaseOrderFragment[] fragment = new PurchaseOrderFragment[1];
        // The fragment counts as ready only once it sits in the frame and its rootView is set,
        // because callers read views from rootView straight away.
        waitUntil("the purchase-record tab", () -> activity.getSupportFragmentManager().findFragmentById(R.id.frameLayout) instanceof PurchaseOrderFragment
                && (fragment[0] = (PurchaseOrderFragment) activity.getSupportFragmentManager().findFragmentById(R.id.frameLayout)).rootView != null);
        return fragment[0];
    }

    static Dialog fillOrder(PurchaseOrderFragment fragment, String product, String quantity, String distributor) {
        // Clicking add opens the order dialog, and ShadowDialog's latest dialog is that one.
        fragment.rootView.findViewById(R.id.add).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.productName)).setText(product);
        ((EditText) dialog.findViewById(R.id.quantity)).setText(quantity);
        ((EditText) dialog.findViewById(R.id.distributor)).setText(distributor);
        // The dialog is returned so tests can check whether it stayed open after done, which it
        // does when the input is refused.
        dialog.findViewById(R.id.done).performClick();
        return dialog;
    }

    /** The stored orders newest first, as the tab's query reads them. */
    static List<ProductSummary> stored(MainActivity activity) {
        NotesDatabaseClass database = NotesDatabaseClass.getInstance(activity);
        // The query runs through background, and its rows come back as ProductSummary objects in
        // the same newest-first order the tab uses.
        return background(() -> {
            List<ProductSummary> orders = new ArrayList<>();
            try (Cursor cursor = database.query("SELECT productName, quantity, vendorName, isChecked FROM PurchaseOrderTable ORDER BY Date DESC", null)) {
                while (cursor.moveToNext()) {
                    ProductSummary order = new ProductSummary();
                    order.productName = cursor.getString(0);
                    // The quantity lands in amount, vendorName in barcode and isChecked in paid,
                    // with any nonzero isChecked counting as paid.
                    order.amount = cursor.getDouble(1);
                    order.barcode = cursor.getString(2);
                    order.paid = cursor.getInt(3) != 0;
                    orders.add(order);
                }
            }
            return orders;
        });
    }

    static List<String> shownNames() {
        List<String> names = new ArrayList<>();
        // Reads the static list the fragment fills, not the table, so the result reflects what the
        // screen holds.
        for (ProductSummary order : PurchaseOrderFragment.orders) {
            names.add(order.productName);
        }
        return names;
    }

    static View row(PurchaseOrderFragment fragment, int position) throws Exception {
        RecyclerView list = fragment.rootView.findViewById(R.id.purchaseOrderRecycler);
        RecyclerView.ViewHolder[] holder = new RecyclerView.ViewHolder[1];
        // Polls because the RecyclerView lays out rows asynchronously, and a view holder exists
        // only once the row at that adapter position is bound.
        waitUntil("row " + position, () -> (holder[0] = list.findViewHolderForAdapterPosition(position)) != null);
        return holder[0].itemView;
    }

    @Test
    public void addedOrdersShowNewestFirstAndOutliveTheScreen() throws Exception {
        MainActivity activity = TestSupport.openMain();
        PurchaseOrderFragment fragment = openTab(activity);
        // Before any order is added, the empty-state layout must be visible.
        waitUntil("the empty state", () -> fragment.rootView.findViewById(R.id.noItemFoundLayout).getVisibility() == View.VISIBLE);
        fillOrder(fragment, "Rice", "5", "Wholesale Co");
        waitUntil("the first order", () -> stored(activity).size() == 1);
        // A short pause gives the two orders different Date values, so ORDER BY Date DESC puts
        // Sugar before Rice.
        Thread.sleep(5);
        fillOrder(fragment, "Sugar", "2", "Sweet Traders");
        // Both the table and the shown list must reach two entries, and the empty-state layout
        // must be gone.
        waitUntil("both orders shown", () -> stored(activity).size() == 2 && PurchaseOrderFragment.orders.size() == 2
                && fragment.rootView.findViewById(R.id.noItemFoundLayout).getVisibility() == View.GONE);
        assertEquals(List.of("Sugar", "Rice"), shownNames());

        // A second MainActivity is built from scratch, and finding the same two names there shows
        // the orders outlive the first screen.
        PurchaseOrderFragment again = openTab(Robolectric.buildActivity(MainActivity.class).setup().get());
        waitUntil("the stored orders", () -> PurchaseOrderFragment.orders.size() == 2);
        assertEquals(List.of("Sugar", "Rice"), shownNames());
        // The vendor name appears in the newest row, which is Sugar's.
        assertTrue(TestSupport.texts(row(again, 0)).contains("Sweet Traders"));
    }

    @Test
    public void anEmptyQuantityIsRefusedAndTheDialogStays() throws Exception {
        MainActivity activity = TestSupport.openMain();
        PurchaseOrderFragment fragment = openTab(activity);
        // An empty quantity gives the "Enter valid input" toast, keeps the dialog open and adds
        // nothing.
        Dialog dialog = fillOrder(fragment, "Rice", "", "Wholesale Co");
        assertEquals("Enter valid input", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertTrue(PurchaseOrderFragment.orders.isEmpty());
        ((EditText) dialog.findViewById(R.id.quantity)).setText("x");
        // A non-numeric quantity is refused as well; here only the open dialog and the empty list
        // are checked.
        dialog.findViewById(R.id.done).performClick();
        assertTrue(dialog.isShowing());
        assertTrue(PurchaseOrderFragment.orders.isEmpty());
    }

    @Test
    public void anEditShowsAtTheTopAndIsStored() throws Exception {
        MainActivity activity = TestSupport.openMain();
        PurchaseOrderFragment fragment = openTab(activity);
        fillOrder(fragment, "Rice", "5", "Wholesale Co");
        // Waits until the shown order carries a nonzero id, which means the list has been reloaded
        // from the stored row, before editing it.
        waitUntil("the stored id", () -> PurchaseOrderFragment.orders.size() == 1 && PurchaseOrderFragment.orders.get(0).id != 0);
        row(fragment, 0).findViewById(R.id.edit).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.quantity)).setText("x");
        // The quantity "x" is refused: the dialog stays open and the shown amount is still 5.
        dialog.findViewById(R.id.done).performClick();
        assertTrue(dialog.isShowing());
        assertEquals(5.0, PurchaseOrderFragment.orders.get(0).amount, 0);
        ((EditText) dialog.findViewById(R.id.quantity)).setText("8");
        dialog.findViewById(R.id.done).performClick();
        // The accepted edit changes the shown amount at once, while the stored row catches up
        // later, hence the wait below.
        assertEquals(8.0, PurchaseOrderFragment.orders.get(0).amount, 0);
        waitUntil("the edit stored", () -> stored(activity).size() == 1 && stored(activity).get(0).amount == 8.0);
    }

    @Test
    public void markingPaidAndDeletingLeavesTheUnpaidOrder() throws Exception {
        MainActivity activity = TestSupport.openMain();
        PurchaseOrderFragment fragment = openTab(activity);
        fillOrder(fragment, "Rice", "5", "Wholesale Co");
        waitUntil("the first order", () -> stored(activity).size() == 1);
        Thread.sleep(5);
        fillOrder(fragment, "Sugar", "2", "Sweet Traders");
        // With newest first, index 1 is Rice, and waiting for its id means the list holds stored
        // rows.
        waitUntil("both stored", () -> PurchaseOrderFragment.orders.size() == 2 && PurchaseOrderFragment.orders.get(1).id != 0 && stored(activity).size() == 2);
        // Keeps the current object so the wait below can tell that a reload has replaced it.
        ProductSummary tapped = PurchaseOrderFragment.orders.get(1);
        // Tapping Rice's row marks it as paid.
        row(fragment, 1).findViewById(R.id.layout).performClick();
        // Delete reads the shown list, so wait until it is reloaded from the stored paid state.
        waitUntil("rice paid", () -> PurchaseOrderFragment.orders.get(1) != tapped && PurchaseOrderFragment.orders.get(1).paid);

        // Delete asks for confirmation, and pressing done leaves only the unpaid Sugar in both the
        // table and the list.
        fragment.rootView.findViewById(R.id.delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.done).performClick();
        waitUntil("rice deleted", () -> stored(activity).size() == 1 && shownNames().equals(List.of("Sugar")));
        assertEquals("Sugar", stored(activity).get(0).productName);
    }
}
