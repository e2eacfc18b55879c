/*
 * Holds the shared ConfigDefaults.INSTANCE, read when the holder is constructed.
 */
package app.config;

import settings.ConfigDefaults;

public final class ConfigHolder {
   public final ConfigDefaults defaults = ConfigDefaults.INSTANCE;
}
