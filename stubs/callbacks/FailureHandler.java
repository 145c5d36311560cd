package callbacks;

/** Stand-in for a Play Core handler run when an operation fails. */
public interface FailureHandler {
    void handleFailure();
}
