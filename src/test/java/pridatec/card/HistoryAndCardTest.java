/*
 * Drives the main screen's navigation drawer to the order history, the digital card and log-out,
 * and checks each result against the database. Every test starts from reset statics, a stored shop
 * and an opened main activity. Database reads run on a background thread. The app's own
 * asynchronous work is awaited by running the main looper until a condition holds.
 */
package pridatec.card;

import static org.junit.Assert.assertEquals;
import static support.TestSupport.background;
import static support.TestSupport.next;
import static support.TestSupport.storeShop;
import static support.TestSupport.waitUntil;

import android.database.Cursor;
import android.view.View;
import android.widget.TextView;

import com.draretec.pridatec.Database.DatabaseClass;
import com.draretec.pridatec.MainActivity;
import com.draretec.pridatec.NavigationItems.OrderHistory.OrderHistory;
import com.draretec.pridatec.R;
import com.draretec.pridatec.SignUp.SignUpActivity;
import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.stock.StockTakingDaoImpl;
import app.stock.StockTakingSnapshot;
import support.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class HistoryAndCardTest {
    private MainActivity activity;

    /**
     * Runs before each test. The statics are reset first, so the shop goes into a database built
     * for this test's application before the splash screen is opened and hands over to the main
     * screen.
     */
    @Before
    public void openMain() throws Exception {
        TestSupport.freshStart();
        storeShop("Corner Shop", 9876543210L);
        activity = TestSupport.openMain();
    }

    private OrderHistory openHistory() throws Exception {
        ((NavigationView) activity.findViewById(R.id.navigationView)).getMenu().performIdentifierAction(R.id.orderHistory, 0);
        return next(activity, OrderHistory.class);
    }

    private CardFragment openCard() throws Exception {
        ((NavigationView) activity.findViewById(R.id.navigationView)).getMenu().performIdentifierAction(R.id.digitalCard, 0);
        // A one-element array lets the lambda hand the found fragment out. The wait ends only when
        // the frame holds a CardFragment whose initialized flag is set.
        CardFragment[] card = new CardFragment[1];
        waitUntil("the card", () -> activity.getSupportFragmentManager().findFragmentById(R.id.frameLayout) instanceof CardFragment
                && (card[0] = (CardFragment) activity.getSupportFragmentManager().findFragmentById(R.id.frameLayout)).initialized);
        return card[0];
    }

    private int storedShops() {
        // Room refuses queries on the main thread by default, so the count is read on another
        // thread and handed back.
        return background(() -> {
            try (Cursor cursor = DatabaseClass.getInstance(activity).query("SELECT COUNT(*) FROM InformationTable", null)) {
                cursor.moveToFirst();
                return cursor.getInt(0);
            }
        });
    }

    @Test
    public void orderHistoryListsTheConfirmedOrders() throws Exception {
        StockTakingDaoImpl dao = (StockTakingDaoImpl) DatabaseClass.getInstance(RuntimeEnvironment.getApplication()).getDashboardDao();
        for (String product : new String[]{"Rice", "Salt"}) {
            StockTakingSnapshot record = new StockTakingSnapshot();
            record.category = product;
            // Each record goes straight through the DAO's insertion adapter, off the main thread;
            // a fresh record per loop keeps the captured variable effectively final.
            background(() -> dao.insertionAdapter.insert(record));
        }
        OrderHistory history = openHistory();
        waitUntil("two orders", () -> history.orderList.getAdapter().getItemCount() == 2);
        // With two orders listed, the empty-list message must be hidden.
        assertEquals(View.GONE, history.noItemsText.getVisibility());
    }

    @Test
    public void theCardShowsTheShopAndSavesAnEditToTheTableAndTheHeader() throws Exception {
        CardFragment card = openCard();
        assertEquals("Corner Shop", card.shopNameField.getText().toString());
        // storeShop keeps the phone as a long, and the card shows it as its decimal digits.
        assertEquals("9876543210", card.numberField.getText().toString());
        card.shopNameField.setText("Corner Store");
        card.rootView.findViewById(R.id.saveDetails).performClick();
        View header = ((NavigationView) activity.findViewById(R.id.navigationView)).getHeaderView(0);
        waitUntil("the header", () -> "Corner Store".equals(((TextView) header.findViewById(R.id.shopNameHeader)).getText().toString()));
        // One row after the save means the edit replaced the stored shop rather than adding a
        // second one.
        assertEquals(1, storedShops());
    }

    @Test
    public void anEmptyCardFieldStoresNothing() throws Exception {
        CardFragment card = openCard();
        card.numberField.setText("");
        card.rootView.findViewById(R.id.saveDetails).performClick();
        assertEquals(activity.getString(R.string.fillAllFields), ShadowToast.getTextOfLatestToast());
        // The pause gives any background write the click might start time to finish before the
        // phone number is read back unchanged.
        Thread.sleep(100);
        assertEquals("9876543210", background(() -> {
            try (Cursor cursor = DatabaseClass.getInstance(activity).query("SELECT phoneNumber FROM InformationTable", null)) {
                cursor.moveToFirst();
                return cursor.getString(0);
            }
        }));
    }

    @Test
    public void logOutForgetsTheShopAndOpensSignUp() throws Exception {
        ((NavigationView) activity.findViewById(R.id.navigationView)).getMenu().performIdentifierAction(R.id.logOut, 0);
        // Clicking done in the confirmation dialog carries out the log-out; next then fails unless
        // SignUpActivity is the activity started.
        ShadowDialog.getLatestDialog().findViewById(R.id.done).performClick();
        next(activity, SignUpActivity.class);
        // The shop row may go only after the new screen starts, so the count is polled until it
        // reaches zero.
        waitUntil("the shop forgotten", () -> storedShops() == 0);
    }
}
