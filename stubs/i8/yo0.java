package i8;

/** Stand-in: an (unidentified) ad SDK callback (shrunk). */
public interface yo0 {
    void d(Object value);
}
