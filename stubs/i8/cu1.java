package i8;

/** Stand-in: the ad SDK's copy of Guava's FutureCallback (shrunk): h success, s failure. */
public interface cu1 {
    void h(Object value);

    void s(Throwable error);
}
