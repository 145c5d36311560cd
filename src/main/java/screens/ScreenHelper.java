package screens;

import android.app.Activity;

import androidx.drawerlayout.widget.DrawerLayout;

import com.draretec.pridatec.MainActivity;
import com.draretec.pridatec.R;

/**
 * Reaches the main screen's action bar and drawer for a screen shown in it.
 */
public class ScreenHelper {
    public final MainActivity host;
    public final Activity activity;

    public ScreenHelper(MainActivity activity) {
        this.host = activity;
        this.activity = activity;
    }

    public void setDrawerEnabled(boolean enabled) {
        ((DrawerLayout) activity.findViewById(R.id.drawer)).setDrawerLockMode(
                enabled ? DrawerLayout.LOCK_MODE_UNLOCKED : DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }
}
