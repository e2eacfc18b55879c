package da;

import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Stand-in: Play Core's asset-pack extraction session manager (shrunk): e the sessions by id, c the
 * progress cache, b the asset-pack service whose client e() gets the calls, g its logger, a() runs
 * a task under the lock, c(id) a known session, d(bundle) the bundle's one pack name.
 */
public final class r0_2 {
    public static final Logger g = new Logger();
    public final Service b;
    public final j0_2 c;
    public final HashMap<Integer, o0_2> e = new HashMap<>();
    private final ReentrantLock lock = new ReentrantLock();

    public r0_2(Service service, j0_2 progressCache) {
        b = service;
        c = progressCache;
    }

    public Object a(q0_2 task) {
        lock.lock();
        try {
            return task.e();
        } finally {
            lock.unlock();
        }
    }

    public o0_2 c(int sessionId) {
        o0_2 session = e.get(sessionId);
        if (session == null) {
            throw new IllegalStateException("No session " + sessionId);
        }
        return session;
    }

    public static String d(Bundle bundle) {
        ArrayList<String> names = bundle.getStringArrayList("pack_names");
        if (names == null || names.size() != 1) {
            throw new IllegalStateException("A session must name one pack: " + names);
        }
        return names.get(0);
    }

    public interface Service {
        Client e();
    }

    /** The asset-pack service: a pack's chunks are done, a session failed, packs are removed. */
    public interface Client {
        void c0(int sessionId, String packName);

        void b(int sessionId);

        void a0(List<String> packNames);
    }

    public static final class Logger {
        public void a(int priority, String format, Object[] args) {
            Log.println(priority, "AssetPacks", String.format(Locale.US, format, args));
        }
    }
}
