package tasks;

import app.ui.home.HomeFragment;

/**
 * Refreshes the Home upgrade text while ad-free time remains. The int is the kind of task the
 * caller posts; 2, the upgrade text, is the only one.
 */
public final class DelayedAction implements Runnable {

    private final HomeFragment fragment;

    public DelayedAction(final HomeFragment fragment, final int kind) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.updateUpgradeText();
    }
}
