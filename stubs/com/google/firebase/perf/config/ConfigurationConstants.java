package com.google.firebase.perf.config;

import java.util.HashMap;
import java.util.Map;

/** Stand-in: Firebase Performance's ConfigurationConstants, of which the log source flag is used. */
public final class ConfigurationConstants {
    private ConfigurationConstants() {
    }

    /** The log source flag: its instance, the source names by remote value, its device cache key. */
    public static final class LogSourceName {
        public static LogSourceName instance;
        public static final Map<Long, String> LOG_SOURCE_MAP = new HashMap<>();

        public String getDeviceCacheFlag() {
            return "com.google.firebase.perf.LogSourceName";
        }
    }
}
