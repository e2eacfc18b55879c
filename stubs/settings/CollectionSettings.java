package settings;

import android.content.Context;

import events.EventPublisher;

/** Stand-in: Firebase's DataCollectionConfigStorage under an invented name: what it is built with. */
public final class CollectionSettings {
    public final Context context;
    public final String storageKey;
    public final EventPublisher publisher;

    public CollectionSettings(Context context, String storageKey, EventPublisher publisher) {
        this.context = context;
        this.storageKey = storageKey;
        this.publisher = publisher;
    }
}
