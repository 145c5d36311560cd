/*
 * Puts each result under "r" in a new bundle, but uses a Bundle result as the answer itself; a
 * one-shot latch lets readers wait for the first put.
 */
package measurement;

import android.os.Bundle;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Stand-in for the measurement service's answer: a bundle whose "r" entry is the result. */
public class ResultFuture {
    private final CountDownLatch answered = new CountDownLatch(1);
    private volatile Bundle bundle;

    public void put(Object result) {
        Bundle answer = new Bundle();
        if (result instanceof String) {
            answer.putString("r", (String) result);
        } else if (result instanceof Long) {
            answer.putLong("r", (Long) result);
        } else if (result instanceof Integer) {
            answer.putInt("r", (Integer) result);
        } else if (result instanceof java.util.ArrayList) {
            answer.putParcelableArrayList("r", (java.util.ArrayList<Bundle>) result);
        } else if (result instanceof Bundle) {
            answer = (Bundle) result;
        }
        bundle = answer;
        answered.countDown();
    }

    /** The answer, or null when none came within the timeout. */
    public Bundle getBundle(long timeoutMillis) {
        try {
            answered.await(timeoutMillis, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return bundle;
    }

    public String getString(long timeoutMillis) {
        return unwrap(getBundle(timeoutMillis), String.class);
    }

    public static <T> T unwrap(Bundle bundle, Class<T> type) {
        Object value = bundle == null ? null : bundle.get("r");
        return type.isInstance(value) ? type.cast(value) : null;
    }
}
