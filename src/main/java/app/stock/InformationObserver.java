package app.stock;

import java.util.Set;

/**
 * Invalidates its live data on any reported change, whatever tables the set names.
 */
public class InformationObserver extends x0.c_2.c_3 {
    public final InformationLiveData liveData;

    public InformationObserver(InformationLiveData liveData,String tab, String... other) {
        super(tab, other);
        this.liveData = liveData;
    }

    @Override
    public void a(Set<String> tables) {
        liveData.invalidate();
    }
}
