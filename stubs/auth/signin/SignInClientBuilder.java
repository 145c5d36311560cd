package auth.signin;

import com.google.android.gms.common.api.a_2;

import signinclient.SignInClientImpl;

/** Stand-in for the builder of the Google sign-in client from its options. */
public class SignInClientBuilder extends a_2.a_3<SignInClientImpl, DefaultSignInOptions> {
    public SignInClientImpl build(DefaultSignInOptions options) {
        return new SignInClientImpl();
    }
}
