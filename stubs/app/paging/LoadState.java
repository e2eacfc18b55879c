package app.paging;

/** Stand-in: androidx.paging's LoadState in the package of the paging internals; value is the real one. */
public final class LoadState {
    public final androidx.paging.LoadState value;

    public LoadState(androidx.paging.LoadState value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof LoadState && value.equals(((LoadState) other).value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }
}
