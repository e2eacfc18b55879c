package app.paging;

/** Stand-in: paging's load-state update event; LoadStateListener only passes it on. */
public final class LoadStateEvent {
}
