/*
 * Asks for confirmation before deleting one file list. A row's delete button opens an alert dialog
 * whose positive button hands the list id to DeleteListsClickListener and whose negative button
 * does nothing.
 */
package app.obvonix.work;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.valnoren.tvonline.R;
import com.valnoren.tvonline.ui.obvonix.ObvoNixActivity;

import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Set;

import entity.FileListItem;

import kotlin.jvm.internal.Intrinsics;

public final class DeleteListClickListener implements View.OnClickListener {
    public final FileListAdapter adapter;
    public final FileListItem item;

    public DeleteListClickListener(FileListAdapter adapter, FileListItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        FileListAdapter adapter = this.adapter;
        FileListItem item = this.item;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        ObvoNixActivity activity = adapter.activity;
        // The id is captured at click time. The set passed on holds only this one id, because the
        // deleting listener takes a set of any size.
        int id = item.file.id;
        Objects.requireNonNull(activity);
        Set ids = new LinkedHashSet<>();
        ids.add(id);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        String message = activity.getString(R.string.message_alert_delete_listname_text);
        builder.setMessage(message);
        // Deletion starts only when the positive button is pressed; choosing the negative button
        // or closing the dialog leaves the list untouched.
        builder.setPositiveButton(activity.getString(R.string.positive_button_delete_listname_text), new DeleteListsClickListener(activity, ids));
        builder.setNegativeButton(activity.getString(R.string.negative_button_delete_listname_text), NoOpClickListener.instance);
        builder.show();
    }
}
