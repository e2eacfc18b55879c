package common;

/** Stand-in: the shared defaults object that is loaded before app info is read. */
public final class Defaults {
    public static final Defaults instance = new Defaults();

    private Defaults() {
    }
}
