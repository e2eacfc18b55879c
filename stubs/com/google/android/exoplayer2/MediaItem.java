package com.google.android.exoplayer2;

import android.net.Uri;

import java.util.Collections;
import java.util.List;

import com.google.android.exoplayer2.offline.StreamKey;

/** Stand-in: ExoPlayer's MediaItem. */
public final class MediaItem {
    /** playbackProperties: null for an item built without a URI. */
    public final PlaybackProperties playbackProperties;

    MediaItem(Uri uri, List<StreamKey> streamKeys) {
        playbackProperties = uri == null ? null : new PlaybackProperties(uri, streamKeys);
    }

    public Builder buildUpon() {
        Builder builder = new Builder();
        if (playbackProperties != null) {
            builder.uri = playbackProperties.uri;
            builder.streamKeys = playbackProperties.streamKeys;
        }
        return builder;
    }

    public static final class Builder {
        public Uri uri;
        private List<StreamKey> streamKeys = Collections.emptyList();

        public Builder setStreamKeys(List<StreamKey> streamKeys) {
            this.streamKeys = streamKeys;
            return this;
        }

        public MediaItem build() {
            return new MediaItem(uri, streamKeys);
        }
    }

    /** MediaItem.PlaybackProperties: the URI, the stream keys and the tag. */
    public static final class PlaybackProperties {
        public final Uri uri;
        public final List<StreamKey> streamKeys;
        /**
         * Always null here, whereas the real item keeps the tag set on its builder, and buildUpon
         * carries it over.
         */
        public final Object tag = null;

        PlaybackProperties(Uri uri, List<StreamKey> streamKeys) {
            this.uri = uri;
            this.streamKeys = streamKeys;
        }
    }
}
