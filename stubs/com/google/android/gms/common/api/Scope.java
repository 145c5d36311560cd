package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

import common.status.ScopeCreator;
import parcel.ParcelWriter;

/** Stand-in for Play services' OAuth scope. */
public final class Scope implements Parcelable {
    public final int versionCode;
    public final String scopeUri;

    public Scope(int versionCode, String scopeUri) {
        this.versionCode = versionCode;
        this.scopeUri = scopeUri;
    }

    public Scope(String scopeUri) {
        this(1, scopeUri);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Scope && scopeUri.equals(((Scope) other).scopeUri);
    }

    @Override
    public int hashCode() {
        return scopeUri.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginObject(parcel);
        ParcelWriter.writeInt(parcel, 1, versionCode);
        ParcelWriter.writeString(parcel, 2, scopeUri);
        ParcelWriter.finishObject(parcel, start);
    }

    public static final Parcelable.Creator<Scope> CREATOR = new ScopeCreator();
}
