package app.media;

/**
 * Triggers a refresh on the owner's callback only when the reported state becomes inactive.
 */
public final class StateListener implements AppInstance.StateCallback {

    public final AppInstance owner;

    public StateListener(AppInstance owner) {
        this.owner = owner;
    }

    @Override
    public final void onStateChanged(boolean active) {
        AppInstance listener = owner;

        if (!active) {
            // Fetches from the provider on every call instead of holding one instance.
            listener.callbackProvider.get().refresh();
        }
    }

}
