package androidx.room;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteCallbackList;

import java.util.HashMap;

/**
 * Stand-in: Room's MultiInstanceInvalidationService with the fields that its binder
 * (MultiInstanceInvalidationBinder over the first commit's MultiInstanceInvalidationStub) uses:
 * clientNames the database name of each client id, callbackList the clients' callbacks, keyed by
 * client id.
 */
public class MultiInstanceInvalidationService extends Service {
    int maxClientId;
    public final HashMap<Integer, String> clientNames = new HashMap<>();
    public final RemoteCallbackList<IMultiInstanceInvalidationCallback> callbackList = new RemoteCallbackList<>();
    private final MultiInstanceInvalidationBinder binder = new MultiInstanceInvalidationBinder(this);

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
