package androidx.room;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteCallbackList;

import java.util.HashMap;

import app.tvonline.support.IMultiInstanceInvalidationCallback;

/**
 * Stand-in: Room's MultiInstanceInvalidationService with the shrunk field names that its binder
 * (MultiInstanceInvalidationService$b over the first commit's MultiInstanceInvalidationStub) uses:
 * E the database name of each client id, F the clients' callbacks, keyed by client id.
 */
public class MultiInstanceInvalidationService extends Service {
    int lastClientId;
    public final HashMap<Integer, String> E = new HashMap<>();
    public final RemoteCallbackList<IMultiInstanceInvalidationCallback> F = new RemoteCallbackList<>();
    private final MultiInstanceInvalidationService$b binder = new MultiInstanceInvalidationService$b(this);

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
