package app.scanning;

import android.view.View;

/**
 * The visibility of a hidden scanner part.
 */
public class ScannerFragment {
    public static final int HIDDEN_STATE = View.GONE;
}
