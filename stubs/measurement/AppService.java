package measurement;

import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the measurement service, which this machine can't reach: it keeps on its own thread
 * the user properties and the last screen view that the app tells it, and answers from them.
 */
public class AppService {
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public long eventCounter;
    public final String appInstanceId = UUID.randomUUID().toString().replace("-", "");
    public final String gmpAppId;
    /** Each user property under its origin and name, as "origin/name". */
    public final Map<String, Bundle> userProperties = new LinkedHashMap<>();
    /** The parameters of the last screen_view event. */
    public Bundle screen = new Bundle();

    public AppService(String gmpAppId) {
        this.gmpAppId = gmpAppId;
    }
}
