package com.google.firebase;

/** Stand-in for the Firebase options of an app: its ids. */
public class FirebaseOptions {
    public final String applicationId;
    public final String projectId;

    public FirebaseOptions(String applicationId, String projectId) {
        this.applicationId = applicationId;
        this.projectId = projectId;
    }
}
