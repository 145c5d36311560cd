package measurement;

import android.os.Bundle;

/** Stand-in for the measurement query of the user properties of an origin whose name starts so. */
public class MapQueryTask implements Runnable {
    public final AppService service;
    public final String prefix;
    public final ResultFuture future;

    public MapQueryTask(AppService service, String origin, String name, boolean internal, ResultFuture future) {
        this.service = service;
        this.prefix = origin + "/" + (name == null ? "" : name);
        this.future = future;
    }

    @Override
    public void run() {
        Bundle answer = new Bundle();
        for (String key : service.userProperties.keySet()) {
            if (key.startsWith(prefix)) {
                answer.putAll(service.userProperties.get(key));
            }
        }
        future.put(answer);
    }
}
