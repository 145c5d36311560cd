package callbacks;

/** Stand-in for a Play Core callback told of an error. */
public interface ErrorCallback {
    void onError(Throwable error);
}
