package com.google.android.gms.common.api;

import android.app.PendingIntent;
import android.os.Parcelable;

import common.status.Result;
import common.status.StatusCreator;
import connection.ConnectionInfo;

/** Stand-in for Play services' Status: its code and message. */
public final class Status implements Result {
    /**
     * Play services keeps these private behind getters such as getStatusCode(); here they are
     * public fields.
     */
    public final int versionCode;
    public final int statusCode;
    public final String statusMessage;
    public final PendingIntent pendingIntent;
    public final ConnectionInfo connectionInfo;

    public Status(int versionCode, int statusCode, String message, PendingIntent pendingIntent, ConnectionInfo connectionInfo) {
        this.versionCode = versionCode;
        this.statusCode = statusCode;
        this.statusMessage = message;
        this.pendingIntent = pendingIntent;
        this.connectionInfo = connectionInfo;
    }

    @Override
    public Status getStatus() {
        return this;
    }

    public static final Parcelable.Creator<Status> CREATOR = new StatusCreator();
}
