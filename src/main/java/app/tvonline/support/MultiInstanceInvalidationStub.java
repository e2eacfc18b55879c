/*
 * Decodes incoming Binder transactions for the Room multi-instance invalidation service and hands
 * each one to the MultiInstanceInvalidationBinder subclass or its service. Code 1 registers a
 * callback and replies with an id. Code 2 unregisters a callback and drops its client id. Code 3
 * broadcasts an invalidation without writing a reply. The interface query returns the descriptor,
 * and every other code goes to Binder's default handling.
 */
package app.tvonline.support;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.room.IMultiInstanceInvalidationCallback;
import androidx.room.MultiInstanceInvalidationBinder;

/**
 * Binder stub for the "androidx.room.IMultiInstanceInvalidationService" descriptor. Every handled
 * code casts this to MultiInstanceInvalidationBinder, so only that subclass may extend it.
 */
public abstract class MultiInstanceInvalidationStub extends Binder implements IInterface {
    /**
     * Attaching the interface lets queryLocalInterface return this object to callers in the same
     * process.
     */
    public MultiInstanceInvalidationStub() {
        attachInterface(this, "androidx.room.IMultiInstanceInvalidationService");
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this;
    }

    @Override // android.os.Binder
    public final boolean onTransact(int code, Parcel parcel, Parcel reply, int flags) throws RemoteException {
        int registeredId;
        // Because the checks are nested, code 1 is handled at the bottom of the method, below
        // codes 2 and 3.
        if (code != 1) {
            if (code != 2) {
                if (code != 3) {
                    // INTERFACE_TRANSACTION answers with the descriptor and does not call
                    // enforceInterface.
                    if (code != INTERFACE_TRANSACTION) {
                        return super.onTransact(code, parcel, reply, flags);
                    }
                    reply.writeString("androidx.room.IMultiInstanceInvalidationService");
                    return true;
                }
                // Code 3 writes nothing to reply, not even writeNoException.
                parcel.enforceInterface("androidx.room.IMultiInstanceInvalidationService");
                ((MultiInstanceInvalidationBinder) this).broadcastInvalidation(parcel.readInt(), parcel.createStringArray());
                return true;
            }
            parcel.enforceInterface("androidx.room.IMultiInstanceInvalidationService");
            // Fields are read in the order the caller wrote them: callback binder first, then
            // client id.
            IMultiInstanceInvalidationCallback callback = IMultiInstanceInvalidationCallback.Stub.asInterface(parcel.readStrongBinder());
            int clientId = parcel.readInt();
            MultiInstanceInvalidationBinder binder = (MultiInstanceInvalidationBinder) this;
            // Unregistering the callback and removing the client id share one lock, so callbackList
            // and clientNames never disagree.
            synchronized (binder.service.callbackList) {
                binder.service.callbackList.unregister(callback);
                binder.service.clientNames.remove(Integer.valueOf(clientId));
            }
            reply.writeNoException();
            return true;
        }
        parcel.enforceInterface("androidx.room.IMultiInstanceInvalidationService");
        // The binder is read before the name string, and reversing these reads would misparse the
        // parcel.
        registeredId = ((MultiInstanceInvalidationBinder) this).registerCallback(IMultiInstanceInvalidationCallback.Stub.asInterface(parcel.readStrongBinder()), parcel.readString());
        reply.writeNoException();
        // The id follows the no-exception header, which the caller's reply reader expects to find
        // first.
        reply.writeInt(registeredId);
        return true;
    }
}
