/*
 * Final AppException subtype holding only a message, which must be non-empty.
 */
package app.media;

public final class DecodeException extends AppException {

    public DecodeException(String detailMessage) {
        super(detailMessage);
    }

}
