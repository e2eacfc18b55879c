package androidx.room;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Stand-in: Room's IMultiInstanceInvalidationCallback (AIDL): a database instance is told which
 * tables another instance changed. Stub is what a client implements; asInterface gives the
 * callback behind a binder of this process.
 */
public interface IMultiInstanceInvalidationCallback extends IInterface {
    String DESCRIPTOR = "androidx.room.IMultiInstanceInvalidationCallback";

    void onInvalidation(String[] tables) throws RemoteException;

    abstract class Stub extends Binder implements IMultiInstanceInvalidationCallback {
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static IMultiInstanceInvalidationCallback asInterface(IBinder binder) {
            return binder == null ? null : (IMultiInstanceInvalidationCallback) binder.queryLocalInterface(DESCRIPTOR);
        }
    }
}
