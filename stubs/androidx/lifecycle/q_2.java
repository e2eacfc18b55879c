package androidx.lifecycle;

/** Stand-in: HasDefaultViewModelProviderFactory under its shrunk name; B() is getDefaultViewModelProviderFactory. */
public interface q_2 extends HasDefaultViewModelProviderFactory {
    default ViewModelProvider.Factory B() {
        return getDefaultViewModelProviderFactory();
    }
}
