package pc;

/** Stand-in: Firebase Performance's AndroidApplicationInfo proto (shrunk): b package name, c SDK version (this stand-in's, 1), d version name. */
public final class a_2 extends ed.r_2 {
    public String b;
    public String c;
    public String d;

    public static ed.r_2.a_2<pc.a_2> G() {
        return new ed.r_2.a_2<>(new pc.a_2());
    }

    public static void A(pc.a_2 info, String packageName) {
        info.b = packageName;
    }

    public static void B(pc.a_2 info) {
        info.c = "1";
    }

    public static void C(pc.a_2 info, String versionName) {
        info.d = versionName;
    }
}
