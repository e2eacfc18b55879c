package item;

import android.net.Uri;

import java.util.Collections;
import java.util.List;

import offline.TrackKey;

/** Stand-in: ExoPlayer's MediaItem under an invented name. */
public final class MediaEntry {
    /** playbackProperties: null for an item built without a URI. */
    public final Properties properties;

    MediaEntry(Uri uri, List<TrackKey> trackKeys) {
        properties = uri == null ? null : new Properties(uri, trackKeys);
    }

    public Builder buildUpon() {
        Builder builder = new Builder();
        if (properties != null) {
            builder.uri = properties.uri;
            builder.trackKeys = properties.trackKeys;
        }
        return builder;
    }

    public static final class Builder {
        public Uri uri;
        private List<TrackKey> trackKeys = Collections.emptyList();

        /** setStreamKeys. */
        public Builder setTrackKeys(List<TrackKey> trackKeys) {
            this.trackKeys = trackKeys;
            return this;
        }

        public MediaEntry build() {
            return new MediaEntry(uri, trackKeys);
        }
    }

    /** MediaItem.PlaybackProperties: the URI, the stream keys (trackKeys) and the tag. */
    public static final class Properties {
        public final Uri uri;
        public final List<TrackKey> trackKeys;
        public final Object tag = null;

        Properties(Uri uri, List<TrackKey> trackKeys) {
            this.uri = uri;
            this.trackKeys = trackKeys;
        }
    }
}
