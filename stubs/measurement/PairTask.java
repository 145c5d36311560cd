package measurement;

import android.os.Bundle;

import java.util.ArrayList;

/**
 * Stand-in for two measurement calls on an origin and a name: with a bundle it stores that user
 * property, with a future it answers the stored ones of the origin whose name starts so.
 */
public class PairTask implements Runnable {
    public final AppService service;
    public final String key;
    public final Bundle value;
    public final ResultFuture future;

    public PairTask(AppService service, String origin, String name, Bundle value) {
        this(service, origin, name, value, null);
    }

    public PairTask(AppService service, String origin, String name, ResultFuture future) {
        this(service, origin, name, null, future);
    }

    private PairTask(AppService service, String origin, String name, Bundle value, ResultFuture future) {
        this.service = service;
        this.key = origin + "/" + (name == null ? "" : name);
        this.value = value;
        this.future = future;
    }

    @Override
    public void run() {
        if (future == null) {
            service.userProperties.put(key, value);
            return;
        }
        ArrayList<Bundle> found = new ArrayList<>();
        for (String stored : service.userProperties.keySet()) {
            if (stored.startsWith(key)) {
                found.add(service.userProperties.get(stored));
            }
        }
        future.put(found);
    }
}
