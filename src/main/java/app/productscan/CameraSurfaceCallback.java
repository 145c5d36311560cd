package app.productscan;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.core.content.ContextCompat;

import java.io.IOException;

public class CameraSurfaceCallback implements SurfaceHolder.Callback {
    public final ScannerScreen scanner;   // Main scanner controller
    public final SurfaceView surfaceView; // Camera preview surface

    public CameraSurfaceCallback(ScannerScreen scanner, SurfaceView surfaceView) {
        this.scanner = scanner;
        this.surfaceView = surfaceView;
    }
    /**
     * With no camera permission, the preview is not started. Nothing here retries; it runs again
     * only when the surface is recreated.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Check if camera permission is granted
        if (ContextCompat.checkSelfPermission(scanner.context, Manifest.permission.CAMERA)!= PackageManager.PERMISSION_GRANTED) return;
        // A failure to start is printed and not rethrown, so the surface stays up without a
        // preview.
        try {
            // Start camera preview
            scanner.scannerSetup.start(surfaceView.getHolder());
        } catch (IOException e) {
            // Print exception if camera fails to start
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Any exception from teardown is swallowed, so destroying the surface never throws out of
        // this callback.
        try {
            scanner.scannerSetup.stop();
        }catch (Exception e){

        }

    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // No action needed when surface changes
    }
}
