package common;

/** Stand-in: the interface through which CommonUtils hands out a configured value. */
public interface ConfigSource {
    Object getConfigValue();
}
