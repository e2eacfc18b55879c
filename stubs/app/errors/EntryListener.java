package app.errors;

import xb.d_2;

/** Stand-in: Firebase Installations' StateListener under an invented name. */
public interface EntryListener {
    boolean onEntry(d_2 result);

    boolean onError(Exception exception);
}
