/*
 * Only declares the calls; each implementation decides how it answers them.
 */
package measurement;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

/** Stand-in for the measurement service API that the app's measurement proxy implements. */
public interface ServiceApi {
    long generateEventId();

    void logEvent(String name, String param, Bundle arguments);

    String getAppInstanceId();

    void setUserProperty(String identifier, String key, Bundle bundle);

    void setDefaults(Bundle bundle);

    int getMaxCount(String origin);

    String getGmpAppId();

    List<Bundle> getBundles(String origin, String name);

    Map<String, Object> getProperties(String origin, String name, boolean internal);

    void unregister(String name);

    void register(String name);

    String getCurrentScreenClass();

    String getCurrentScreenName();
}
