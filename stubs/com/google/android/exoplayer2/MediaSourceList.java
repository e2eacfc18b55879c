package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.MediaSource;

/** Stand-in: ExoPlayer's MediaSourceList, for its holder type. */
public final class MediaSourceList {
    private MediaSourceList() {
    }

    /** MediaSourceHolder: the source and its unique id. */
    public static final class MediaSourceHolder {
        public final MediaSource mediaSource;
        public final Object uid = new Object();

        public MediaSourceHolder(MediaSource mediaSource, boolean useLazyPreparation) {
            this.mediaSource = mediaSource;
        }
    }
}
