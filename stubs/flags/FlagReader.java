package flags;

/** Stand-in for a shrunk library interface (unidentified) that reads one flag value. */
public interface FlagReader {
    Object read();
}
