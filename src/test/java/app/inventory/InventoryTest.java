/*
 * Robolectric tests of the inventory screen, opened from the main screen's bottom navigation. Each
 * test starts from TestSupport.freshStart with a shop stored. It writes rows through the DAO
 * implementations' insertion adapters off the main thread, opens the screen, and polls until the
 * lists show them. The first test drives the filter dialog, choosing a category card and a spinner
 * entry, and checks the listed names and the filter icon's tint. The second checks the pending
 * list built from the dashboard table's rows.
 */
package app.inventory;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static support.TestSupport.background;
import static support.TestSupport.storeShop;
import static support.TestSupport.waitUntil;

import android.app.Dialog;
import android.graphics.PorterDuffColorFilter;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.draretec.pridatec.Database.DatabaseClass;
import com.draretec.pridatec.MainActivity;
import com.draretec.pridatec.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.inventory.pending.InventoryListAdapter;
import app.inventory.pending.InventoryRepository;
import app.stock.InventoryDaoImpl;
import app.stock.InventoryItem;
import app.stock.StockTakingDaoImpl;
import app.stock.StockTakingSnapshot;
import support.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class InventoryTest {
    private MainActivity activity;
    private View screen;

    @Before
    public void freshStart() throws Exception {
        TestSupport.freshStart();
        storeShop("Corner Shop", 9876543210L);
    }

    /**
     * The name doubles as the barcode. Quantity is what the filter's ordering is checked against.
     */
    private void store(String name, String category, double quantity) {
        InventoryDaoImpl dao = (InventoryDaoImpl) DatabaseClass.getInstance(RuntimeEnvironment.getApplication()).getInventoryDao();
        InventoryItem item = new InventoryItem();
        item.barcode = name;
        item.productName = name;
        item.category = category;
        item.quantity = quantity;
        // The insert goes through TestSupport.background, off the main thread.
        background(() -> dao.insertionAdapter.insert(item));
    }

    private void openInventory() throws Exception {
        activity = TestSupport.openMain();
        ((BottomNavigationView) activity.findViewById(R.id.bottomNavigation)).setSelectedItemId(R.id.inventory);
        // The fragment swap is not immediate, so the test polls until the frame holds an
        // InventoryFragment with a view. That view is kept in screen.
        waitUntil("the inventory screen", () -> activity.getSupportFragmentManager().findFragmentById(R.id.frameLayout) instanceof InventoryFragment
                && (screen = activity.getSupportFragmentManager().findFragmentById(R.id.frameLayout).getView()) != null);
    }

    private List<String> listed() {
        RecyclerView list = screen.findViewById(R.id.inventoryRecycler);
        List<String> names = new ArrayList<>();
        // Before an adapter is set, the list reads as empty, so callers polling on it keep
        // waiting.
        if (list.getAdapter() != null) {
            for (InventoryItem item : ((InventoryRepository.ItemAdapter) list.getAdapter()).items) {
                names.add(item.productName);
            }
        }
        return names;
    }

    private Dialog openFilter() throws Exception {
        screen.findViewById(R.id.filter).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Idling the main looper runs the dialog's pending work before the caller looks inside it.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    private static void chooseCategory(Dialog dialog, String category) throws Exception {
        RecyclerView cards = dialog.findViewById(R.id.filterRecycler);
        // Cards may not be loaded yet, so the test waits rather than reading an empty adapter.
        waitUntil("the category cards", () -> cards.getAdapter() != null && cards.getAdapter().getItemCount() > 0);
        for (int i = 0; i < cards.getAdapter().getItemCount(); i++) {
            int position = i;
            RecyclerView.ViewHolder[] holder = new RecyclerView.ViewHolder[1];
            // A holder exists only once its card is laid out. The one-element array carries it out
            // of the lambda.
            waitUntil("card " + i, () -> (holder[0] = cards.findViewHolderForAdapterPosition(position)) != null);
            if (TestSupport.texts(holder[0].itemView).contains(category)) {
                holder[0].itemView.performClick();
                return;
            }
        }
        // Reaching here means no card's text contains the category.
        throw new AssertionError("no card for " + category);
    }

    @Test
    public void aCategoryAndLowInventoryListOnlyItLowestFirstThenAllCategoriesListAll() throws Exception {
        store("Rice", "Grains", 20);
        store("Wheat", "Grains", 5);
        store("Cola", "Drinks", 12);
        store("Soap", "Household", 8);
        openInventory();
        // All four stored items must be listed before any filter is applied.
        waitUntil("the inventory", () -> listed().size() == 4);

        Dialog dialog = openFilter();
        chooseCategory(dialog, "Grains");
        assertEquals(View.GONE, dialog.findViewById(R.id.noCategoryFound).getVisibility());
        ((Spinner) dialog.findViewById(R.id.spinner)).setSelection(3);
        dialog.findViewById(R.id.apply).performClick();
        waitUntil("the grains", () -> listed().equals(List.of("Wheat", "Rice")));
        ImageView icon = screen.findViewById(R.id.filter);
        // A narrowed list is expected to tint the filter icon colorPrimaryDark. The same icon view
        // is checked again after the second filter.
        assertEquals(activity.getResources().getColor(R.color.colorPrimaryDark), ((PorterDuffColorFilter) icon.getColorFilter()).getColor());

        dialog = openFilter();
        chooseCategory(dialog, activity.getString(R.string.allCategory));
        ((Spinner) dialog.findViewById(R.id.spinner)).setSelection(1);
        dialog.findViewById(R.id.apply).performClick();
        waitUntil("all again", () -> listed().equals(List.of("Rice", "Cola", "Soap", "Wheat")));
        // Once the list is unfiltered, the icon's tint is expected back at appBackground.
        assertEquals(activity.getResources().getColor(R.color.appBackground), ((PorterDuffColorFilter) icon.getColorFilter()).getColor());
    }

    @Test
    public void ordersOnCreditAreListedUnderAHeaderRow() throws Exception {
        // Rows go into the table behind the dashboard DAO, not the inventory table.
        StockTakingDaoImpl records = (StockTakingDaoImpl) DatabaseClass.getInstance(RuntimeEnvironment.getApplication()).getDashboardDao();
        StockTakingSnapshot onCredit = new StockTakingSnapshot();
        onCredit.category = "Rice";
        StockTakingSnapshot paid = new StockTakingSnapshot();
        paid.category = "Salt";
        // Only this row sets creditOrPaid; the other keeps the default false.
        paid.creditOrPaid = true;
        background(() -> {
            records.insertionAdapter.insert(onCredit);
            records.insertionAdapter.insert(paid);
        });
        openInventory();
        RecyclerView pending = screen.findViewById(R.id.pendingRecycler);
        // Two items are expected, with the Rice row at records index 1.
        waitUntil("the orders on credit", () -> pending.getAdapter() != null && pending.getAdapter().getItemCount() == 2);
        assertEquals("Rice", ((InventoryListAdapter) pending.getAdapter()).records.get(1).category);
    }
}
