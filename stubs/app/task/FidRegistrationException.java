package app.task;

/**
 * Stand-in for Firebase's installations exception; code 1 means the registration was refused.
 */
public class FidRegistrationException extends Exception {
    public final int code;

    public FidRegistrationException(int code) {
        super("Firebase Installations failed with code " + code);
        this.code = code;
    }
}
