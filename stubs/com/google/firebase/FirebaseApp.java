package com.google.firebase;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import app.media.ProviderFactory;

import com.google.firebase.heartbeatinfo.HeartBeatInfoStorage;
import com.google.firebase.inject.Provider;

/**
 * Stand-in: FirebaseApp: a named app with its context, options and components, its persistence key
 * and the heartbeat storage that it refreshes. checkNotDeleted() passes (an app is never deleted
 * here).
 */
public class FirebaseApp {
    public final Context applicationContext;
    public final String name;
    public final FirebaseOptions options;
    public final Map<Class<?>, Object> components = new HashMap<>();
    public final Provider<HeartBeatInfoStorage> heartBeatStorageProvider;

    public FirebaseApp(Context context, String name) {
        this(context, name, null);
    }

    @SuppressWarnings("unchecked")
    public FirebaseApp(Context context, String name, String applicationId) {
        this.applicationContext = context;
        this.name = name;
        this.options = new FirebaseOptions(applicationId);
        this.heartBeatStorageProvider = new ProviderFactory(context, getPersistenceKey());
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    public FirebaseOptions getOptions() {
        return options;
    }

    public String getPersistenceKey() {
        return name;
    }

    public void checkNotDeleted() {
    }

    public interface BackgroundStateChangeListener {
        void onBackgroundStateChanged(boolean background);
    }
}
