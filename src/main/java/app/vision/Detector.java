/*
 * Runs a subclass's detect on each frame and hands the first barcode found to the scanner screen
 * through the processor. The processor must be set under processorLock and must be a
 * BarcodeResultListener. When a code is found, the camera is enabled and no confirm dialog is
 * open, it loads the product and tints the scan frame green. It then turns the camera flag off and
 * schedules a MultiTaskRunnable two seconds later on the main thread.
 */
package app.vision;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;
import android.widget.ImageView;

import androidx.annotation.RecentlyNonNull;

import com.draretec.pridatec.R;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

import app.productscan.BarcodeResultListener;
import app.productscan.ProductLoader;
import app.productscan.ScannerScreen;
import app.stocktaking.DialogState;
import app.task.MultiTaskRunnable;
import barcode.BarcodeResult;

public abstract class Detector<T>
{
    /**
     * Guards processor, so setting it and reading it in processFrame do not race.
     */
    public final Object processorLock = new Object();
    @Nullable @GuardedBy("processorLock") public Processor<T> processor;
    @RecentlyNonNull public abstract SparseArray<T> detect(@RecentlyNonNull Frame frame);
    public abstract boolean isReady();

    public interface Processor<T> {}

    /**
     * Throws IllegalStateException when no processor is set, and ClassCastException when the
     * processor is not a BarcodeResultListener.
     */
    public void processFrame(@RecentlyNonNull Frame frame) {
        int width = frame.metadata.width;
        int rotationParity = frame.metadata.rotation % 2;
        
        SparseArray<T> detectedItems = detect(frame);
        isReady();

         synchronized (processorLock) {
             if (processor == null)
                 throw new IllegalStateException("Detector processor must first be set with setProcessor in order to receive detection results.");

             BarcodeResultListener listener = (BarcodeResultListener) processor;
             // Only the first result is used, and nothing happens while the screen's camera flag
             // is off.
             if (detectedItems.size() != 0 && listener.screen.cameraEnabled) {
                 BarcodeResult.Details details = ((BarcodeResult) detectedItems.valueAt(0)).details;
                 BarcodeResult result = ((BarcodeResult) detectedItems.valueAt(0));
                 // The value inside details is preferred when details exist; otherwise the raw
                 // barcode text is used.
                 String barcode = details != null ? result.details.value : result.rawValue;
                 // While a confirm dialog is open, this block does nothing with the scan.
                 if (!DialogState.isdialogBoxActive) {
                     ScannerScreen screen = listener.screen;
                     new ProductLoader(barcode, screen.context);
                     ((ImageView)((Activity)screen.context).findViewById(R.id.barcodeFrame)).setColorFilter(Color.argb(255, 76, 175, 80));
                     // Clearing the flag makes later frames skip the block until the delayed
                     // runnable runs on the main looper.
                     screen.cameraEnabled = false;
                     new Handler(Looper.getMainLooper()).postDelayed(new MultiTaskRunnable(screen), 2000L);
                 }
             }
         }
    }
}
