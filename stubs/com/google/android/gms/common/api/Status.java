package com.google.android.gms.common.api;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import common.status.Result;
import common.status.StatusCreator;
import connection.ConnectionInfo;
import parcel.ParcelWriter;

/** Stand-in for Play services' Status: k is the status code and l its message. */
public final class Status implements Parcelable, Result {
    public final int versionCode;
    public final int k;
    public final String l;
    public final PendingIntent pendingIntent;
    public final ConnectionInfo connectionInfo;

    public Status(int versionCode, int statusCode, String message, PendingIntent pendingIntent, ConnectionInfo connectionInfo) {
        this.versionCode = versionCode;
        this.k = statusCode;
        this.l = message;
        this.pendingIntent = pendingIntent;
        this.connectionInfo = connectionInfo;
    }

    @Override
    public Status getStatus() {
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginObject(parcel);
        ParcelWriter.writeInt(parcel, 1, k);
        ParcelWriter.writeString(parcel, 2, l);
        ParcelWriter.writeParcelable(parcel, 3, pendingIntent, flags);
        ParcelWriter.writeParcelable(parcel, 4, connectionInfo, flags);
        ParcelWriter.writeInt(parcel, 1000, versionCode);
        ParcelWriter.finishObject(parcel, start);
    }

    public static final Parcelable.Creator<Status> CREATOR = new StatusCreator();
}
