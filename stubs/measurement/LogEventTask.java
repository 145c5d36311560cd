package measurement;

import android.os.Bundle;

/** Stand-in for logging an event with the measurement service: it keeps a screen view's parameters. */
public class LogEventTask implements Runnable {
    public final AppService service;
    public final String name;
    public final Bundle arguments;

    public LogEventTask(AppService service, String origin, String name, String param, Bundle arguments, boolean fromApp, boolean checkParams) {
        this.service = service;
        this.name = name;
        this.arguments = arguments;
    }

    @Override
    public void run() {
        if ("screen_view".equals(name) && arguments != null) {
            service.screen = arguments;
        }
    }
}
