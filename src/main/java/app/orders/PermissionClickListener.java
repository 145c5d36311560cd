/*
 * Dialog button handler that asks for a runtime permission for whichever screen built it. The
 * purchase order fragment (mode 0) gets storage writing and the scanner activity (mode 1) gets the
 * camera. The request codes 200 and 100 are what that fragment's or activity's result callback
 * receives.
 */
package app.orders;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;

import com.draretec.pridatec.Scanner.ScannerActivity;

public final class PermissionClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final Object target;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.mode) {
            case 0:
                PurchaseOrderFragment purchaseOrderFragment = (PurchaseOrderFragment) this.target;
                purchaseOrderFragment.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 200);
                return;

            default:
                Activity activity = (ScannerActivity) this.target;
                activity.requestPermissions(new String[]{Manifest.permission.CAMERA}, 100);
        }
    }

    public PermissionClickListener(ScannerActivity scannerActivity) {
        mode = 1;
        this.target = scannerActivity;
    }

    public PermissionClickListener(PurchaseOrderFragment purchaseOrderFragment) {
        mode = 0;
        this.target = purchaseOrderFragment;
    }

}
