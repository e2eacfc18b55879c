/*
 * Exception type on the Firebase exception base, with an optional message.
 */
package app.errors;

public final class AppException extends com.google.firebase.FirebaseException {

  public AppException() {
  }

  public AppException(final String message) {
    super(message);
  }

}
