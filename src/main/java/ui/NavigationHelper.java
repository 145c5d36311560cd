package ui;

import com.draretec.pridatec.MainActivity;
import com.draretec.pridatec.R;

/**
 * Sets the main screen's title for the purchase-record tab.
 */
public class NavigationHelper {
    public final MainActivity activity;

    public NavigationHelper(MainActivity activity) {
        this.activity = activity;
    }

    public void updateTitle() {
        activity.setTitle(R.string.purchaseRecord);
    }
}
