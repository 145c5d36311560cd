/*
 * Pairs a Context with a Dialog that callers assign after construction.
 */
package pridatec.card;

import android.app.Dialog;
import android.content.Context;

public class DialogHolder {
    public Dialog dialog;
    public Context context;

    public DialogHolder(Context context) {
        this.context = context;
    }


}
