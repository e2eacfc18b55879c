package com.google.firebase.installations.local;

/**
 * Stand-in: Firebase Installations' PersistedInstallationEntry: the installation id and its
 * registration status (the ordinal of the library's RegistrationStatus).
 */
public final class PersistedInstallationEntry {
    public static final int UNREGISTERED = 2;
    public static final int REGISTERED = 3;
    public static final int REGISTER_ERROR = 4;

    private final String fid;
    private final int status;

    public PersistedInstallationEntry(String fid, int status) {
        this.fid = fid;
        this.status = status;
    }

    public String getFirebaseInstallationId() {
        return fid;
    }

    public int getRegistrationStatus() {
        return status;
    }

    public boolean isUnregistered() {
        return status == UNREGISTERED;
    }

    public boolean isErrored() {
        return status == REGISTER_ERROR;
    }
}
