package app.media;

import com.google.firebase.FirebaseApp;

/**
 * Registers a heartbeat in the owner's heartbeat storage only when the app is reported in the
 * foreground.
 */
public final class StateListener implements FirebaseApp.BackgroundStateChangeListener {

    public final FirebaseApp owner;

    public StateListener(FirebaseApp owner) {
        this.owner = owner;
    }

    @Override
    public final void onBackgroundStateChanged(boolean background) {
        if (!background) {
            // Fetches from the provider on every call instead of holding one instance.
            owner.heartBeatStorageProvider.get().registerHeartBeat();
        }
    }

}
