/*
 * Robolectric tests of saving paid purchase orders as a PDF from the purchase-order tab, with text
 * drawing shadowed by ShadowTextCanvas. Orders are inserted into the notes database off the main
 * thread. The first test checks the share chooser's intent and the single file written under
 * Documents/Pridatec. It also checks the file's page count and, from the cached page bitmaps'
 * descriptions, that each paid product is drawn exactly once and the unpaid one never. The second
 * checks that with no paid order only a toast appears, and nothing is written or started.
 */
package app.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.TestSupport.background;
import static support.TestSupport.storeShop;
import static support.TestSupport.waitUntil;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import com.draretec.pridatec.Database.NotesDatabaseClass;
import com.draretec.pridatec.MainActivity;
import com.draretec.pridatec.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.stock.ProductSummary;
import host.ShadowTextCanvas;
import pdf.BitmapCache;
import support.TestSupport;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowTextCanvas.class)
public class PdfExportTest {

    @Before
    public void freshStart() throws Exception {
        TestSupport.freshStart();
        // On a device the public Documents folder lies in external storage, where the
        // FileProvider's external-path points; Robolectric keeps the two apart unless told.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).getParentFile().toPath());
        storeShop("Corner Shop", 9876543210L);
    }

    /**
     * Each order is dated by nanoTime, so dates differ and rise in insertion order. amount and
     * barcode are the same for every order.
     */
    private static void storeOrder(MainActivity activity, String product, boolean paid) throws Exception {
        ProductSummary order = new ProductSummary();
        order.productName = product;
        order.amount = 3;
        order.barcode = "Wholesale Co";
        order.paid = paid;
        order.date = System.nanoTime();
        background(() -> NotesDatabaseClass.getInstance(activity).getPurchaseOrderDao().insert(order));
    }

    private static File[] exported() {
        File[] files = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "Pridatec").listFiles();
        // listFiles returns null when the folder does not exist; that counts here as no files.
        return files == null ? new File[0] : files;
    }

    @Test
    public void everyPaidOrderIsDrawnOnceInOnePdfOfferedToShare() throws Exception {
        MainActivity activity = TestSupport.openMain();
        List<String> paid = Arrays.asList("Rice", "Salt", "Tea", "Oil", "Soap", "Flour");
        for (String product : paid) {
            storeOrder(activity, product, true);
        }
        storeOrder(activity, "Sugar", false);
        PurchaseOrderFragment fragment = PurchaseOrdersTest.openTab(activity);
        // All seven orders, six paid and one not, must be loaded before the save click.
        waitUntil("the orders", () -> PurchaseOrderFragment.orders.size() == 7);

        fragment.rootView.findViewById(R.id.saveAsPDF).performClick();
        Intent[] chooser = new Intent[1];
        // The chooser does not start at once, so the test polls for the next started activity.
        waitUntil("the share chooser", () -> (chooser[0] = shadowOf(activity).getNextStartedActivity()) != null);
        // By the time the chooser starts, the progress dialog must already be closed.
        assertFalse(fragment.progressDialog.isShowing());
        assertEquals(Intent.ACTION_CHOOSER, chooser[0].getAction());
        Intent share = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/pdf", share.getType());
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        // The file is offered as a content URI under the app's FileProvider authority, not as a
        // file path.
        assertEquals("com.draretec.pridatec.provider", uri.getAuthority());

        File[] files = exported();
        assertEquals(1, files.length);
        // The shared URI must name the one file exported.
        assertTrue(uri.getPath().endsWith(files[0].getName()));
        byte[] pdf = Files.readAllBytes(files[0].toPath());
        // ISO-8859-1 maps each byte to one char, so the binary PDF decodes without loss and its
        // text markers can be searched.
        String text = new String(pdf, StandardCharsets.ISO_8859_1);
        // A page holds three rows on this screen: the heading and six paid orders take three pages.
        assertTrue(text.startsWith("%PDF") && text.contains("/Count 3"));
        List<String> drawn = new ArrayList<>();
        // Each cached page bitmap's shadow description is split into lines, collecting what was
        // drawn on all pages.
        for (Bitmap page : BitmapCache.bitmapCache.snapshot().values()) {
            drawn.addAll(Arrays.asList(shadowOf(page).getDescription().split("\n")));
        }
        // The second drawn string collected is expected to be the product column heading.
        assertEquals(activity.getString(R.string.product), drawn.get(1));
        for (String product : paid) {
            // The product name is the assertion message, so a failure names the order drawn the
            // wrong number of times.
            assertEquals(product, 1, Collections.frequency(drawn, product));
        }
        assertFalse(drawn.contains("Sugar"));
    }

    @Test
    public void withNoPaidOrderNothingIsWritten() throws Exception {
        MainActivity activity = TestSupport.openMain();
        storeOrder(activity, "Sugar", false);
        PurchaseOrderFragment fragment = PurchaseOrdersTest.openTab(activity);
        waitUntil("the order", () -> PurchaseOrderFragment.orders.size() == 1);
        fragment.rootView.findViewById(R.id.saveAsPDF).performClick();
        // The toast text is compared literally, not through a string resource.
        assertEquals("Check At least one item", ShadowToast.getTextOfLatestToast());
        assertEquals(0, exported().length);
        // No chooser or other activity may be started.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
