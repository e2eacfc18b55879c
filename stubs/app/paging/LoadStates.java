package app.paging;

import androidx.paging.LoadState;

import java.util.Objects;

/**
 * Stand-in: androidx.paging's LoadStates (a state per LoadType) as the paging internals read it:
 * its fields, IDLE and copy$default are internal or synthetic there. copy$default is the data
 * class's copy: mask bits 1, 2 and 4 keep refresh, prepend and append.
 */
public final class LoadStates {
    public static final Companion Companion = new Companion();
    public static final LoadStates IDLE;
    public final LoadState refresh;
    public final LoadState prepend;
    public final LoadState append;

    static {
        LoadState idle = new LoadState.NotLoading(false);
        IDLE = new LoadStates(idle, idle, idle);
    }

    public LoadStates(LoadState refresh, LoadState prepend, LoadState append) {
        this.refresh = refresh;
        this.prepend = prepend;
        this.append = append;
    }

    public static LoadStates copy$default(LoadStates states, LoadState refresh, LoadState prepend, LoadState append, int mask) {
        return new LoadStates((mask & 1) != 0 ? states.refresh : refresh, (mask & 2) != 0 ? states.prepend : prepend,
                (mask & 4) != 0 ? states.append : append);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof LoadStates && refresh.equals(((LoadStates) other).refresh)
                && prepend.equals(((LoadStates) other).prepend) && append.equals(((LoadStates) other).append);
    }

    @Override
    public int hashCode() {
        return Objects.hash(refresh, prepend, append);
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
