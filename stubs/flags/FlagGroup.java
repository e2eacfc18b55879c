package flags;

/** Stand-in for a shrunk library type (unidentified): a flag with a numeric value. */
public final class FlagGroup {
    private final int value;

    public FlagGroup(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
