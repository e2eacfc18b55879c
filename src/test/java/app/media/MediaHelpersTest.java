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
}
