package p2;

import android.os.Bundle;

/** Stand-in for measurement calls that answer nothing: set the defaults, register (0) or unregister (1) a name. */
public class SimpleTask implements Runnable {
    public final AppService service;
    public final Object value;
    public final int what;

    public SimpleTask(AppService service, Bundle defaults) {
        this(service, defaults, 2);
    }

    public SimpleTask(AppService service, Object value, int what) {
        this.service = service;
        this.value = value;
        this.what = what;
    }

    @Override
    public void run() {
        if (what == 0) {
            service.registered.add((String) value);
        } else if (what == 1) {
            service.registered.remove(value);
        } else {
            service.defaults = (Bundle) value;
        }
    }
}
