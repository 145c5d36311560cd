/*
 * Click listener whose onClick does nothing; the shared INSTANCE can be passed wherever a listener
 * is required.
 */
package app.stocktaking;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    public NoOpClickListener() {
    }

    @Override
    public final void onClick(View view) {
        // No-op
    }
}
