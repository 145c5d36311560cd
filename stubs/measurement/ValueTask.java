/*
 * Any what other than 0 to 3 answers the screen class, and each case 2 run counts event ids up
 * from 1.
 */
package measurement;

/** Stand-in for a measurement query: 0 app instance id, 1 GMP app id, 2 new event id, 3 screen name, 4 screen class. */
public class ValueTask implements Runnable {
    public final AppService service;
    public final ResultFuture future;
    public final int what;

    public ValueTask(AppService service, ResultFuture future, int what) {
        this.service = service;
        this.future = future;
        this.what = what;
    }

    @Override
    public void run() {
        switch (what) {
            case 0:
                future.put(service.appInstanceId);
                return;
            case 1:
                future.put(service.gmpAppId);
                return;
            case 2:
                future.put(++service.eventCounter);
                return;
            case 3:
                future.put(service.screen.getString("screen_name"));
                return;
            default:
                future.put(service.screen.getString("screen_class"));
        }
    }
}
