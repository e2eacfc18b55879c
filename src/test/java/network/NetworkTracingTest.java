package network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import com.google.firebase.perf.metrics.NetworkRequestMetricBuilder;
import com.google.firebase.perf.transport.TransportManager;
import com.google.firebase.perf.util.Timer;
import com.sun.net.httpserver.HttpServer;

import org.apache.http.HttpVersion;
import org.apache.http.message.BasicHttpResponse;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetworkTracingTest {
    private HttpServer server;
    private String base;
    private final NetworkRequestMetricBuilder builder = new NetworkRequestMetricBuilder(new TransportManager());

    @Before
    public void startServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.getRequestBody().readAllBytes();
            byte[] body = "hello".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "text/plain");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void tracedConnectionRecordsRequestAndResponse() throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(base + "/up").openConnection();
        connection.setDoOutput(true);
        TracedUrlConnection traced = new TracedUrlConnection(connection, new Timer(), builder);
        try (OutputStream out = traced.getOutputStream()) {
            out.write("abc".getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, traced.getResponseCode());
        try (InputStream in = traced.getInputStream()) {
            assertEquals("hello", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        assertEquals(base + "/up", builder.url);
        assertEquals("POST", builder.httpMethod);
        assertEquals(200, builder.httpResponseCode);
        assertEquals("text/plain", builder.responseContentType);
        assertEquals(3, builder.requestPayloadBytes);
        assertEquals(5, builder.responsePayloadBytes);
        assertTrue(builder.requestStartTimeUs > 0 && builder.timeToResponseInitiatedUs >= 0);
        assertTrue(builder.timeToResponseCompletedUs >= builder.timeToResponseInitiatedUs);
        assertTrue(builder.reportSent);
    }

    @Test
    public void tracedConnectionRecordsFailureAndRethrows() throws IOException {
        server.stop(0);
        TracedUrlConnection traced = new TracedUrlConnection(
                (HttpURLConnection) new URL(base + "/gone").openConnection(), new Timer(), builder);
        try {
            traced.getResponseCode();
            fail();
        } catch (IOException expected) {
        }
        assertEquals("GET", builder.httpMethod);
        assertTrue(builder.networkClientError && builder.reportSent);
        assertTrue(builder.timeToResponseCompletedUs >= 0);
    }

    @Test
    public void responseHandlerRecordsBeforeDelegate() throws IOException {
        BasicHttpResponse response = new BasicHttpResponse(HttpVersion.HTTP_1_1, 404, "Not Found");
        response.addHeader("Content-Length", "12");
        response.addHeader("Content-Type", "application/json");
        String result = new MetricsResponseHandler<String>(r -> builder.reportSent ? "seen" : "early",
                new Timer(), builder).handleResponse(response);
        assertEquals("seen", result);
        assertEquals(404, builder.httpResponseCode);
        assertEquals(12, builder.responsePayloadBytes);
        assertEquals("application/json", builder.responseContentType);
    }

    @Test
    public void tracingCallbackRecordsResponseAndFailure() throws Exception {
        OkHttpClient client = new OkHttpClient();
        TracingCallback ok = enqueue(client, base + "/call");
        assertEquals(base + "/call", ok.metricsBuilder.url);
        assertEquals("GET", ok.metricsBuilder.httpMethod);
        assertEquals(200, ok.metricsBuilder.httpResponseCode);
        assertEquals(5, ok.metricsBuilder.responsePayloadBytes);
        assertEquals(1234, ok.metricsBuilder.requestStartTimeUs);
        assertFalse(ok.metricsBuilder.networkClientError);

        server.stop(0);
        TracingCallback failed = enqueue(client, base + "/down");
        assertEquals(base + "/down", failed.metricsBuilder.url);
        assertEquals(1234, failed.metricsBuilder.requestStartTimeUs);
        assertTrue(failed.metricsBuilder.networkClientError && failed.metricsBuilder.reportSent);
    }

    private static TracingCallback enqueue(OkHttpClient client, String url) throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        TracingCallback callback = new TracingCallback(new hg.e_2() {
            @Override
            public void a(hg.d_2 call, IOException exception) {
                done.countDown();
            }

            @Override
            public void b(hg.d_2 call, hg.b0_2 response) {
                response.response.close();
                done.countDown();
            }
        }, new TransportManager(), new Timer(), 1234);
        client.newCall(new Request.Builder().url(url).build()).enqueue(callback);
        assertTrue(done.await(10, TimeUnit.SECONDS));
        return callback;
    }
}
