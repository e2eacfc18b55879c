package app.animation;

/** Stand-in: a listener of an AnimationOwner's pause and resume. */
public interface PauseListener {
    void onPause();

    void onResume();
}
