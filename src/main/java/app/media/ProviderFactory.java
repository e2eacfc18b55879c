package app.media;

import android.content.Context;

import com.google.firebase.events.Publisher;

import com.google.firebase.inject.Provider;

import settings.CollectionSettings;

import storage.NamedStorage;

/**
 * One class backs two providers. The constructor used sets kind, and kind decides what get()
 * builds and how payload is cast.
 */
public final class ProviderFactory implements Provider {

    public final int kind;
    public final Object payload;
    public final Context context;

    public ProviderFactory(AppInstance owner, Context context) {
        this.kind = 0;
        this.payload = owner;
        this.context = context;
    }

    public ProviderFactory(Context context, String authority) {
        this.kind = 1;
        this.context = context;
        this.payload = authority;
    }

    @Override
    public final Object get() {
        // Kind 0 expects an AppInstance payload. Every other kind casts payload to String and
        // builds a NamedStorage.
        switch (kind) {
            case 0:
                AppInstance owner = (AppInstance) payload;
                Context ctx0 = context;
                // Storage key and publisher are read from the owner on each call, so every get()
                // returns a new instance.
                return new CollectionSettings(ctx0, owner.getStorageKey(),
                        (Publisher) owner.components.get(Publisher.class));
            default:
                Context ctx1 = context;
                String auth = (String) payload;
                return new NamedStorage(ctx1, auth);
        }
    }
}
