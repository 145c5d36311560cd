/*
 * Routes every ServiceApi call to a task run on the AppService executor, so the work happens off
 * the caller's thread. Write-style calls (logging, user properties, defaults, register,
 * unregister) queue their task and return at once. Read-style calls create a ResultFuture, hand it
 * to the task, then block on it with a wait limit that differs per call. The id, count, list and
 * map getters replace a missing answer with a fallback value: a random id, 25, an empty list or an
 * empty map. The string getters return whatever getString yields.
 */
package app.service;

import android.os.Bundle;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import measurement.AppService;
import measurement.IntQueryTask;
import measurement.LogEventTask;
import measurement.MapQueryTask;
import measurement.PairTask;
import measurement.ResultFuture;
import measurement.ServiceApi;
import measurement.SimpleTask;
import measurement.ValueTask;

public final class ServiceProxy implements ServiceApi {
    /**
     * Shared AppService whose executor runs every task here and whose eventCounter feeds the
     * fallback event id.
     */
    public final AppService service;

    public ServiceProxy(AppService service) {
        this.service = service;
    }

    @Override
    public final long generateEventId() {
        ResultFuture future = new ResultFuture();
        // ValueTask backs five getters in this class, told apart only by the trailing integer (2
        // here; 0, 1, 3 and 4 elsewhere).
        service.executor.execute(new ValueTask(service, future, 2));
        // Waits up to 500 for the answer and unwraps it as a Long. In the fallback, if nextLong()
        // gives 100 and eventCounter is 4, the counter is first raised to 5 and 105 is returned.
        // Because the counter is pre-incremented, each fallback adds a different offset, and the
        // long addition wraps on overflow.
        Long eventId = ResultFuture.unwrap(future.getBundle(500L), Long.class);
        // Fall back to a locally generated id when no answer arrives in time
        return eventId == null
                ? new Random(System.nanoTime() ^ System.currentTimeMillis()).nextLong() + ++service.eventCounter
                : eventId.longValue();
    }

    @Override
    public final void logEvent(String name, String param, Bundle arguments) {
        // No future is passed, so the caller neither waits nor learns whether the event was
        // logged. The two true flags go to LogEventTask unchanged.
        service.executor.execute(new LogEventTask(service, null, name, param, arguments, true, true));
    }

    @Override
    public final String getAppInstanceId() {
        ResultFuture future = new ResultFuture();
        service.executor.execute(new ValueTask(service, future, 0));
        // The string goes back as getString returns it, with no fallback value, after a wait of up
        // to 500.
        return future.getString(500L);
    }

    @Override
    public final void setUserProperty(String identifier, String key, Bundle bundle) {
        // This is the same PairTask class that getBundles uses, but this constructor takes a
        // Bundle instead of a future, so nothing is awaited.
        service.executor.execute(new PairTask(service, identifier, key, bundle));
    }

    @Override
    public final void setDefaults(Bundle bundle) {
        service.executor.execute(new SimpleTask(service, bundle));
    }

    @Override
    public final int getMaxCount(String str) {
        ResultFuture future = new ResultFuture();
        service.executor.execute(new IntQueryTask(service, str, future));
        // This call has the longest wait in the class (10000) and falls back to 25 when no Integer
        // comes back.
        Integer count = ResultFuture.unwrap(future.getBundle(10000L), Integer.class);
        return count == null ? 25 : count.intValue();
    }

    @Override
    public final String getGmpAppId() {
        ResultFuture future = new ResultFuture();
        service.executor.execute(new ValueTask(service, future, 1));
        // This call has the shortest wait in the class (50), so it is the most likely to return
        // before the task answers.
        return future.getString(50L);
    }

    @Override
    public final List<Bundle> getBundles(String str, String str2) {
        ResultFuture future = new ResultFuture();
        service.executor.execute(new PairTask(service, str, str2, future));
        // List.class is a raw type, so the Bundle element type is not checked here. A null unwrap
        // becomes an immutable empty list.
        List<Bundle> bundles = ResultFuture.unwrap(future.getBundle(5000L), List.class);
        return bundles == null ? Collections.emptyList() : bundles;
    }

    @Override
    public final Map<String, Object> getProperties(String str, String str2, boolean flag) {
        ResultFuture future = new ResultFuture();
        service.executor.execute(new MapQueryTask(service, str, str2, flag, future));
        Bundle bundle = future.getBundle(5000L);
        Map<String, Object> properties;
        // A null or empty bundle yields Collections.emptyMap(), which is immutable, so callers
        // cannot add to the map in that case.
        if (bundle != null && bundle.size() != 0) {
            // The map is sized to the whole bundle, which is an upper bound because some entries
            // are dropped below.
            HashMap<String, Object> values = new HashMap<>(bundle.size());
            properties = values;
            // For example, {a=1.5, b=3 as Integer, c="x", d=true} gives {a=1.5, c="x"}, because
            // Integer and Boolean values fail every instanceof check.
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                // Only doubles, longs and strings are passed on
                if (!(value instanceof Double) && !(value instanceof Long) && !(value instanceof String)) {
                    continue;
                }
                values.put(key, value);
            }
        } else {
            properties = Collections.emptyMap();
        }
        return properties;
    }

    @Override
    public final void unregister(String str) {
        // SimpleTask gets selector 1 here and 0 in register; that integer alone tells the two
        // calls apart, and neither call waits.
        service.executor.execute(new SimpleTask(service, str, 1));
    }

    @Override
    public final void register(String param) {
        service.executor.execute(new SimpleTask(service, param, 0));
    }

    @Override
    public final String getCurrentScreenClass() {
        ResultFuture future = new ResultFuture();
        // This call uses selector 4 with a 500 wait; getCurrentScreenName below differs only in
        // using selector 3.
        service.executor.execute(new ValueTask(service, future, 4));
        return future.getString(500L);
    }

    @Override
    public final String getCurrentScreenName() {
        ResultFuture future = new ResultFuture();
        service.executor.execute(new ValueTask(service, future, 3));
        return future.getString(500L);
    }
}
