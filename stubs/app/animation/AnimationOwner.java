package app.animation;

/** Stand-in: the animation owner whose pause listeners a PauseListenerAdapter notifies. */
public class AnimationOwner {
    public Iterable<PauseListener> pauseListeners;
}
