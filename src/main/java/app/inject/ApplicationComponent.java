package app.inject;

import com.valnoren.tvonline.App;

/**
 * The application component's injection of the App; HiltAppBase runs it once at start.
 */
public interface ApplicationComponent {
    void inject(App app);
}
