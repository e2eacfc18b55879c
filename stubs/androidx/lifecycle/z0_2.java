package androidx.lifecycle;

/** Stand-in: ViewModelStoreOwner under its shrunk name. */
public interface z0_2 extends ViewModelStoreOwner {
}
