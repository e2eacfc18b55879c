package anim;

/** Stand-in: the base class of app.animation.AnimatorHolder, which hands it two nulls. */
public class AnimatorBase {
    protected AnimatorBase(Object first, Object second) {
    }
}
