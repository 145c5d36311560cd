package measurement;

/** Stand-in for the measurement query of an origin's user properties: it counts those set. */
public class IntQueryTask implements Runnable {
    public final AppService service;
    public final String origin;
    public final ResultFuture future;

    public IntQueryTask(AppService service, String origin, ResultFuture future) {
        this.service = service;
        this.origin = origin;
        this.future = future;
    }

    @Override
    public void run() {
        int count = 0;
        for (String key : service.userProperties.keySet()) {
            if (key.startsWith(origin + "/")) {
                count++;
            }
        }
        future.put(count);
    }
}
