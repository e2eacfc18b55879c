package com.google.firebase;

/** Stand-in: FirebaseOptions, of which only the application id is read. */
public final class FirebaseOptions {
    private final String applicationId;

    FirebaseOptions(String applicationId) {
        this.applicationId = applicationId;
    }

    public String getApplicationId() {
        return applicationId;
    }
}
