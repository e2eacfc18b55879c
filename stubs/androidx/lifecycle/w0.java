package androidx.lifecycle;

import kotlin.Lazy;

/** Stand-in: ViewModelLazy (a final class) under its shrunk name: the view model of the lazy it is given. */
public final class w0<VM extends ViewModel> implements Lazy<VM> {
    private final Lazy<VM> lazy;

    public w0(Lazy<VM> lazy) {
        this.lazy = lazy;
    }

    @Override
    public VM getValue() {
        return lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return lazy.isInitialized();
    }
}
