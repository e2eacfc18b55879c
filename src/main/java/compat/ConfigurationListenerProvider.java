package compat;

import android.content.res.Configuration;

import androidx.core.util.Consumer;

/**
 * Add and remove take the same listener instance; pair each add with a remove of that instance.
 */
public interface ConfigurationListenerProvider {

    /**
     * Adds a listener for configuration changes.
     */
    void addOnConfigurationChangedListener(Consumer<Configuration> listener);

    /**
     * Removes a listener for configuration changes.
     */
    void removeOnConfigurationChangedListener(Consumer<Configuration> listener);

}
