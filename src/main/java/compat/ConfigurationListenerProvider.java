package compat;

import android.content.res.Configuration;

import n0.a_2;

/**
 * Add and remove take the same listener instance; pair each add with a remove of that instance.
 */
public interface ConfigurationListenerProvider {

    /**
     * Adds a listener for configuration changes.
     */
    void addOnConfigurationChangedListener(a_2<Configuration> listener);

    /**
     * Removes a listener for configuration changes.
     */
    void removeOnConfigurationChangedListener(a_2<Configuration> listener);

}
