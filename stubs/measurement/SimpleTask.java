package measurement;

import android.os.Bundle;

/**
 * Stand-in for the measurement calls that answer nothing: setting the default event parameters and
 * registering or unregistering a name. Nothing that the app asks later depends on them.
 */
public class SimpleTask implements Runnable {

    public SimpleTask(AppService service, Bundle defaults) {
    }

    public SimpleTask(AppService service, Object value, int what) {
    }

    @Override
    public void run() {
    }
}
