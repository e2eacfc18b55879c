package pc;

/** Stand-in: Firebase Performance's ApplicationInfo proto (shrunk): b the Google app id, c the Android app info; L() a builder. */
public final class c_2 extends ed.r_2 {
    public String b;
    public pc.a_2 c;

    public static a_2 L() {
        return new a_2();
    }

    public static void A(c_2 info, String appId) {
        info.b = appId;
    }

    public static void E(c_2 info, pc.a_2 androidInfo) {
        info.c = androidInfo;
    }

    public static final class a_2 extends ed.r_2.a_2<c_2> {
        a_2() {
            super(new c_2());
        }
    }
}
