/*
 * Exposes a client builder that produces SignInClientImpl clients with DefaultSignInOptions;
 * loading the class creates, but keeps neither of, the profile and email scopes.
 */
package auth.signin;

import com.google.android.gms.common.api.Scope;

import signinclient.SignInClientImpl;

public final class SignInApi {
    public static final com.google.android.gms.common.api.Api.AbstractClientBuilder<SignInClientImpl, DefaultSignInOptions> API = new SignInClientBuilder();

    static {
        new Scope("profile");
        new Scope("email");
    }
}
