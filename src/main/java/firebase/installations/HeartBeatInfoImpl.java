/*
 * Chooses a heartbeat code for an SDK name by asking the storage whether the SDK's own heartbeat
 * and the global "fire-global" heartbeat are due. Both checks use the same timestamp, and their
 * two answers are combined into one code.
 */
package firebase.installations;

import android.content.Context;

import components.ContextSupplier;
import components.LazyValue;

import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import providers.ValueProvider;

public class HeartBeatInfoImpl implements HeartBeatInfo {
    public static final int VERSION = 0;
    public ValueProvider<HeartBeatStorage> provider;

    public HeartBeatInfoImpl(Context ctx, Set<HeartBeatConsumer> set) {
        LazyValue lazyStorage = new LazyValue(new ContextSupplier(ctx));
        new ThreadPoolExecutor(0, 1, 30, TimeUnit.SECONDS, new LinkedBlockingQueue(), HeartBeatThreadFactory.INSTANCE);
        this.provider = lazyStorage;
    }

    @Override
    public int getHeartBeatCode(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean sdkHeartBeat = provider.get().shouldSend(str, currentTimeMillis);
        HeartBeatStorage storage = provider.get();
        boolean globalHeartBeat;
        synchronized (storage) {
            globalHeartBeat = storage.shouldSend("fire-global", currentTimeMillis);
        }
        // Codes: 4 when both are due, 3 when only the global one is due, 2 when only the SDK one
        // is due, 1 when neither is.
        int i = 3;
        if (sdkHeartBeat && globalHeartBeat) {
            i = 4;
        } else if (!globalHeartBeat) {
            i = sdkHeartBeat ? 2 : 1;
        }

        return i;
    }
}
