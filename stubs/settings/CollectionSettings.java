package settings;

import android.content.Context;

import com.google.firebase.events.Publisher;

/** Stand-in: Firebase's DataCollectionConfigStorage under an invented name: what it is built with. */
public final class CollectionSettings {
    public final Context context;
    public final String storageKey;
    public final Publisher publisher;

    public CollectionSettings(Context context, String storageKey, Publisher publisher) {
        this.context = context;
        this.storageKey = storageKey;
        this.publisher = publisher;
    }
}
