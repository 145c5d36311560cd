package p2;

/** Stand-in for the measurement query of how many user properties an origin may set: 25. */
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
        future.put(25);
    }
}
