/*
 * Holds a context for dialog click listeners such as DiscountDialogClickListener; the type
 * argument is accepted but not stored.
 */
package app.scanner;

import android.app.Dialog;
import android.content.Context;

public class DialogHolder {

    public Dialog dialog;
    public Context context;

    public DialogHolder(Context context, int type) {

        this.context = context;

    }
}
