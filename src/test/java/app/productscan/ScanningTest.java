/*
 * Exercises the scanner's stock-taking screen end to end: camera permission, barcode scans, the
 * confirm and add-product dialogs, and the counted entries they store. pointCameraAt renders a
 * CODE_128 barcode to a PNG and names that file in the pridatec.cameraImage system property.
 * startCamera grants the camera permission, presses new order and fires surfaceCreated on the fake
 * surface callbacks so scanning begins. Results are checked through the stock-taking DAO
 * (counted), toasts, dialogs and the tint of the barcode frame. Known products are written
 * straight into productDatabase.sqlite, and stopCamera clears the property and fires
 * surfaceDestroyed after each test.
 */
package app.productscan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.TestSupport.addCandles;
import static support.TestSupport.awaitDialog;
import static support.TestSupport.background;
import static support.TestSupport.next;
import static support.TestSupport.storeShop;
import static support.TestSupport.waitUntil;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.PorterDuffColorFilter;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.draretec.pridatec.Database.DatabaseClass;
import com.draretec.pridatec.R;
import com.draretec.pridatec.Scanner.ScannerActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.List;

import javax.imageio.ImageIO;

import app.stock.StockTakingTableDaoImpl;
import app.stock.StockTakingEntry;
import app.storage.StoragePaths;
import support.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class ScanningTest {
    /**
     * The scanner is opened anew before each test, and every helper and check reads its views from
     * it.
     */
    private ScannerActivity scanner;

    @Before
    public void openStockTaking() throws Exception {
        TestSupport.freshStart();
        storeShop("Corner Shop", 9876543210L);
        scanner = TestSupport.openScanner();
    }

    @After
    public void stopCamera() {
        // Clearing the image first means nothing more can be scanned while the surface is being
        // torn down.
        System.clearProperty("pridatec.cameraImage");
        SurfaceView surface = scanner.findViewById(R.id.surfaceView);
        // Every registered callback is told the surface is gone, matching the surfaceCreated calls
        // that startCamera makes.
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceDestroyed(surface.getHolder());
        }
    }

    /** The camera's setting names an image showing this barcode. */
    static void pointCameraAt(String barcode) throws Exception {
        // Encodes the given digits as CODE_128 at 400 by 120 pixels.
        BitMatrix matrix = new MultiFormatWriter().encode(barcode, BarcodeFormat.CODE_128, 400, 120);
        BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < matrix.getHeight(); y++) {
            for (int x = 0; x < matrix.getWidth(); x++) {
                // Set modules are drawn black and the rest white, giving a plain high-contrast
                // image.
                image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xffffff);
            }
        }
        // Each call makes a fresh temp file that is removed when the JVM exits; only its path goes
        // into the property.
        File file = File.createTempFile("barcode", ".png");
        file.deleteOnExit();
        ImageIO.write(image, "png", file);
        System.setProperty("pridatec.cameraImage", file.getPath());
    }

    private void startCamera() {
        // Granting the permission first lets new order go straight to the camera instead of
        // asking.
        shadowOf(scanner.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        scanner.findViewById(R.id.newOrder).performClick();
        SurfaceView surface = scanner.findViewById(R.id.surfaceView);
        // The fake surface holder creates no surface by itself, so each callback is given
        // surfaceCreated by hand.
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(surface.getHolder());
        }
    }

    private static void storeInProductDatabase(String barcode, String name, double cost, double mrp) {
        // Opened with CREATE_IF_NECESSARY, so this works whether or not the file exists yet; the
        // column names must match productDatabaseTable.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(StoragePaths.databasePath + "productDatabase.sqlite", null, SQLiteDatabase.CREATE_IF_NECESSARY);
        ContentValues values = new ContentValues();
        values.put("ProductName", name);
        values.put("Category", "Grocery");
        values.put("Barcode", barcode);
        values.put("CostPrice", cost);
        values.put("MRP", mrp);
        db.insert("productDatabaseTable", null, values);
        db.close();
    }

    private List<StockTakingEntry> counted() {
        // Reads all counted stock-taking entries through the DAO inside background.
        return background(() -> ((StockTakingTableDaoImpl) DatabaseClass.getInstance(scanner).getStockTakingTableDao()).getAllStockTakingEntries());
    }

    private int frameColor() {
        // The frame's tint is a PorterDuffColorFilter, and the tests compare its colour.
        return ((PorterDuffColorFilter) ((ImageView) scanner.findViewById(R.id.barcodeFrame)).getColorFilter()).getColor();
    }

    @Test
    public void newOrderAsksForTheCameraThenShowsItAndCloseHidesIt() throws Exception {
        // With a rationale wanted, new order first shows an explanation dialog, and its positive
        // button then asks for the permission.
        shadowOf(scanner.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        scanner.findViewById(R.id.newOrder).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles the main looper so the permission request is posted before it is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Manifest.permission.CAMERA, shadowOf(scanner).getLastRequestedPermission().requestedPermissions[0]);

        shadowOf(scanner.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Simulates the system's answer with request code 100 and a granted result, after which
        // the surface shows and new order hides.
        scanner.onRequestPermissionsResult(100, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(View.VISIBLE, scanner.findViewById(R.id.surfaceView).getVisibility());
        assertEquals(View.GONE, scanner.findViewById(R.id.newOrder).getVisibility());
        // Close scanner reverses both visibilities.
        scanner.findViewById(R.id.closeScanner).performClick();
        assertEquals(View.GONE, scanner.findViewById(R.id.surfaceView).getVisibility());
        assertEquals(View.VISIBLE, scanner.findViewById(R.id.newOrder).getVisibility());
    }

    @Test
    public void aProductFromTheProductDatabaseIsConfirmedCountedAndNotCountedTwice() throws Exception {
        storeInProductDatabase("4006381333931", "Tea", 40, 55);
        pointCameraAt("4006381333931");
        startCamera();
        // The scan finds Tea in the product database and opens a confirm dialog headed with its
        // name, and the frame turns green at the same time.
        Dialog confirm = awaitDialog(R.id.productNameHeading);
        assertEquals("Tea", ((TextView) confirm.findViewById(R.id.productNameHeading)).getText().toString());
        assertEquals(Color.argb(255, 76, 175, 80), frameColor());
        ((EditText) confirm.findViewById(R.id.quantity)).setText("3");
        confirm.findViewById(R.id.done).performClick();
        waitUntil("the product counted", () -> counted().size() == 1);
        StockTakingEntry tea = counted().get(0);
        assertEquals("Tea", tea.productName);
        // The quantity comes from the dialog, the buy price from CostPrice 40 and the sell price
        // from MRP 55.
        assertEquals(3, tea.quantity, 0);
        assertEquals(40, tea.buyPrice, 0);
        assertEquals(55, tea.sellPrice, 0);

        // After two seconds of looper time the frame is white again, and scanning resumes on the
        // same image.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(Color.WHITE, frameColor());
        // Scanning the same barcode again only toasts productAlreadyExists and leaves one counted
        // entry.
        waitUntil("the second scan", () -> scanner.getString(R.string.productAlreadyExists).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, counted().size());
    }

    @Test
    public void scanningWaitsWhileTheConfirmDialogIsOpenAndGoesOnAfterCancel() throws Exception {
        storeInProductDatabase("4006381333931", "Tea", 40, 55);
        pointCameraAt("4006381333931");
        startCamera();
        Dialog confirm = awaitDialog(R.id.productNameHeading);
        // Looper time plus a real second of wall time give the scan thread room to run. The latest
        // dialog still being the first confirm shows that no second one opened while it was up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(confirm, ShadowDialog.getLatestDialog());
        // Cancel stores nothing and lets scanning go on, and since the image still shows Tea, a
        // new confirm dialog appears.
        confirm.findViewById(R.id.cancel).performClick();
        waitUntil("the next confirm dialog", () -> ShadowDialog.getLatestDialog() != confirm && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void anUnknownBarcodeCanBeAddedAsANewProduct() throws Exception {
        pointCameraAt("1234567890");
        startCamera();
        // An unknown barcode brings up a snackbar whose action offers to add a new product.
        View action = awaitSnackbarAction();
        assertEquals(scanner.getString(R.string.addNewProduct), ((TextView) action).getText().toString());
        // Cleared before the action, so no further scan runs while the new product is entered.
        System.clearProperty("pridatec.cameraImage");
        action.performClick();
        Dialog add = awaitDialog(R.id.category);
        ((EditText) add.findViewById(R.id.productName)).setText("Biscuits");
        ((EditText) add.findViewById(R.id.category)).setText("Snacks");
        ((EditText) add.findViewById(R.id.buyPrice)).setText("abc");
        // The buy price "abc" is refused with enterValidInput.
        add.findViewById(R.id.done).performClick();
        waitUntil("the price refused", () -> scanner.getString(R.string.enterValidInput).equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) add.findViewById(R.id.buyPrice)).setText("20");
        ((EditText) add.findViewById(R.id.sellPrice)).setText("25");
        add.findViewById(R.id.done).performClick();
        // Saving the new product leads on to the usual confirm dialog, whose done counts the
        // product under the scanned barcode.
        awaitDialog(R.id.productNameHeading).findViewById(R.id.done).performClick();
        waitUntil("the new product counted", () -> counted().size() == 1 && "1234567890".equals(counted().get(0).barcode));
        // The product is also written to productDatabaseTable with the entered name and the sell
        // price 25 as its MRP.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(StoragePaths.databasePath + "productDatabase.sqlite", null, SQLiteDatabase.OPEN_READONLY);
        try (android.database.Cursor cursor = db.rawQuery("SELECT ProductName, MRP FROM productDatabaseTable WHERE Barcode = ?", new String[]{"1234567890"})) {
            assertTrue(cursor.moveToFirst());
            assertEquals("Biscuits", cursor.getString(0));
            assertEquals(25, cursor.getDouble(1), 0);
        } finally {
            db.close();
        }
    }

    private View awaitSnackbarAction() throws Exception {
        View[] action = new View[1];
        // Searched from the window's decor view by Material's snackbar_action id; the result stays
        // null until the snackbar is laid out.
        waitUntil("the snackbar", () -> (action[0] = scanner.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_action)) != null);
        return action[0];
    }

    @Test
    public void addManuallyCountsAProductUnderABarcodeFromTheClock() throws Exception {
        long before = System.currentTimeMillis();
        // addCandles works on the stock-taking fragment's view without using the camera.
        addCandles(scanner.getSupportFragmentManager().findFragmentById(R.id.frameLayout).getView());
        waitUntil("the product counted", () -> counted().size() == 1);
        assertEquals("Candles", counted().get(0).productName);
        // With no scanned barcode, the stored barcode is a millisecond clock value taken no
        // earlier than the start of the test.
        assertTrue(Long.parseLong(counted().get(0).barcode) >= before);
    }
}
