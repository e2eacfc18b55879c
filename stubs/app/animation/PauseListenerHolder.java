package app.animation;

/** Stand-in: the inner class that ties a PauseListenerAdapter to its AnimationOwner (this$0). */
public final class PauseListenerHolder {
    public final AnimationOwner this$0;

    public PauseListenerHolder(AnimationOwner owner) {
        this$0 = owner;
    }
}
