/*
 * Performs field injection for an InjectableActivity when its context becomes available. The
 * activity's injected flag is set first, so repeated callbacks inject only once; the generated
 * component is cast to ActivityComponent and receives the activity cast to ObvoNixActivity.
 */
package app.obvonix.work;

import com.valnoren.tvonline.ui.obvonix.ObvoNixActivity;

import contextaware.OnContextAvailableListener;

public final class ActivityInjector implements OnContextAvailableListener {
    public final InjectableActivity activity;

    public ActivityInjector(InjectableActivity injectableActivity) {
        this.activity = injectableActivity;
    }

    @Override
    public final void onContextAvailable() {
        if (activity.injected) {
            return;
        }
        activity.injected = true;
        ((ActivityComponent) activity.generatedComponent()).inject((ObvoNixActivity) activity);
    }
}
