package com.google.android.gms.auth.api.signin;

import android.net.Uri;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

import java.util.List;

import signin.GoogleSignInAccountCreator;

/** Stand-in for Play services' signed-in Google account, in the field layout its creator reads. */
public final class GoogleSignInAccount {
    /**
     * Play services keeps these fields private behind getters such as getEmail(); this stub
     * exposes them as public fields.
     */
    public final int versionCode;
    public final String id;
    public final String idToken;
    public final String email;
    public final String displayName;
    public final Uri photoUrl;
    public final String serverAuthCode;
    public final long expirationTime;
    public final String obfuscatedId;
    public final List<Scope> grantedScopes;
    public final String tokenName;
    public final String tokenValue;

    public GoogleSignInAccount(int versionCode, String id, String idToken, String email, String displayName, Uri photoUrl,
            String serverAuthCode, long expirationTime, String obfuscatedId, List<Scope> grantedScopes, String tokenName, String tokenValue) {
        this.versionCode = versionCode;
        this.id = id;
        this.idToken = idToken;
        this.email = email;
        this.displayName = displayName;
        this.photoUrl = photoUrl;
        this.serverAuthCode = serverAuthCode;
        this.expirationTime = expirationTime;
        this.obfuscatedId = obfuscatedId;
        this.grantedScopes = grantedScopes;
        this.tokenName = tokenName;
        this.tokenValue = tokenValue;
    }

    public static final Parcelable.Creator<GoogleSignInAccount> CREATOR = new GoogleSignInAccountCreator();
}
