package compat;

import androidx.core.util.Consumer;

/**
 * Lets listeners for trim memory levels be added and removed.
 */
public interface TrimMemoryListenerProvider {

    /**
     * Adds a listener for trim memory levels.
     */
    void addOnTrimMemoryListener(Consumer<Integer> listener);

    /**
     * Removes a listener for trim memory levels.
     */
    void removeOnTrimMemoryListener(Consumer<Integer> listener);
}
