package compat;

import n0.a_2;

/**
 * Lets listeners for trim memory levels be added and removed.
 */
public interface TrimMemoryListenerProvider {

    /**
     * Adds a listener for trim memory levels.
     */
    void addOnTrimMemoryListener(a_2<Integer> listener);

    /**
     * Removes a listener for trim memory levels.
     */
    void removeOnTrimMemoryListener(a_2<Integer> listener);
}
