package runtime;

import flags.FlagGroup;
import flags.FlagGroups;

/** Stand-in for a shrunk library object (unidentified) that holds the current flag. */
public final class ConfigFlags {
    public static final ConfigFlags INSTANCE = new ConfigFlags();

    private ConfigFlags() {
    }

    public FlagGroup current() {
        return FlagGroups.DEFAULT;
    }
}
