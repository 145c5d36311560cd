package firebase.installations;

import java.util.concurrent.ThreadFactory;

/** Stand-in for the Firebase factory of the heart-beat thread. */
public class HeartBeatThreadFactory implements ThreadFactory {
    public static final HeartBeatThreadFactory INSTANCE = new HeartBeatThreadFactory();

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable, "heartbeat-information-executor");
    }
}
