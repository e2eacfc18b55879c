package com.google.firebase.internal;

import android.content.Context;

import com.google.firebase.events.Publisher;

/** Stand-in: Firebase's DataCollectionConfigStorage: what it is built with. */
public final class DataCollectionConfigStorage {
    public final Context context;
    public final String persistenceKey;
    public final Publisher publisher;

    /**
     * Only keeps its arguments; Firebase's also reads preferences.
     */
    public DataCollectionConfigStorage(Context context, String persistenceKey, Publisher publisher) {
        this.context = context;
        this.persistenceKey = persistenceKey;
        this.publisher = publisher;
    }
}
