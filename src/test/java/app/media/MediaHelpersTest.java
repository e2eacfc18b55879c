/*
 * Robolectric tests for small helpers: a handler that completes a task with the first registered
 * installation id, exceptions that refuse an empty or null message, a factory building Firebase
 * storage objects, a listener that writes a heartbeat on return to the foreground, and
 * MediaSourceFactory's index encoding, flag read and lazy creation.
 */
package app.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;
import com.google.firebase.events.Publisher;
import com.google.firebase.heartbeatinfo.HeartBeatInfoStorage;
import com.google.firebase.installations.local.PersistedInstallationEntry;
import com.google.firebase.internal.DataCollectionConfigStorage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.errors.StatusResultHandler;
import kotlin.Lazy;
import kotlin.NoWhenBranchMatchedException;
import kotlin.UnsafeLazyImpl;
import kotlin.jvm.functions.Function0;
import lazy.SafePublicationLazyImpl;
import lazy.SynchronizedLazyImpl;
import runtime.ConfigFlags;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MediaHelpersTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void statusResultHandlerPassesRegisteredIdToSink() {
        TaskCompletionSource<String> sink = new TaskCompletionSource<>();
        StatusResultHandler handler = new StatusResultHandler(sink);
        // The pending entry leaves the handler waiting: it returns false and the task stays
        // incomplete.
        assertFalse(handler.onStateReached(new PersistedInstallationEntry("pending", 1)));
        assertFalse(sink.getTask().isComplete());
        assertTrue(handler.onStateReached(new PersistedInstallationEntry("fid-1", PersistedInstallationEntry.REGISTERED)));
        assertTrue(handler.onStateReached(new PersistedInstallationEntry("fid-2", PersistedInstallationEntry.REGISTER_ERROR)));
        // The later error entry still returns true, but the task keeps the first result, fid-1.
        assertEquals("fid-1", sink.getTask().getResult());
    }

    @Test
    public void exceptionsNeedADetailMessage() {
        assertEquals("timeout", new NetworkException("timeout").getMessage());
        assertEquals("gone", new app.errors.AppException("gone").getMessage());
        for (Runnable create : new Runnable[] {() -> new DecodeException(""),
                () -> new SourceException(null), () -> new app.errors.AppException("")}) {
            try {
                // Each constructor must throw IllegalArgumentException; fail() is reached only if
                // it returns normally.
                create.run();
                fail();
            } catch (IllegalArgumentException expected) {
            }
        }
    }

    @Test
    public void providerFactoryBuildsByKind() {
        FirebaseApp owner = new FirebaseApp(context, "app");
        Publisher publisher = event -> { };
        owner.components.put(Publisher.class, publisher);
        DataCollectionConfigStorage settings = (DataCollectionConfigStorage) new ProviderFactory(owner, context).get();
        assertEquals("app", settings.persistenceKey);
        assertSame(publisher, settings.publisher);
        // The (app, context) constructor gives data collection settings tied to the app's name and
        // registered publisher; the (context, name) one gives heartbeat storage.
        assertTrue(new ProviderFactory(context, "app").get() instanceof HeartBeatInfoStorage);
    }

    @Test
    public void stateListenerRefreshesWhenInactive() {
        FirebaseApp owner = new FirebaseApp(context, "app");
        SharedPreferences heartBeats = owner.heartBeatStorageProvider.get().firebaseSharedPreferences;
        StateListener listener = new StateListener(owner);
        // Going to the background writes no heartbeat; coming back to the foreground stores a
        // positive timestamp.
        listener.onBackgroundStateChanged(true);
        assertFalse(heartBeats.contains("lastHeartBeat"));
        listener.onBackgroundStateChanged(false);
        assertTrue(heartBeats.getLong("lastHeartBeat", 0) > 0);
    }

    @Test
    public void mediaSourceFactoryEncodesIndexesReadsFlagAndMakesLazies() {
        for (int i = 0; i <= 5; i++) {
            // Indexes 0 to 5 map to 2 to 7 and back, so 3 encodes as 5; 6 encodes as 0, and
            // decoding 1 throws.
            assertEquals(i + 2, MediaSourceFactory.encodeEnumIndex(i));
            assertEquals(i, MediaSourceFactory.decodeEnumIndex(i + 2));
        }
        assertEquals(0, MediaSourceFactory.encodeEnumIndex(6));
        try {
            MediaSourceFactory.decodeEnumIndex(1);
            fail();
        } catch (IllegalArgumentException expected) {
        }
        assertEquals(ConfigFlags.INSTANCE.current().getValue(), MediaSourceFactory.INSTANCE.read());

        int[] seeds = new int[1];
        // Each seed call counts up, so seeds[0] tells how many lazies have computed a value.
        Function0<String> seed = () -> "value " + ++seeds[0];
        Lazy[] lazies = {MediaSourceFactory.createByMode(1, seed), MediaSourceFactory.createByMode(2, seed),
                MediaSourceFactory.createByMode(3, seed), MediaSourceFactory.createDefault(seed)};
        assertTrue(lazies[0] instanceof SynchronizedLazyImpl && lazies[3] instanceof SynchronizedLazyImpl);
        // Modes 1, 2 and 3 give synchronized, safe-publication and unsafe lazies, and the default
        // is synchronized.
        assertTrue(lazies[1] instanceof SafePublicationLazyImpl && lazies[2] instanceof UnsafeLazyImpl);
        for (Lazy lazy : lazies) {
            assertFalse(lazy.isInitialized());
            // Each lazy computes once and returns the same object after, so four lazies leave
            // seeds[0] at 4.
            assertSame(lazy.getValue(), lazy.getValue());
        }
        assertEquals(4, seeds[0]);
        try {
            // Mode 0 matches no branch, so createByMode throws NoWhenBranchMatchedException.
            MediaSourceFactory.createByMode(0, seed);
            fail();
        } catch (NoWhenBranchMatchedException expected) {
        }
    }
}
