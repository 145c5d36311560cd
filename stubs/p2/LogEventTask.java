package p2;

import android.os.Bundle;

/** Stand-in for logging an event with the measurement service: it keeps the event. */
public class LogEventTask implements Runnable {
    public final AppService service;
    public final Bundle event = new Bundle();

    public LogEventTask(AppService service, String origin, String name, String param, Bundle arguments, boolean fromApp, boolean checkParams) {
        this.service = service;
        event.putString("origin", origin);
        event.putString("name", name);
        event.putString("param", param);
        event.putBundle("params", arguments);
    }

    @Override
    public void run() {
        service.events.add(event);
    }
}
