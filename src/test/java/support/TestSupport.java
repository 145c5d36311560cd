package support;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.draretec.pridatec.Database.DatabaseClass;
import com.draretec.pridatec.Database.NotesDatabaseClass;
import com.draretec.pridatec.MainActivity;
import com.draretec.pridatec.R;
import com.draretec.pridatec.Scanner.ScannerActivity;
import com.draretec.pridatec.SplashScreen;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import app.inventory.filter.FilterState;
import app.language.LanguageStore;
import app.stocktaking.DialogState;
import app.stock.InformationDao;
import app.stock.OrderHeader;

/**
 * What the app's tests share: a fresh start of the process-wide state, the background thread Room
 * asks for, waiting for the app's own threads and tasks, and reading what a screen shows.
 */
public final class TestSupport {

    /** The databases, the language, the filter and the dialog flag are statics that outlive a test. */
    public static void freshStart() {
        DialogState.isdialogBoxActive = false;
        DatabaseClass.instance = null;
        NotesDatabaseClass.instance = null;
        LanguageStore.language = null;
        FilterState.selectedCategory = null;
        FilterState.sortOption = 0;
    }

    public static <T> T background(Callable<T> work) {
        try {
            return Executors.newSingleThreadExecutor().submit(work).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    public static void background(Runnable work) {
        background(() -> {
            work.run();
            return null;
        });
    }

    /** Runs the main looper until the condition holds, giving the app's threads time in between. */
    public static void waitUntil(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    /** The dialog that shows the given view, once it is open. */
    public static Dialog awaitDialog(int id) throws InterruptedException {
        waitUntil("a dialog with view " + id, () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return ShadowDialog.getLatestDialog();
    }

    /** Stores the shop that sign-up stores. */
    public static void storeShop(String name, long phone) throws Exception {
        InformationDao dao = DatabaseClass.getInstance(RuntimeEnvironment.getApplication()).getInformationDao();
        OrderHeader shop = new OrderHeader();
        shop.barcode = name;
        shop.productName = "Grocery";
        shop.category = "Main road";
        shop.date = phone;
        background(() -> dao.insert(shop));
    }

    /** The activity the given one started last, created and resumed as the system would. */
    public static <A extends Activity> A next(Activity from, Class<A> expected) throws InterruptedException {
        Intent[] started = new Intent[1];
        waitUntil("an activity started from " + from, () -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        if (!expected.getName().equals(started[0].getComponent().getClassName())) {
            throw new AssertionError("started " + started[0].getComponent().getClassName());
        }
        return Robolectric.buildActivity(expected, started[0]).setup().get();
    }

    /** Adds candles by hand on the stock-taking screen and confirms them. */
    public static void addCandles(View stockTaking) throws InterruptedException {
        addCandlesUnconfirmed(stockTaking).findViewById(R.id.done).performClick();
    }

    /** Adds candles by hand on the stock-taking screen; gives the confirm dialog that opens. */
    public static Dialog addCandlesUnconfirmed(View stockTaking) throws InterruptedException {
        stockTaking.findViewById(R.id.addManualButton).performClick();
        Dialog add = awaitDialog(R.id.category);
        ((EditText) add.findViewById(R.id.productName)).setText("Candles");
        ((EditText) add.findViewById(R.id.buyPrice)).setText("10");
        ((EditText) add.findViewById(R.id.sellPrice)).setText("12");
        add.findViewById(R.id.done).performClick();
        return awaitDialog(R.id.productNameHeading);
    }

    /** The main screen, reached from the launcher activity with a shop stored. */
    public static MainActivity openMain() throws InterruptedException {
        return next(Robolectric.buildActivity(SplashScreen.class).setup().get(), MainActivity.class);
    }

    /** Stock taking, opened from the main screen. */
    public static ScannerActivity openScanner() throws InterruptedException {
        MainActivity main = openMain();
        main.findViewById(R.id.stockTaking).performClick();
        return next(main, ScannerActivity.class);
    }

    /** Every text the view tree shows. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
