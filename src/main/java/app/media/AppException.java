/*
 * Base checked exception for the media package; its message constructors reject a null or empty
 * detail message through Preconditions.checkNotEmpty.
 */
package app.media;

import com.google.android.gms.common.internal.Preconditions;

public class AppException extends Exception {

    @Deprecated
    public AppException() {
    }

    public AppException(String detailMessage) {
        super(detailMessage);
        // Runs after super, so a bad message makes construction throw IllegalArgumentException
        // instead.
        Preconditions.checkNotEmpty(detailMessage, "Detail message must not be empty");
    }

    public AppException(String detailMessage, Throwable cause) {
        super(detailMessage, cause);
        Preconditions.checkNotEmpty(detailMessage, "Detail message must not be empty");
    }

}
