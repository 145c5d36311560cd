/*
 * Drives sign-up under Robolectric, from the splash screen through the language choice and the
 * shop-details form, against a local SignUpServer that records each addUser request in its users
 * list. Before each test the app state is reset and a server is started. The server's URL is
 * published in the pridatec.signupUrl system property, which is where the app is pointed for its
 * requests. After each test the server is stopped and the property cleared, so no later test
 * reaches a stopped server. storedShops counts rows in InformationTable, so tests can check what
 * the form saved locally, not only what was sent.
 */
package com.draretec.pridatec.SignUp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static support.TestSupport.background;
import static support.TestSupport.next;
import static support.TestSupport.waitUntil;

import android.database.Cursor;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.draretec.pridatec.Database.DatabaseClass;
import com.draretec.pridatec.MainActivity;
import com.draretec.pridatec.R;
import com.draretec.pridatec.SplashScreen;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import app.language.LanguageStore;
import host.ShadowTaskActivity;
import signupserver.SignUpServer;
import support.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class SignUpTest {
    private SignUpServer server;

    @Before
    public void freshStart() throws Exception {
        TestSupport.freshStart();
        // Port 0 lets the system choose a free port, and url() then reports the address actually
        // bound.
        server = new SignUpServer(0);
        System.setProperty("pridatec.signupUrl", server.url());
    }

    @After
    public void stopServer() {
        server.server.stop(0);
        System.clearProperty("pridatec.signupUrl");
    }

    private static SignUpActivity signUp() throws Exception {
        // With a fresh start there is no shop, so the splash screen must lead to sign-up.
        return next(Robolectric.buildActivity(SplashScreen.class).setup().get(), SignUpActivity.class);
    }

    private static VerificationActivity details() throws Exception {
        SignUpActivity signUp = signUp();
        // MainButton on the sign-up screen moves to the details form.
        signUp.findViewById(R.id.MainButton).performClick();
        return next(signUp, VerificationActivity.class);
    }

    private static int storedShops(VerificationActivity activity) {
        // The count is taken through background, off the test's main thread. COUNT(*) always
        // yields one row, so moveToFirst and column 0 hold the number, and try-with-resources
        // closes the cursor.
        return background(() -> {
            try (Cursor cursor = DatabaseClass.getInstance(activity.getApplication()).query("SELECT COUNT(*) FROM InformationTable", null)) {
                cursor.moveToFirst();
                return cursor.getInt(0);
            }
        });
    }

    /**
     * Category and address are always filled. Name and phone are arguments so that a test can
     * leave one of them empty.
     */
    private static void fill(VerificationActivity activity, String name, String phone) {
        ((EditText) activity.findViewById(R.id.shopName)).setText(name);
        ((EditText) activity.findViewById(R.id.shopCategory)).setText("Grocery");
        ((EditText) activity.findViewById(R.id.shopAddress)).setText("Main road");
        ((EditText) activity.findViewById(R.id.phoneNumber)).setText(phone);
    }

    @Test
    public void choosingHindiMarksItAndTheNextScreenShowsHindi() throws Exception {
        SignUpActivity signUp = signUp();
        CardView hindi = signUp.findViewById(R.id.hindi);
        hindi.performClick();
        // Tapping Hindi must set the stored language code, show the Hindi label, and colour the
        // card with the exact colour int asserted next.
        assertEquals("hi", LanguageStore.language);
        assertEquals(signUp.getString(R.string.hindi), ((TextView) signUp.findViewById(R.id.language)).getText().toString());
        assertEquals(-16755379, hindi.getCardBackgroundColor().getDefaultColor());
        signUp.findViewById(R.id.MainButton).performClick();
        VerificationActivity details = next(signUp, VerificationActivity.class);
        // The details screen opened after the choice must already carry Hindi as its first
        // configured locale.
        assertEquals("hi", details.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void anEmptyFieldIsRefusedAndNothingIsStored() throws Exception {
        VerificationActivity activity = details();
        // An empty shop name must be refused with the fillAllFields toast, before any row is
        // written or any request is sent.
        fill(activity, "", "9876543210");
        activity.findViewById(R.id.createAccount).performClick();
        assertEquals(activity.getString(R.string.fillAllFields), ShadowToast.getTextOfLatestToast());
        assertEquals(0, storedShops(activity));
        assertTrue(server.users.isEmpty());
    }

    @Test
    public void aFullFormStoresTheShopSendsAddUserAndOpensTheMainScreen() throws Exception {
        VerificationActivity activity = details();
        fill(activity, "Corner Shop", "9876543210");
        activity.findViewById(R.id.createAccount).performClick();
        next(activity, MainActivity.class);
        // The addUser request arrives after the main screen has opened, so the server's list is
        // polled. The request's name and phoneNum fields must match the form.
        waitUntil("the addUser request", () -> server.users.size() == 1);
        Map<String, String> user = server.users.get(0);
        assertEquals("Corner Shop", user.get("name"));
        assertEquals("9876543210", user.get("phoneNum"));
        assertEquals(1, storedShops(activity));
    }

    @Test
    @Config(shadows = ShadowTaskActivity.class)
    public void creatingTheAccountLeavesSignUpBehind() throws Exception {
        VerificationActivity activity = details();
        fill(activity, "Corner Shop", "9876543210");
        activity.findViewById(R.id.createAccount).performClick();
        assertTrue(((ShadowTaskActivity) Shadow.extract(activity)).finishedAffinity);
    }

    @Test
    public void theLanguageChosenAtSignUpStaysAfterARestart() throws Exception {
        SignUpActivity signUp = signUp();
        signUp.findViewById(R.id.hindi).performClick();
        signUp.findViewById(R.id.MainButton).performClick();
        VerificationActivity activity = next(signUp, VerificationActivity.class);
        fill(activity, "Corner Shop", "9876543210");
        activity.findViewById(R.id.createAccount).performClick();
        // Waits until the shop row exists before the reset. Otherwise the main screen could open
        // before the shop is stored.
        waitUntil("the shop stored", () -> storedShops(activity) == 1);

        // The second freshStart clears state much as a restart would, yet the main screen must
        // still open in Hindi.
        TestSupport.freshStart();
        MainActivity main = TestSupport.openMain();
        assertEquals("hi", main.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }
}
