package p2;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the measurement service, which this machine can't reach: it keeps on its own thread
 * what the app tells it (events, user properties, defaults, registrations) and answers queries
 * from that.
 */
public class AppService {
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public long eventCounter;
    public final String appInstanceId = UUID.randomUUID().toString().replace("-", "");
    public String gmpAppId;
    public String currentScreenName;
    public String currentScreenClass;
    public Bundle defaults = new Bundle();
    public final List<Bundle> events = new ArrayList<>();
    public final Map<String, Bundle> userProperties = new LinkedHashMap<>();
    public final Set<String> registered = new HashSet<>();

    public AppService(String gmpAppId) {
        this.gmpAppId = gmpAppId;
    }
}
