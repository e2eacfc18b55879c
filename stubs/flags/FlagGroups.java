package flags;

/** Stand-in for a shrunk library holder (unidentified) of the default flag. */
public final class FlagGroups {
    public static final FlagGroup DEFAULT = new FlagGroup(0);

    private FlagGroups() {
    }
}
