/*
 * Final AppException subtype holding only a message, which must be non-empty.
 */
package app.media;

public final class SourceException extends AppException {

    public SourceException(String detailMessage) {
        super(detailMessage);
    }

}
