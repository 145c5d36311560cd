/*
 * Declares a client that starts sign-in with callbacks and can disconnect.
 */
package auth.signin;

import signinclient.SignInCallbacks;

public interface SignInClient extends com.google.android.gms.common.api.Api.Client {
    void signIn(SignInCallbacks callbacks);

    void disconnect();
}
