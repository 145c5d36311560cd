package signinclient;

import com.google.android.gms.common.api.Status;

import auth.signin.SignInClient;

/**
 * Stand-in for the Google sign-in client. Sign-in is a service this machine can't reach, so every
 * attempt is answered with status 4 (sign-in required) and nothing is signed in.
 */
public class SignInClientImpl implements SignInClient {
    public static final int SIGN_IN_REQUIRED = 4;

    public boolean connected;

    @Override
    public void signIn(SignInCallbacks callbacks) {
        callbacks.onComplete(new Status(1, SIGN_IN_REQUIRED, "Google sign-in is not available", null, null));
    }

    @Override
    public void disconnect() {
        connected = false;
    }
}
