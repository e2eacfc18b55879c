package app.paging;

/** Stand-in: paging's snapshot of the load states: those of the source and of the mediator (null without one). */
public final class StateSnapshot {
    public final LoadStates source;
    public final LoadStates mediator;

    public StateSnapshot(LoadStates source, LoadStates mediator) {
        this.source = source;
        this.mediator = mediator;
    }
}
