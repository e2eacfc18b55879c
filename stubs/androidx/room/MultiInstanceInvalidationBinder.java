package androidx.room;

import android.os.RemoteException;
import android.util.Log;

import app.tvonline.support.MultiInstanceInvalidationStub;

/**
 * Stand-in: the binder of Room's MultiInstanceInvalidationService (an unnamed class in Room);
 * service is its service. The first commit's MultiInstanceInvalidationStub reads the transactions
 * and calls these two members (and unregisters through service itself).
 */
public final class MultiInstanceInvalidationBinder extends MultiInstanceInvalidationStub {
    public final MultiInstanceInvalidationService service;

    MultiInstanceInvalidationBinder(MultiInstanceInvalidationService service) {
        this.service = service;
    }

    /** Registers a client of the named database: its new id, or 0 when it can't be registered. */
    public int registerCallback(IMultiInstanceInvalidationCallback callback, String name) {
        if (name == null || callback == null) {
            return 0;
        }
        synchronized (service.callbackList) {
            int id = service.maxClientId + 1;
            if (!service.callbackList.register(callback, id)) {
                return 0;
            }
            service.maxClientId = id;
            service.clientNames.put(id, name);
            return id;
        }
    }

    /** Tells the other clients of the sender's database which tables changed. */
    public void broadcastInvalidation(int clientId, String[] tables) {
        synchronized (service.callbackList) {
            String name = service.clientNames.get(clientId);
            if (name == null) {
                return;
            }
            int count = service.callbackList.beginBroadcast();
            try {
                for (int i = 0; i < count; i++) {
                    Integer receiver = (Integer) service.callbackList.getBroadcastCookie(i);
                    if (receiver != clientId && name.equals(service.clientNames.get(receiver))) {
                        try {
                            service.callbackList.getBroadcastItem(i).onInvalidation(tables);
                        } catch (RemoteException e) {
                            Log.w("ROOM", "Error invoking a remote callback", e);
                        }
                    }
                }
            } finally {
                service.callbackList.finishBroadcast();
            }
        }
    }
}
