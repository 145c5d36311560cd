package host;

import android.app.Activity;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

/**
 * Robolectric keeps no task of activities, so finishAffinity finishes only the activity itself
 * there; this one also notes the call, so that a test can tell it from finish.
 */
@Implements(Activity.class)
public class ShadowTaskActivity extends ShadowActivity {
    public boolean finishedAffinity;

    @Implementation
    @Override
    protected void finishAffinity() {
        super.finishAffinity();
        finishedAffinity = true;
    }
}
