/*
 * Passes every result, including null, to the activity's view-state handler. Once a result is a
 * success or an error, it also registers the activity's load-state listener on the paging adapter.
 */
package app.obvonix.work;

import androidx.lifecycle.Observer;

import com.valnoren.tvonline.ui.obvonix.ObvoNixActivity;

import app.iptv.result.Result;

import androidx.paging.PagingDataAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class PagingStateObserver implements Observer {
    public final ObvoNixActivity activity;

    public PagingStateObserver(ObvoNixActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        ObvoNixActivity obvoNixActivity = this.activity;
        Result result = (Result) value;
        Intrinsics.checkNotNullParameter(obvoNixActivity, "this$0");
        obvoNixActivity.onViewState(result);
        // Any other kind of Result skips the registration.
        if ((result instanceof Result.Success) || (result instanceof Result.Error)) {
            PagingDataAdapter pagingDataAdapter = obvoNixActivity.fileAdapter;
            if (pagingDataAdapter != null) {
                pagingDataAdapter.addLoadStateListener(obvoNixActivity.adapterListener);
            } else {
                // Reached when the activity's fileAdapter was never assigned; this throws an
                // UninitializedPropertyAccessException.
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
        }
    }
}
