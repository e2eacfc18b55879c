package app.errors;

/**
 * Application exception with an optional message, which is passed to the superclass.
 */
public final class AppException extends oa.g_2 {

  public AppException() {
  }

  public AppException(final String message) {
    super(message);
  }

}
