/*
 * Covers three storage helpers under Robolectric. The first test points NetworkRequest's base URL
 * at a local HttpServer that records each request's path, query and Range header, then checks what
 * MediaDownloadRequest sends for an ObjectUri. The second test fills SubscriptionRegistry and an
 * activity's StopCallback by hand and then drives the activity to stop. The third test checks
 * where TaskDispatcher runs its work.
 */
package app.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.net.Uri;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import com.google.firebase.storage.network.NetworkRequest;
import app.download.MediaDownloadRequest;
import com.google.firebase.FirebaseApp;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StorageTest {

    @Test
    public void downloadRequestAsksForMediaFromStartPosition() throws Exception {
        List<String> seen = new ArrayList<>();
        // Port 0 lets the system pick a free port on the loopback address, and the actual port is
        // read back when the base URL is built.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Each request is logged as the raw path, "?" and the query, then a space and the
            // Range header, which shows as "null" when absent.
            seen.add(exchange.getRequestURI().getRawPath() + "?" + exchange.getRequestURI().getQuery()
                    + " " + exchange.getRequestHeaders().getFirst("Range"));
            // A 206 status with length -1 sends headers only, with no body.
            exchange.sendResponseHeaders(206, -1);
            exchange.close();
        });
        server.start();
        NetworkRequest.PROD_BASE_URL = Uri.parse("http://127.0.0.1:" + server.getAddress().getPort() + "/v0");
        try {
            // The doubled slash after the bucket does not reach the request: the object path
            // becomes videos/a.ts, encoded as one segment with %2F.
            ObjectUri uri = new ObjectUri(Uri.parse("gs://bucket//videos/a.ts"));
            FirebaseApp app = new FirebaseApp(RuntimeEnvironment.getApplication(), "app");
            // A start position of 500 sends Range bytes=500-, while 0 sends no Range header at
            // all, as the two recorded lines below show.
            assertEquals(206, new MediaDownloadRequest(uri, app, 500).performRequest().getResponseCode());
            assertEquals(206, new MediaDownloadRequest(uri, app, 0).performRequest().getResponseCode());
            assertEquals("/v0/b/bucket/o/videos%2Fa.ts?alt=media bytes=500-", seen.get(0));
            assertEquals("/v0/b/bucket/o/videos%2Fa.ts?alt=media null", seen.get(1));
            // With no object path the URI stops at the bucket, with no /o segment.
            assertTrue(new ObjectUri(Uri.parse("gs://bucket/")).uri.toString().endsWith("/v0/b/bucket"));
        } finally {
            // Stopping with a delay of 0 closes the server at once, even after a failed assertion.
            server.stop(0);
        }
    }

    @Test
    public void stopCallbackRunsAndRemovesSubscriptions() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        Activity activity = controller.get();
        // runs[0] counts calls to the kept action and runs[1] calls to the dropped one.
        int[] runs = new int[2];
        SubscriptionRegistry.Subscription kept = subscription(activity, "kept", () -> runs[0]++);
        SubscriptionRegistry.Subscription dropped = subscription(activity, "dropped", () -> runs[1]++);
        SubscriptionRegistry.StopCallback callback = SubscriptionRegistry.StopCallback.getOrCreate(activity);
        // Idling the main looper first means the second lookup happens after any posted work, and
        // it must still find the same callback.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(callback, SubscriptionRegistry.StopCallback.getOrCreate(activity));
        callback.subscriptions.add(kept);
        callback.subscriptions.add(dropped);

        // Unsubscribing by key also removes the subscription from the callback's list, while an
        // unknown key changes nothing.
        SubscriptionRegistry.instance.unsubscribe("dropped");
        SubscriptionRegistry.instance.unsubscribe("unknown");
        assertEquals(1, callback.subscriptions.size());

        // Stopping the activity runs each remaining action once and empties the list.
        controller.pause().stop();
        assertEquals(1, runs[0]);
        assertEquals(0, runs[1]);
        assertTrue(callback.subscriptions.isEmpty());
    }

    /**
     * The helper registers the subscription under its key in the shared registry map, which is how
     * unsubscribe finds it.
     */
    private static SubscriptionRegistry.Subscription subscription(Activity activity, String key, Runnable action) {
        SubscriptionRegistry.Subscription subscription = new SubscriptionRegistry.Subscription();
        subscription.activity = activity;
        subscription.key = key;
        subscription.action = action;
        SubscriptionRegistry.instance.subscriptions.put(key, subscription);
        return subscription;
    }

    @Test
    public void dispatcherUsesMainLooperOrGivenExecutor() {
        List<String> ran = new ArrayList<>();
        // With a null executor the task is posted to the main looper, so nothing runs until the
        // looper idles, and then it runs on the main thread.
        new TaskDispatcher(null).execute(() -> ran.add(Thread.currentThread() == Looper.getMainLooper().getThread() ? "main" : "other"));
        assertTrue(ran.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        List<Runnable> queued = new ArrayList<>();
        // A given executor receives the task instead; here it is only queued until it is run by
        // hand.
        TaskDispatcher given = new TaskDispatcher(queued::add);
        given.execute(() -> ran.add("given"));
        queued.get(0).run();
        assertEquals(List.of("main", "given"), ran);
    }
}
