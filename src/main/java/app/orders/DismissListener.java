/*
 * Stateless dialog button handler that only closes the dialog, so one shared INSTANCE serves every
 * caller.
 */
package app.orders;

import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnClickListener {
    public static final DismissListener INSTANCE = new DismissListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
