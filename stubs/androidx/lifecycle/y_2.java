package androidx.lifecycle;

/**
 * Stand-in: Lifecycle under its shrunk name, as a fragment's s0: it follows the owner's current
 * lifecycle.
 */
public final class y_2 extends Lifecycle {
    private final LifecycleOwner owner;

    public y_2(LifecycleOwner owner) {
        this.owner = owner;
    }

    @Override
    public void addObserver(LifecycleObserver observer) {
        owner.getLifecycle().addObserver(observer);
    }

    @Override
    public void removeObserver(LifecycleObserver observer) {
        owner.getLifecycle().removeObserver(observer);
    }

    @Override
    public State getCurrentState() {
        return owner.getLifecycle().getCurrentState();
    }
}
