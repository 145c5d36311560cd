package app.stock;

import java.util.Set;
import androidx.room.InvalidationTracker;

/**
 * Invalidates its live data on any reported change, whatever tables the set names.
 */
public class InformationObserver extends InvalidationTracker.Observer {
    public final InformationLiveData liveData;

    public InformationObserver(InformationLiveData liveData,String tab, String... other) {
        super(tab, other);
        this.liveData = liveData;
    }

    @Override
    public void onInvalidated(Set<String> tables) {
        liveData.invalidate();
    }
}
