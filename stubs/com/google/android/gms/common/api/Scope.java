package com.google.android.gms.common.api;

import android.os.Parcelable;

import common.status.ScopeCreator;

/** Stand-in for Play services' OAuth scope. */
public final class Scope {
    public final int versionCode;
    public final String scopeUri;

    /**
     * Play services throws on a null or empty scope URI here; this stub accepts any.
     */
    public Scope(int versionCode, String scopeUri) {
        this.versionCode = versionCode;
        this.scopeUri = scopeUri;
    }

    public Scope(String scopeUri) {
        this(1, scopeUri);
    }

    public static final Parcelable.Creator<Scope> CREATOR = new ScopeCreator();
}
