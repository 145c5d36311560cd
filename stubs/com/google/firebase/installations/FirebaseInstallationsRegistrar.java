package com.google.firebase.installations;

import android.content.Context;

import app.task.FidRegistrar;
import components.ComponentContainer;

/** Stand-in for the Firebase Installations registrar: makes the installations of the container's app. */
public class FirebaseInstallationsRegistrar {
    public static FidRegistrar create(ComponentContainer container) {
        return new FidRegistrar(new com.google.firebase.FirebaseApp(container.get(Context.class)));
    }
}
