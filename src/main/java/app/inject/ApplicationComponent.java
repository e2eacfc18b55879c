package app.inject;

/**
 * The application component's injection of the App; HiltAppBase runs it once at start.
 */
public interface ApplicationComponent {
    void inject();
}
