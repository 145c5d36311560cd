package app.main;

/**
 * Set by SplashScreen when no shop is stored yet, so sign-up knows it serves a new user.
 */
public class SignUpState {
    public static boolean newUser = false;
}
