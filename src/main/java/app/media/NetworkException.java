/*
 * Final AppException subtype holding only a message, which must be non-empty.
 */
package app.media;

public final class NetworkException extends AppException {

    public NetworkException(String detailMessage) {
        super(detailMessage);
    }

}
