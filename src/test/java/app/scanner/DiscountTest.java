/*
 * Checks the discount and charges dialogs of the stock-taking screen against a one-product order:
 * 5 Rice at a buy price of 100, so the order total starts at 500. enter opens a dialog from a
 * button and can switch it to percent with head3. It then types the amount and presses done.
 * Results are read from the fragment's labels and, where stored, from the stock-taking table or
 * CustomerBillingTable. The last test builds DiscountDialog directly and checks that it writes the
 * bill's discount.
 */
package app.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static support.TestSupport.background;
import static support.TestSupport.storeShop;
import static support.TestSupport.waitUntil;

import android.app.Dialog;
import android.database.Cursor;
import android.widget.EditText;
import android.widget.TextView;

import com.draretec.pridatec.Database.DatabaseClass;
import com.draretec.pridatec.R;
import com.draretec.pridatec.Scanner.ScannerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.stock.CustomerBillingRecord;
import app.stock.StockTakingTableDaoImpl;
import app.stock.StockTakingEntry;
import app.stocktaking.StockTakingFragment;
import support.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class DiscountTest {
    private ScannerActivity scanner;
    private StockTakingFragment fragment;

    /** A stock-taking order worth ₹500. */
    @Before
    public void openAnOrderWorth500() throws Exception {
        TestSupport.freshStart();
        storeShop("Corner Shop", 9876543210L);
        StockTakingEntry rice = new StockTakingEntry();
        rice.barcode = "111";
        rice.productName = "Rice";
        rice.quantity = 5;
        rice.buyPrice = 100;
        StockTakingTableDaoImpl dao = (StockTakingTableDaoImpl) DatabaseClass.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).getStockTakingTableDao();
        // The entry is stored before the scanner opens so the fragment loads it, and the wait
        // holds until the total label reads 500.
        background(() -> dao.insert(rice));
        scanner = TestSupport.openScanner();
        waitUntil("the order", () -> (fragment = (StockTakingFragment) scanner.getSupportFragmentManager().findFragmentById(R.id.frameLayout)) != null
                && text(R.id.totalOrderValue).equals("Order total 500"));
    }

    private String text(int id) {
        return ((TextView) fragment.rootView.findViewById(id)).getText().toString();
    }

    private Dialog enter(int button, boolean percent, String amount) {
        fragment.rootView.findViewById(button).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // head3 switches the dialog from rupees to percent before the amount is typed.
        if (percent) {
            dialog.findViewById(R.id.head3).performClick();
        }
        ((EditText) dialog.findViewById(R.id.inputValue)).setText(amount);
        dialog.findViewById(R.id.done).performClick();
        // The dialog is returned so a refusal can be checked by the dialog staying open.
        return dialog;
    }

    @Test
    public void aRupeeDiscountAndPercentChargesShowAndChangeTheTotal() throws Exception {
        enter(R.id.discount, false, "50");
        // 500 minus a discount of 50 rupees gives 450.
        waitUntil("the discount", () -> text(R.id.discount).equals("Discount Applied : ₹ 50") && text(R.id.totalOrderValue).equals("Order total 450"));
        enter(R.id.charges, true, "10");
        // The 10 percent charge is taken of the 500 order value, not of 450. That gives 50 rupees,
        // and 450 plus 50 brings the total back to 500.
        waitUntil("the charges", () -> text(R.id.charges).equals("Charges Applied : ₹ 50") && text(R.id.totalOrderValue).equals("Order total 500"));
    }

    @Test
    public void removeTakesTheDiscountBack() throws Exception {
        enter(R.id.discount, false, "50");
        waitUntil("the discount", () -> text(R.id.totalOrderValue).equals("Order total 450"));
        fragment.rootView.findViewById(R.id.discount).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Reopening discount fills in the stored 50 once it has been read back, so the wait comes
        // before remove.
        waitUntil("the stored amount in the input", () -> ((EditText) dialog.findViewById(R.id.inputValue)).getText().toString().equals("50"));
        dialog.findViewById(R.id.removeButton).performClick();
        // After remove, the label returns to add_discount and the total to 500.
        waitUntil("the label back", () -> text(R.id.discount).equals(fragment.getString(R.string.add_discount)) && text(R.id.totalOrderValue).equals("Order total 500"));
    }

    @Test
    public void anEmptyAmountIsRefused() throws Exception {
        Dialog dialog = enter(R.id.discount, false, "");
        assertEquals(fragment.getString(R.string.enterValidInput), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        // The stored entry's discount is still zero after the refused input.
        assertEquals(0.0, background(() -> ((StockTakingTableDaoImpl) DatabaseClass.getInstance(scanner).getStockTakingTableDao()).getAllStockTakingEntries().get(0).discount), 0);
    }

    @Test
    public void theSameDialogSetsTheCustomerBillDiscount() throws Exception {
        // A default CustomerBillingRecord row is stored first, and the check below reads the row
        // with id 0.
        background(() -> DatabaseClass.getInstance(scanner).getCustomerBillingDao().insert(new CustomerBillingRecord()));
        // Built and shown directly with the arguments 3 and 1 instead of being opened from the
        // fragment.
        DiscountDialog dialog = new DiscountDialog(scanner, 3, 1);
        dialog.show();
        ((EditText) dialog.dialog.findViewById(R.id.inputValue)).setText("20");
        dialog.dialog.findViewById(R.id.done).performClick();
        // Polled because the bill's discount is written asynchronously.
        waitUntil("the bill's discount", () -> background(() -> {
            try (Cursor cursor = DatabaseClass.getInstance(scanner).query("SELECT discount FROM CustomerBillingTable WHERE id = 0", null)) {
                return cursor.moveToFirst() && cursor.getDouble(0) == 20;
            }
        }));
    }
}
