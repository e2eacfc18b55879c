package app.ui.home;

/**
 * HiltFragment casts the result of generatedComponent() to this type and calls inject() once.
 */
public interface Injectable {
  void inject();
}
