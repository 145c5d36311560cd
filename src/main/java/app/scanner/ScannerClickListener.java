/*
 * Handles the scanner screen's buttons. Mode 0 asks the activity to check camera permission, and
 * any other mode closes the camera view.
 */
package app.scanner;

import android.view.View;

import com.draretec.pridatec.R;
import com.draretec.pridatec.Scanner.ScannerActivity;

public final class ScannerClickListener implements View.OnClickListener {

    public final ScannerActivity activity;
    public final int mode;

    public ScannerClickListener(ScannerActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }


    // Mode 0 starts the camera check, any other mode closes the scanner view.
    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                activity.checkCameraPermission();
                break;
            default:
                // Closing shows the newOrder view again and hides both the camera surface and the
                // close button. This leaves the screen as it was before scanning.
                activity.findViewById(R.id.newOrder).setVisibility(View.VISIBLE);
                activity.findViewById(R.id.surfaceView).setVisibility(View.GONE);
                activity.findViewById(R.id.closeScanner).setVisibility(View.GONE);
                break;
        }
    }
}
