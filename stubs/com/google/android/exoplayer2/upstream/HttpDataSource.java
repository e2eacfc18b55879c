package com.google.android.exoplayer2.upstream;

import java.io.IOException;

/** Stand-in: ExoPlayer's HttpDataSource, for its exception type. */
public interface HttpDataSource {
    /** HttpDataSourceException: an HTTP stream could not be opened or read. */
    class HttpDataSourceException extends IOException {
        public HttpDataSourceException(String message, Throwable cause) {
            super(message, cause);
        }
    }
}
