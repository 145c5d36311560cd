package p2;

import android.os.Bundle;

/** Stand-in for the measurement query of the user properties of an origin whose name starts so. */
public class MapQueryTask implements Runnable {
    public final AppService service;
    public final String origin;
    public final String name;
    public final boolean internal;
    public final ResultFuture future;

    public MapQueryTask(AppService service, String origin, String name, boolean internal, ResultFuture future) {
        this.service = service;
        this.origin = origin;
        this.name = name;
        this.internal = internal;
        this.future = future;
    }

    @Override
    public void run() {
        Bundle answer = new Bundle();
        String prefix = origin + "/" + (name == null ? "" : name);
        for (String key : service.userProperties.keySet()) {
            Bundle property = service.userProperties.get(key);
            if (key.startsWith(prefix) && property != null) {
                answer.putAll(property);
            }
        }
        future.put(answer);
    }
}
