package v6;

import java.io.IOException;

/** Stand-in: ExoPlayer's HttpDataSource under its shrunk name, for its exception type. */
public interface v_2 {
    /** HttpDataSourceException: an HTTP stream could not be opened or read. */
    class c_2 extends IOException {
        public c_2(String message, Throwable cause) {
            super(message, cause);
        }
    }
}
