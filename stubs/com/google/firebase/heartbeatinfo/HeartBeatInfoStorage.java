package com.google.firebase.heartbeatinfo;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in: Firebase's HeartBeatInfoStorage, with its controller's registerHeartBeat: the app's last
 * heartbeat, kept in shared preferences under its key.
 */
public final class HeartBeatInfoStorage {
    public final SharedPreferences firebaseSharedPreferences;

    public HeartBeatInfoStorage(Context context, String persistenceKey) {
        this.firebaseSharedPreferences = context.getSharedPreferences("FirebaseAppHeartBeat" + persistenceKey, Context.MODE_PRIVATE);
    }

    public void registerHeartBeat() {
        firebaseSharedPreferences.edit().putLong("lastHeartBeat", System.currentTimeMillis()).apply();
    }
}
