package com.google.firebase.perf.config;

import com.google.firebase.perf.config.ConfigurationConstants.LogSourceName;
import com.google.firebase.perf.util.Optional;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in: Firebase Performance's ConfigResolver: its remote config manager (there is no remote
 * config here, so each value is its default) and its device cache manager.
 */
public final class ConfigResolver {
    static ConfigResolver instance;
    public final RemoteConfigManager remoteConfigManager = new RemoteConfigManager();
    public final DeviceCacheManager deviceCacheManager = new DeviceCacheManager();

    public static synchronized ConfigResolver getInstance() {
        if (instance == null) {
            instance = new ConfigResolver();
        }
        return instance;
    }

    public Optional<String> getDeviceCacheString(LogSourceName flag) {
        return new Optional<>(deviceCacheManager.values.get(flag.getDeviceCacheFlag()));
    }

    public static final class RemoteConfigManager {
        public Long getRemoteConfigValueOrDefault(String key, long defaultValue) {
            return defaultValue;
        }
    }

    public static final class DeviceCacheManager {
        final Map<String, String> values = new HashMap<>();

        /**
         * Kept in memory only, so values are lost when the process ends; Firebase's
         * DeviceCacheManager writes them to shared preferences.
         */
        public void setValue(String key, String value) {
            values.put(key, value);
        }
    }
}
