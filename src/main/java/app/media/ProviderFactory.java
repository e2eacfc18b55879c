/*
 * Produces one of two Firebase storage objects, chosen by the constructor that was used. The
 * FirebaseApp constructor sets kind 0, and get then builds a DataCollectionConfigStorage from the
 * app's persistence key and Publisher component. The authority constructor sets kind 1, and get
 * builds a HeartBeatInfoStorage. Each get call constructs a new object.
 */
package app.media;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.events.Publisher;

import com.google.firebase.inject.Provider;

import com.google.firebase.internal.DataCollectionConfigStorage;

import com.google.firebase.heartbeatinfo.HeartBeatInfoStorage;

public final class ProviderFactory implements Provider {

    public final int kind;
    public final Object payload;
    public final Context context;

    public ProviderFactory(FirebaseApp owner, Context context) {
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
        // Kind 0 expects a FirebaseApp payload. Every other kind casts payload to String and
        // builds a HeartBeatInfoStorage.
        switch (kind) {
            case 0:
                FirebaseApp owner = (FirebaseApp) payload;
                // The Publisher is looked up in the app's component container on every get call.
                return new DataCollectionConfigStorage(context, owner.getPersistenceKey(),
                        (Publisher) owner.components.get(Publisher.class));
            default:
                String authority = (String) payload;
                return new HeartBeatInfoStorage(context, authority);
        }
    }
}
