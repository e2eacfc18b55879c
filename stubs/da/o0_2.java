package da;

/** Stand-in: a Play Core extraction session (shrunk): a its id, b the app version code, c its pack. */
public final class o0_2 {
    public final int a;
    public final int b;
    public final n0_2 c;

    public o0_2(int sessionId, int appVersionCode, n0_2 pack) {
        a = sessionId;
        b = appVersionCode;
        c = pack;
    }
}
