/*
 * Opens a rename dialog for one file list when its edit button is clicked. The dialog shows an
 * inflated text field, and its positive button passes the list id and that field to
 * RenameListClickListener, which reads the new name later.
 */
package app.obvonix.work;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.valnoren.tvonline.R;
import com.valnoren.tvonline.ui.obvonix.ObvoNixActivity;

import java.util.Objects;

import entity.FileListItem;

import kotlin.jvm.internal.Intrinsics;

public final class EditListClickListener implements View.OnClickListener {
    public final FileListAdapter adapter;
    public final FileListItem item;

    public EditListClickListener(FileListAdapter adapter, FileListItem item) {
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
        // Only the id is kept from the item, so the rename targets the list by id.
        int id = item.file.id;
        Objects.requireNonNull(activity);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        LayoutInflater layoutInflater = activity.getLayoutInflater();
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "layoutInflater");
        builder.setTitle(activity.getString(R.string.message_alert_edit_listname_text));
        // Inflated with a null parent because the dialog, not a view group, hosts the layout;
        // setView attaches it.
        View dialogView = layoutInflater.inflate(R.layout.alert_edit_filename, null);
        EditText editText = dialogView.findViewById(R.id.editText);
        builder.setView(dialogView);
        // The EditText itself is handed over, not its text, so the name typed before pressing the
        // button is the one that gets read.
        builder.setPositiveButton(activity.getString(R.string.positive_button_edit_listname_text), new RenameListClickListener(activity, id, editText));
        builder.setNegativeButton(activity.getString(R.string.negative_button_edit_listname_text), NoOpClickListener.instance);
        builder.show();
    }
}
