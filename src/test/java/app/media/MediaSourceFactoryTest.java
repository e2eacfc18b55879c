/*
 * Checks that MediaSourceFactory.createMediaSource picks the ExoPlayer source class from the form
 * of the URL. HLS, DASH and SmoothStreaming manifests are recognised by how their paths end,
 * anything else gets a progressive source, and a bare path becomes a file URI. Every case goes
 * through the source helper, which builds the source with one shared data source factory and
 * asserts its class. The helper then returns the source so a test can check the URI of its media
 * item.
 */
package app.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.net.Uri;

import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MediaSourceFactoryTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The HTTP factory gets a fixed user-agent string and no transfer listener, and the outer
     * factory wraps it for the Robolectric application context.
     */
    private final DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(app, null, new DefaultHttpDataSourceFactory("TV Online", null));

    private MediaSource source(String url, Class<?> type) {
        MediaSource source = MediaSourceFactory.createMediaSource(url, dataSourceFactory);
        // The failure message carries the URL and the class actually built, so a failing case
        // names itself.
        assertTrue(url + " gives " + source.getClass(), type.isInstance(source));
        return source;
    }

    @Test
    public void buildsTheSourceForTheUrlsType() {
        // The upper-case extension still yields HLS, so the match must ignore case.
        source("http://tv.example/live/index.M3U8", HlsMediaSource.class);
        source("https://tv.example/dash/stream.mpd", DashMediaSource.class);
        // A SmoothStreaming manifest is recognised by the .isml/Manifest tail rather than by a
        // file extension.
        source("http://tv.example/ss/stream.isml/Manifest", SsMediaSource.class);
        // The query string must not hide the .mp4 ending from the type check.
        MediaSource progressive = source("http://tv.example/movie.mp4?token=1", ProgressiveMediaSource.class);
        // The media item keeps the URL unchanged, query included.
        assertEquals(Uri.parse("http://tv.example/movie.mp4?token=1"), progressive.item.playbackProperties.uri);
        // With no extension to go by, the URL falls back to a progressive source.
        source("http://tv.example/live", ProgressiveMediaSource.class);
    }

    @Test
    public void playsAPathThatIsNoUrlAsALocalFile() {
        MediaSource source = source("/sdcard/Movies/holiday clip.mp4", ProgressiveMediaSource.class);
        // A path without a scheme becomes a file URI, and the space in it is percent-encoded as
        // %20.
        assertEquals(Uri.parse("file:///sdcard/Movies/holiday%20clip.mp4"), source.item.playbackProperties.uri);
    }
}
