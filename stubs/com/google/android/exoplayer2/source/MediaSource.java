package com.google.android.exoplayer2.source;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.upstream.DataSource;

/**
 * Stand-in: ExoPlayer's MediaSource. It decodes nothing: preparing it opens
 * its item's stream through its data source, so that an unreachable or missing stream fails as it
 * would in the real player. A stream that is an HLS playlist is read for the tracks it names: a
 * video format per #EXT-X-STREAM-INF (its RESOLUTION and BANDWIDTH) and an audio format per
 * #EXT-X-MEDIA of TYPE=AUDIO (its NAME and LANGUAGE).
 */
public abstract class MediaSource {
    private static final Pattern ATTRIBUTE = Pattern.compile("([A-Z0-9-]+)=(\"[^\"]*\"|[^,]*)");
    public final MediaItem item;
    public final DataSource.Factory dataSourceFactory;
    /** The source's timeline: one window, as the real source's placeholder before it is prepared. */
    public final Timeline timeline = new Timeline(1);
    /** The labels of the tracks that the prepared stream names, by track type (2 video, 1 audio). */
    public Map<Integer, String[]> tracks = new HashMap<>();

    protected MediaSource(MediaItem item, DataSource.Factory dataSourceFactory) {
        this.item = item;
        this.dataSourceFactory = dataSourceFactory;
    }

    public void prepare() throws IOException {
        List<String> video = new ArrayList<>();
        List<String> audio = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                dataSourceFactory.open(item.playbackProperties.uri), StandardCharsets.UTF_8))) {
            String line = reader.readLine();
            boolean playlist = line != null && line.startsWith("#EXTM3U");
            while (playlist && (line = reader.readLine()) != null) {
                Map<String, String> attributes = attributes(line);
                if (line.startsWith("#EXT-X-STREAM-INF:")) {
                    String resolution = attributes.get("RESOLUTION");
                    float megabits = Long.parseLong(attributes.getOrDefault("BANDWIDTH", "0")) / 1e6f;
                    video.add((resolution == null ? "" : resolution.replace("x", " × ") + ", ")
                            + String.format(Locale.US, "%.2f Mbps", megabits));
                } else if (line.startsWith("#EXT-X-MEDIA:") && "AUDIO".equals(attributes.get("TYPE"))) {
                    String name = attributes.get("NAME");
                    String language = attributes.get("LANGUAGE");
                    audio.add(name == null ? String.valueOf(language)
                            : language == null ? name : name + " (" + language + ")");
                }
            }
        }
        Map<Integer, String[]> named = new HashMap<>();
        if (!video.isEmpty()) {
            named.put(2, video.toArray(new String[0]));
        }
        if (!audio.isEmpty()) {
            named.put(1, audio.toArray(new String[0]));
        }
        tracks = named;
    }

    private static Map<String, String> attributes(String line) {
        Map<String, String> attributes = new HashMap<>();
        Matcher matcher = ATTRIBUTE.matcher(line.substring(line.indexOf(':') + 1));
        while (matcher.find()) {
            attributes.put(matcher.group(1), matcher.group(2).replace("\"", ""));
        }
        return attributes;
    }
}
