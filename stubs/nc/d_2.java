package nc;

/** Stand-in: the task (shrunk) that hands a queued metric to the transport manager. */
public final class d_2 implements Runnable {
    final f_2 manager;
    final b_2 event;

    public d_2(f_2 manager, b_2 event) {
        this.manager = manager;
        this.event = event;
    }

    @Override
    public void run() {
        manager.log(event.a);
    }
}
