package com.google.android.play.core.assetpacks;

import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Stand-in: Play Core's asset-pack extraction session manager: sessions by id, the progress cache,
 * the asset-pack service whose client() gets the calls, its logger; runLocked() runs a task under
 * the lock, getSession(id) a known session, getPackName(bundle) the bundle's one pack name.
 */
public final class ExtractionSessionManager {
    public static final Logger logger = new Logger();
    public final Service service;
    public final ProgressCache progressCache;
    public final HashMap<Integer, ExtractionSession> sessions = new HashMap<>();
    private final ReentrantLock lock = new ReentrantLock();

    public ExtractionSessionManager(Service service, ProgressCache progressCache) {
        this.service = service;
        this.progressCache = progressCache;
    }

    public Object runLocked(SessionTask task) {
        lock.lock();
        try {
            return task.call();
        } finally {
            lock.unlock();
        }
    }

    public ExtractionSession getSession(int sessionId) {
        ExtractionSession session = sessions.get(sessionId);
        if (session == null) {
            throw new IllegalStateException("No session " + sessionId);
        }
        return session;
    }

    public static String getPackName(Bundle bundle) {
        ArrayList<String> names = bundle.getStringArrayList("pack_names");
        if (names == null || names.size() != 1) {
            throw new IllegalStateException("A session must name one pack: " + names);
        }
        return names.get(0);
    }

    public interface Service {
        Client client();
    }

    /** The asset-pack service: a pack is completed, a session failed, packs' downloads are canceled. */
    public interface Client {
        void notifyModuleCompleted(int sessionId, String packName);

        void notifySessionFailed(int sessionId);

        void cancelDownloads(List<String> packNames);
    }

    public static final class Logger {
        public void log(int priority, String format, Object[] args) {
            Log.println(priority, "AssetPacks", String.format(Locale.US, format, args));
        }
    }
}
