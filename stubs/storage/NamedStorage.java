package storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in: Firebase's HeartBeatInfoStorage (with its controller's registerHeartBeat as refresh)
 * under an invented name: the app's last heartbeat, kept in shared preferences under its key.
 */
public final class NamedStorage {
    public final SharedPreferences preferences;

    public NamedStorage(Context context, String storageKey) {
        this.preferences = context.getSharedPreferences("FirebaseAppHeartBeat" + storageKey, Context.MODE_PRIVATE);
    }

    public void refresh() {
        preferences.edit().putLong("lastHeartBeat", System.currentTimeMillis()).apply();
    }
}
