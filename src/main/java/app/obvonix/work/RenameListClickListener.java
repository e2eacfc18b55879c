/*
 * Applies the name typed in the rename dialog when the positive button is pressed. It shows
 * loading, starts EditListNameCoroutine in the view model's scope with the list id and the text,
 * then rebinds the list and hides loading.
 */
package app.obvonix.work;

import android.content.DialogInterface;
import android.widget.EditText;

import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.RecyclerView;

import com.valnoren.tvonline.ui.obvonix.ObvoNixActivity;
import com.valnoren.tvonline.ui.obvonix.ObvoNixViewModel;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import app.support.CommonUtils;

public final class RenameListClickListener implements DialogInterface.OnClickListener {
    public final ObvoNixActivity activity;
    /**
     * The dialog's text field, read only when the button is pressed, so it holds whatever name was
     * typed by then.
     */
    public final EditText input;
    public final int listId;

    public RenameListClickListener(ObvoNixActivity activity, int listId, EditText input) {
        this.activity = activity;
        this.listId = listId;
        this.input = input;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        ObvoNixActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.setLoading(true, -1);
        ObvoNixViewModel viewModel = activity.getViewModel();
        // The text is passed on as typed, including an empty or whitespace-only entry.
        String fileName = input.getText().toString();
        Objects.requireNonNull(viewModel);
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        // The update runs in the view model's scope, so it is cancelled only when the view model
        // is cleared, not when the dialog closes.
        CommonUtils.startDeferred(ViewModelKt.getViewModelScope(viewModel), null, 0, new EditListNameCoroutine(viewModel, listId, fileName, null), 3);
        RecyclerView.Adapter adapter = activity.fileAdapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            activity.setLoading(false, -1);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }
}
