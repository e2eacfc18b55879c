package app.media;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import com.google.firebase.inject.Provider;
import storage.NamedStorage;

/**
 * Stand-in: FirebaseApp under an invented name (app.media.e_2 and oa.e_2 are its shrunk names): a
 * named app with its components, its persistence key and the heartbeat storage that it refreshes.
 */
public class AppInstance {
    public final Context context;
    public final String name;
    public final Map<Class<?>, Object> components = new HashMap<>();
    public final Provider<NamedStorage> callbackProvider;

    @SuppressWarnings("unchecked")
    public AppInstance(Context context, String name) {
        this.context = context;
        this.name = name;
        this.callbackProvider = new ProviderFactory(context, getStorageKey());
    }

    public String getStorageKey() {
        return name;
    }

    /** BackgroundStateChangeListener. */
    public interface StateCallback {
        void onStateChanged(boolean active);
    }
}
