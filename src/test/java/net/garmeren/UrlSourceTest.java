/*
 * Checks that UrlSource behaves according to the integer kind passed with its source. With a
 * Context, kind 0 resolves to an AppInfo for this package. With a URL, kind 3 opens a connection
 * to that URL and prints as the URL itself, while kind 2 prints as something else.
 */
package net.garmeren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.net.URL;

import common.AppInfo;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UrlSourceTest {

    @Test
    public void resolvesByKind() throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        AppInfo info = (AppInfo) new UrlSource(context, 0).resolve();
        assertEquals(context.getPackageName(), info.packageName);

        // Only getURL is read from the connection, and on a URLConnection that does not connect,
        // so nothing has to listen on this port.
        URL url = new URL("http://127.0.0.1:8/list.m3u");
        assertEquals(url, new UrlSource(url, 3).openConnection().getURL());
        assertEquals("http://127.0.0.1:8/list.m3u", new UrlSource(url, 3).toString());
        assertNotEquals("http://127.0.0.1:8/list.m3u", new UrlSource(url, 2).toString());
    }
}
