package tracking;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Google Analytics screen-view hit builder.
 */
public class ScreenViewBuilder {
    public Map<String, String> build() {
        Map<String, String> hit = new HashMap<>();
        hit.put("&t", "screenview");
        return hit;
    }
}
