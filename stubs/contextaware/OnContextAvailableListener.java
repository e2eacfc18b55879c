package contextaware;

import android.content.Context;

/** Stand-in: AndroidX's OnContextAvailableListener with its context argument dropped. */
public interface OnContextAvailableListener extends androidx.activity.contextaware.OnContextAvailableListener {
    void onContextAvailable();

    @Override
    default void onContextAvailable(Context context) {
        onContextAvailable();
    }
}
