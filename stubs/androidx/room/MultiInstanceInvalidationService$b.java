package androidx.room;

import android.os.RemoteException;
import android.util.Log;

import app.tvonline.support.IMultiInstanceInvalidationCallback;
import app.tvonline.support.MultiInstanceInvalidationStub;

/**
 * Stand-in: the binder of Room's MultiInstanceInvalidationService under its shrunk name; this$0 is
 * its service. The first commit's MultiInstanceInvalidationStub reads the transactions and calls
 * these two members (and unregisters through this$0 itself).
 */
public final class MultiInstanceInvalidationService$b extends MultiInstanceInvalidationStub {
    public final MultiInstanceInvalidationService this$0;

    MultiInstanceInvalidationService$b(MultiInstanceInvalidationService service) {
        this$0 = service;
    }

    /** Registers a client of the named database: its new id, or 0 when it can't be registered. */
    public int registerCallback(IMultiInstanceInvalidationCallback callback, String name) {
        if (name == null || callback == null) {
            return 0;
        }
        synchronized (this$0.F) {
            int id = this$0.lastClientId + 1;
            if (!this$0.F.register(callback, id)) {
                return 0;
            }
            this$0.lastClientId = id;
            this$0.E.put(id, name);
            return id;
        }
    }

    /** Tells the other clients of the sender's database which tables changed. */
    public void broadcastInvalidation(int clientId, String[] tables) {
        synchronized (this$0.F) {
            String name = this$0.E.get(clientId);
            if (name == null) {
                return;
            }
            int count = this$0.F.beginBroadcast();
            try {
                for (int i = 0; i < count; i++) {
                    Integer receiver = (Integer) this$0.F.getBroadcastCookie(i);
                    if (receiver != clientId && name.equals(this$0.E.get(receiver))) {
                        try {
                            this$0.F.getBroadcastItem(i).onInvalidation(tables);
                        } catch (RemoteException e) {
                            Log.w("ROOM", "Error invoking a remote callback", e);
                        }
                    }
                }
            } finally {
                this$0.F.finishBroadcast();
            }
        }
    }
}
