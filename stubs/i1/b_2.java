package i1;

import android.app.Application;

/**
 * Stand-in: the application base class under its shrunk name (most likely androidx.multidex's
 * MultiDexApplication, which adds nothing to Application from API 21, the app's minimum, on).
 */
public class b_2 extends Application {
}
