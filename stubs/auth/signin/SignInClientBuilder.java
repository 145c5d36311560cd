package auth.signin;

import com.google.android.gms.common.api.Api;

import signinclient.SignInClientImpl;

/** Stand-in for the builder of the Google sign-in client from its options. */
public class SignInClientBuilder extends Api.AbstractClientBuilder<SignInClientImpl, DefaultSignInOptions> {
    public SignInClientImpl build(DefaultSignInOptions options) {
        return new SignInClientImpl();
    }
}
