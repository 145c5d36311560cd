package app.inventory.pending;

import android.content.Context;

/**
 * Holds what the recorded-orders list needs: its context, and whether its first load is still to
 * come (only that load builds the list).
 */
public class PendingItemsController {
    public final Context context;
    public boolean firstLoad;

    public PendingItemsController(Context context, boolean firstLoad) {
        this.context = context;
        this.firstLoad = firstLoad;
    }
}
