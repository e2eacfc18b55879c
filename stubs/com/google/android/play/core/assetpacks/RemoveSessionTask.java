package com.google.android.play.core.assetpacks;

/** Stand-in: the Play Core task that drops a finished session from its manager. */
public final class RemoveSessionTask implements SessionTask {
    final ExtractionSessionManager manager;
    final int sessionId;

    public RemoveSessionTask(ExtractionSessionManager manager, int sessionId) {
        this.manager = manager;
        this.sessionId = sessionId;
    }

    @Override
    public Object call() {
        return manager.sessions.remove(sessionId);
    }
}
