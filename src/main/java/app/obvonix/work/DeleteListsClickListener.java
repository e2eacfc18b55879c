/*
 * Starts deletion of the given list ids once the confirm button is pressed, and reports the
 * outcome through the activity.
 */
package app.obvonix.work;

import android.content.DialogInterface;

import com.valnoren.tvonline.ui.obvonix.ObvoNixActivity;
import com.valnoren.tvonline.ui.obvonix.ObvoNixViewModel;

import java.util.Objects;
import java.util.Set;

import livedata.CoroutineLiveDataKt;

import kotlin.jvm.internal.Intrinsics;

public final class DeleteListsClickListener implements DialogInterface.OnClickListener {
    public final ObvoNixActivity activity;
    public final Set ids;

    public DeleteListsClickListener(ObvoNixActivity activity, Set ids) {
        this.activity = activity;
        this.ids = ids;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        ObvoNixActivity activity = this.activity;
        Set ids = this.ids;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(ids, "$ids");
        ObvoNixViewModel viewModel = activity.getViewModel();
        Objects.requireNonNull(viewModel);
        // The liveData builder runs DeleteFilesCoroutine only while the LiveData is observed.
        // Observing it with the activity as lifecycle owner starts the work and ties it to the
        // activity's lifecycle, and each emitted result goes to ItemStateObserver.
        CoroutineLiveDataKt.liveData(null, new DeleteFilesCoroutine(ids, viewModel, null), 3).observe(activity, new ItemStateObserver(activity));
    }
}
