package app.ui.home;

/**
 * HiltFragment casts the result of p() to this type and calls inject() once.
 */
public interface Injectable {
  void inject();
}
