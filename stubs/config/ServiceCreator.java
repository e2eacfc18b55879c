package config;

/** Stand-in: creates the object that CommonUtils.getConfigValue returns. */
public interface ServiceCreator {
    Object create();
}
