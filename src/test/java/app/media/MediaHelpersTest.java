package app.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.errors.StatusResultHandler;
import events.EventPublisher;
import kotlin.Lazy;
import kotlin.NoWhenBranchMatchedException;
import kotlin.UnsafeLazyImpl;
import kotlin.jvm.functions.Function0;
import lazy.SafePublicationLazyImpl;
import lazy.SynchronizedLazyImpl;
import runtime.ConfigFlags;
import settings.CollectionSettings;
import storage.NamedStorage;
import xb.d_2;
import y8.j_2;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MediaHelpersTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void statusResultHandlerPassesRegisteredIdToSink() {
        j_2<String> sink = new j_2<>();
        StatusResultHandler handler = new StatusResultHandler(sink);
        assertFalse(handler.onEntry(new d_2("pending", 1)));
        assertFalse(sink.getTask().isComplete());
        assertTrue(handler.onEntry(new d_2("fid-1", d_2.REGISTERED)));
        assertTrue(handler.onEntry(new d_2("fid-2", d_2.REGISTER_ERROR)));
        assertEquals("fid-1", sink.getTask().getResult());
    }

    @Test
    public void exceptionsNeedADetailMessage() {
        assertEquals("timeout", new NetworkException("timeout").getMessage());
        assertEquals("gone", new app.errors.AppException("gone").getMessage());
        for (Runnable create : new Runnable[] {() -> new DecodeException(""),
                () -> new SourceException(null), () -> new app.errors.AppException("")}) {
            try {
                create.run();
                fail();
            } catch (IllegalArgumentException expected) {
            }
        }
    }

    @Test
    public void providerFactoryBuildsByKind() {
        AppInstance owner = new AppInstance(context, "app");
        EventPublisher publisher = new EventPublisher() { };
        owner.components.put(EventPublisher.class, publisher);
        CollectionSettings settings = (CollectionSettings) new ProviderFactory(owner, context).get();
        assertEquals("app", settings.storageKey);
        assertSame(publisher, settings.publisher);
        assertTrue(new ProviderFactory(context, "app").get() instanceof NamedStorage);
    }

    @Test
    public void stateListenerRefreshesWhenInactive() {
        AppInstance owner = new AppInstance(context, "app");
        SharedPreferences heartBeats = owner.callbackProvider.get().preferences;
        StateListener listener = new StateListener(owner);
        listener.onStateChanged(true);
        assertFalse(heartBeats.contains("lastHeartBeat"));
        listener.onStateChanged(false);
        assertTrue(heartBeats.getLong("lastHeartBeat", 0) > 0);
    }

    @Test
    public void mediaSourceFactoryEncodesIndexesReadsFlagAndMakesLazies() {
        for (int i = 0; i <= 5; i++) {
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
        Function0<String> seed = () -> "value " + ++seeds[0];
        Lazy[] lazies = {MediaSourceFactory.createByMode(1, seed), MediaSourceFactory.createByMode(2, seed),
                MediaSourceFactory.createByMode(3, seed), MediaSourceFactory.createDefault(seed)};
        assertTrue(lazies[0] instanceof SynchronizedLazyImpl && lazies[3] instanceof SynchronizedLazyImpl);
        assertTrue(lazies[1] instanceof SafePublicationLazyImpl && lazies[2] instanceof UnsafeLazyImpl);
        for (Lazy lazy : lazies) {
            assertFalse(lazy.isInitialized());
            assertSame(lazy.getValue(), lazy.getValue());
        }
        assertEquals(4, seeds[0]);
        try {
            MediaSourceFactory.createByMode(0, seed);
            fail();
        } catch (NoWhenBranchMatchedException expected) {
        }
    }
}
