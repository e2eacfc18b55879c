package com.google.android.play.core.assetpacks;

/** Stand-in: a Play Core extraction session: its id, the app version code, its pack. */
public final class ExtractionSession {
    public final int sessionId;
    public final int appVersionCode;
    public final PackState pack;

    public ExtractionSession(int sessionId, int appVersionCode, PackState pack) {
        this.sessionId = sessionId;
        this.appVersionCode = appVersionCode;
        this.pack = pack;
    }
}
