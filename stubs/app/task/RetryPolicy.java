package app.task;

/**
 * Stand-in for Firebase's installation utilities: the clock in seconds and the margin before a
 * token's end within which it counts as expired.
 */
public class RetryPolicy {
    public static final long EXPIRY_BUFFER = 3600L;

    public long currentTime() {
        return System.currentTimeMillis() / 1000L;
    }
}
