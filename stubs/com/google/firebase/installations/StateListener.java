package com.google.firebase.installations;

import com.google.firebase.installations.local.PersistedInstallationEntry;

/** Stand-in: Firebase Installations' StateListener (package-private there). */
public interface StateListener {
    boolean onStateReached(PersistedInstallationEntry result);

    boolean onException(Exception exception);
}
