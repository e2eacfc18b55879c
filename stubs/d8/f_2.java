package d8;

/** Stand-in: Play services' DefaultClock under its shrunk name; a = its instance. */
public final class f_2 {
    public static final f_2 a = new f_2();

    private f_2() {
    }
}
