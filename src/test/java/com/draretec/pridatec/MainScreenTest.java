/*
 * Drives SplashScreen and MainActivity under Robolectric to check routing and navigation. With no
 * stored shop the splash screen leads to sign-up. With a shop, the main screen shows it in the
 * drawer header and starts on the home fragment. Drawer items, bottom tabs and two buttons each
 * open an activity or show a fragment in the frameLayout container. Each test starts from
 * TestSupport.freshStart, and tests that need a shop call openWithShop, which stores one before
 * opening the main screen. UI work that lands later is awaited with waitUntil. next takes the
 * activity that was started next, checked against the given class.
 */
package com.draretec.pridatec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static support.TestSupport.next;
import static support.TestSupport.storeShop;
import static support.TestSupport.waitUntil;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.draretec.pridatec.NavigationItems.LanguageSettingsActivity;
import com.draretec.pridatec.NavigationItems.OrderHistory.OrderHistory;
import com.draretec.pridatec.NavigationItems.Support.SupportActivity;
import com.draretec.pridatec.Scanner.ScannerActivity;
import com.draretec.pridatec.SignUp.SignUpActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.home.HomeFragment;
import app.inventory.InventoryFragment;
import app.main.SignUpState;
import app.orders.PurchaseOrderFragment;
import pridatec.card.CardFragment;
import support.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Before
    public void freshStart() {
        TestSupport.freshStart();
    }

    /**
     * The shop must be stored before openMain, because the header test expects the main screen to
     * show it. The long 9876543210L is later read back as the text "9876543210".
     */
    private static MainActivity openWithShop() throws Exception {
        storeShop("Corner Shop", 9876543210L);
        return TestSupport.openMain();
    }

    /**
     * Returns whatever fragment currently fills the frameLayout container, or null when it is
     * empty.
     */
    private static Fragment shown(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
    }

    @Test
    public void withoutAShopTheAppOpensSignUp() throws Exception {
        // With no stored shop, the splash screen's next activity is sign-up, and the user is
        // flagged as new.
        next(Robolectric.buildActivity(SplashScreen.class).setup().get(), SignUpActivity.class);
        assertTrue(SignUpState.newUser);
    }

    @Test
    public void withAShopTheAppOpensTheMainScreenWithTheShopInTheDrawerHeader() throws Exception {
        MainActivity activity = openWithShop();
        View header = ((NavigationView) activity.findViewById(R.id.navigationView)).getHeaderView(0);
        // The header is filled after the activity opens, so the name is polled for. The phone is
        // then checked at once, which assumes both fields are set together.
        waitUntil("the header", () -> "Corner Shop".equals(((TextView) header.findViewById(R.id.shopNameHeader)).getText().toString()));
        assertEquals("9876543210", ((TextView) header.findViewById(R.id.phoneNumHeader)).getText().toString());
        assertTrue(shown(activity) instanceof HomeFragment);
    }

    @Test
    public void drawerItemsOpenTheirScreens() throws Exception {
        MainActivity activity = openWithShop();
        NavigationView drawer = activity.findViewById(R.id.navigationView);
        // performIdentifierAction fires the drawer's item handler just as a tap would. Each
        // started activity is taken with next before the next item is triggered, so the checks
        // stay in order.
        drawer.getMenu().performIdentifierAction(R.id.orderHistory, 0);
        next(activity, OrderHistory.class);
        drawer.getMenu().performIdentifierAction(R.id.languageSettings, 0);
        next(activity, LanguageSettingsActivity.class);
        drawer.getMenu().performIdentifierAction(R.id.support, 0);
        next(activity, SupportActivity.class);
        // The digital card is a fragment, not an activity. Showing it also hides both the bottom
        // navigation and the how-to toolbar button.
        drawer.getMenu().performIdentifierAction(R.id.digitalCard, 0);
        waitUntil("the card", () -> shown(activity) instanceof CardFragment);
        assertEquals(View.GONE, activity.findViewById(R.id.bottomNavigation).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.howToUseToolbar).getVisibility());
    }

    @Test
    public void bottomItemsShowTheirTabs() throws Exception {
        MainActivity activity = openWithShop();
        BottomNavigationView tabs = activity.findViewById(R.id.bottomNavigation);
        // setSelectedItemId runs the tab's selection listener, and the fragment swap is awaited.
        // The purchase-record tab also sets the activity title to its string.
        tabs.setSelectedItemId(R.id.inventory);
        waitUntil("inventory", () -> shown(activity) instanceof InventoryFragment);
        tabs.setSelectedItemId(R.id.purchaseRecord);
        waitUntil("purchase record", () -> shown(activity) instanceof PurchaseOrderFragment);
        assertEquals(activity.getString(R.string.purchaseRecord), activity.getTitle().toString());
        tabs.setSelectedItemId(R.id.homePage);
        waitUntil("home", () -> shown(activity) instanceof HomeFragment);
    }

    @Test
    public void howToButtonOpensHelpAndHomeStartsStockTaking() throws Exception {
        MainActivity activity = openWithShop();
        // The toolbar's how-to button opens the support screen, and the home fragment's
        // stockTaking view opens the scanner.
        activity.findViewById(R.id.howToUseToolbar).performClick();
        next(activity, SupportActivity.class);
        activity.findViewById(R.id.stockTaking).performClick();
        next(activity, ScannerActivity.class);
    }
}
