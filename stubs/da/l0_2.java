package da;

/** Stand-in: the Play Core task that drops a finished session from its manager. */
public final class l0_2 implements q0_2 {
    final r0_2 manager;
    final int sessionId;

    public l0_2(r0_2 manager, int sessionId) {
        this.manager = manager;
        this.sessionId = sessionId;
    }

    @Override
    public Object e() {
        return manager.e.remove(sessionId);
    }
}
