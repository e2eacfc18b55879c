package com.google.android.exoplayer2.upstream;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

/** Stand-in: ExoPlayer's DataSource, for its Factory type. */
public interface DataSource {
    /**
     * DataSource.Factory: it opens the stream that a media source plays from; the stand-in player
     * reads no more than its first bytes.
     */
    interface Factory {
        InputStream open(Uri uri) throws IOException;
    }
}
