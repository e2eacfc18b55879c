/*
 * Talks to Room's MultiInstanceInvalidationService through raw binder transactions, with no
 * generated proxy. call writes, in the order the stub reads them, the interface token, an optional
 * callback binder, an id or database name and an optional table list. Transaction 1 registers a
 * callback for a database and returns its id, 2 unregisters by callback and id, and 3 broadcasts
 * invalidated tables from a given id.
 */
package app.tvonline.support;

import static org.junit.Assert.*;

import android.app.Application;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.room.IMultiInstanceInvalidationCallback;
import androidx.room.MultiInstanceInvalidationService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MultiInstanceInvalidationStubTest {
    static final String SERVICE = "androidx.room.IMultiInstanceInvalidationService";

    /**
     * Each client records only the last table list it was sent.
     */
    static final class Client extends IMultiInstanceInvalidationCallback.Stub {
        String[] tables;

        @Override
        public void onInvalidation(String[] tables) {
            this.tables = tables;
        }
    }

    /**
     * onBind returns the stub itself, so transact runs in the same process without a service
     * connection.
     */
    final IBinder service = Robolectric.setupService(MultiInstanceInvalidationService.class).onBind(null);

    Parcel call(int code, Client client, Object argument, String[] tables) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        // The stub checks this token first and rejects a transaction without it.
        data.writeInterfaceToken(SERVICE);
        if (client != null) {
            data.writeStrongBinder(client);
        }
        if (argument instanceof String) {
            data.writeString((String) argument);
        } else {
            data.writeInt((Integer) argument);
        }
        if (tables != null) {
            data.writeStringArray(tables);
        }
        service.transact(code, data, reply, 0);
        return reply;
    }

    int register(Client client, String database) throws RemoteException {
        Parcel reply = call(1, client, database, null);
        // readException throws if the service replied with an error, and only otherwise is the id
        // read.
        reply.readException();
        return reply.readInt();
    }

    @Test
    public void registersUnregistersAndBroadcastsToTheSameDatabase() throws RemoteException {
        Client first = new Client();
        Client second = new Client();
        Client other = new Client();
        int firstId = register(first, "db");
        int secondId = register(second, "db");
        register(other, "other");

        // The broadcast reaches the other clients registered for "db", so second receives it, but
        // neither the sender first nor other under another database does.
        call(3, null, firstId, new String[]{"channels"});
        assertArrayEquals(new String[]{"channels"}, second.tables);
        assertNull(first.tables);
        assertNull(other.tables);

        // After second is unregistered, a new broadcast from first reaches no one.
        call(2, second, secondId, null).readException();
        second.tables = null;
        call(3, null, firstId, new String[]{"files"});
        assertNull(second.tables);
    }
}
