/*
 * Closes a dialog whichever button was pressed; it holds no state, so the single static instance
 * can be shared.
 */
package app.scanner;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {

    public static final DismissClickListener instance = new DismissClickListener();

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
