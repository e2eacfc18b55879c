package i8;

import java.util.concurrent.Executor;

/** Stand-in: an (unidentified) ad SDK task owner (shrunk): a its executor; the static a() marks it finished (b). */
public class yj0 {
    public final Executor a;
    public boolean b;

    public yj0(Executor executor) {
        a = executor;
    }

    public static void a(yj0 owner) {
        owner.b = true;
    }
}
