package settings;

/** Stand-in: a library's shared defaults object that ConfigHolder refers to (no members are read). */
public final class ConfigDefaults {
    public static final ConfigDefaults INSTANCE = new ConfigDefaults();

    private ConfigDefaults() {
    }
}
