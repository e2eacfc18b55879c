/*
 * Reacts to the results of list operations. Each non-null result is handed to the activity's
 * view-state handler, and a success also rebinds every row.
 */
package app.obvonix.work;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.iptv.result.Result;

import com.valnoren.tvonline.ui.obvonix.ObvoNixActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ItemStateObserver implements Observer {
    public final ObvoNixActivity activity;

    public ItemStateObserver(ObvoNixActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        ObvoNixActivity obvoNixActivity = this.activity;
        Result result = (Result) value;
        Intrinsics.checkNotNullParameter(obvoNixActivity, "this$0");
        // Null values are ignored entirely and are not passed to onViewState.
        if (result != null) {
            obvoNixActivity.onViewState(result);
            if (result instanceof Result.Success) {
                RecyclerView.Adapter adapter = obvoNixActivity.fileAdapter;
                if (adapter != null) {
                    // Rebinds all rows rather than a single position.
                    adapter.notifyDataSetChanged();
                    return;
                }
                // Reached when the activity's fileAdapter was never assigned; this throws an
                // UninitializedPropertyAccessException.
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
        }
    }
}
