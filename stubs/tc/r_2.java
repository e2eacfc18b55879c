package tc;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** Stand-in: Firebase Storage's StorageTaskScheduler under its shrunk name; g = its callback executor. */
public final class r_2 {
    public static final r_2 a = new r_2();
    public static final Executor g = Executors.newCachedThreadPool();

    private r_2() {
    }
}
