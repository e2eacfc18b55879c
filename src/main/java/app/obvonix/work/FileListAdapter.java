/*
 * Shows file lists in a paged RecyclerView. Each row displays a list's title, channel count and
 * insertion date, marks the current list, and wires use, edit and delete buttons to listeners that
 * call back into the activity or the FileListListener. Rows are matched by list id and compared by
 * equality, so a changed list rebinds its existing row.
 */
package app.obvonix.work;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.valnoren.tvonline.R;
import com.valnoren.tvonline.ui.obvonix.ObvoNixActivity;

import androidx.paging.PagingDataAdapter;

import entity.FileListItem;

import kotlin.jvm.internal.Intrinsics;

public final class FileListAdapter extends PagingDataAdapter {
    /**
     * The edit and delete listeners read this activity to build their dialogs.
     */
    public final ObvoNixActivity activity;
    /**
     * Created once from the activity's base context and reused for every row.
     */
    public final LayoutInflater inflater;
    /**
     * Receives the list chosen through a row's use button.
     */
    public final FileListListener listener;

    /**
     * Holds only the inflated row; its child views are looked up again on each bind.
     */
    public static final class FileViewHolder extends RecyclerView.ViewHolder {
        public final View rootView;

        public FileViewHolder(View view) {
            super(view);
            this.rootView = view;
        }
    }

    public FileListAdapter(ObvoNixActivity activity, FileListListener listener) {
        super(FileDiffCallback.instance);
        Intrinsics.checkNotNullParameter(activity, "parent");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.activity = activity;
        this.listener = listener;
        this.inflater = LayoutInflater.from(activity.getBaseContext());
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        FileViewHolder fileViewHolder = (FileViewHolder) viewHolder;
        // getItem returns null for a placeholder position. Such a row is not bound at all, so
        // nothing in it is changed.
        FileListItem fileListItem = (FileListItem) getItem(position);
        if (fileListItem != null) {
            View view = fileViewHolder.rootView;
            TextView titleView = view.findViewById(R.id.file_title);
            TextView channelCountView = view.findViewById(R.id.file_channels_count);
            TextView dateView = view.findViewById(R.id.file_date);
            View useView = view.findViewById(R.id.useList);
            View currentView = view.findViewById(R.id.currentList);
            titleView.setText(fileListItem.file.title);
            // Converted to a String so setText receives text rather than a number.
            channelCountView.setText(String.valueOf(fileListItem.channelCount));
            dateView.setText(fileListItem.file.insertedOn);
            // The current list shows its marker instead of the "use" button
            if (fileListItem.file.current) {
                // GONE, unlike INVISIBLE, also frees the hidden view's space in the row.
                useView.setVisibility(View.GONE);
                currentView.setVisibility(View.VISIBLE);
            } else {
                currentView.setVisibility(View.GONE);
                useView.setVisibility(View.VISIBLE);
            }
            View useButton = fileViewHolder.itemView.findViewById(R.id.useList);
            View editButton = fileViewHolder.itemView.findViewById(R.id.editList);
            View deleteButton = fileViewHolder.itemView.findViewById(R.id.deleteList);
            // New listeners are set on every bind, so a recycled row's buttons act on the item now
            // bound rather than on the one the row showed before.
            useButton.setOnClickListener(new UseListClickListener(this, fileListItem));
            editButton.setOnClickListener(new EditListClickListener(this, fileListItem));
            deleteButton.setOnClickListener(new DeleteListClickListener(this, fileListItem));
            // A recycled row may come from a protected list, so the button is shown again first.
            deleteButton.setVisibility(View.VISIBLE);
            // Preloaded lists get no delete button in their row.
            if (fileListItem.file.preload) {
                deleteButton.setVisibility(View.GONE);
            }
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row to the parent itself. The parent
        // is still passed so the layout's params are resolved against it.
        View itemView = this.inflater.inflate(R.layout.iptv_file_item_layout, parent, false);
        Intrinsics.checkNotNullExpressionValue(itemView, "inflater.inflate(R.layou…em_layout, parent, false)");
        return new FileViewHolder(itemView);
    }

    /**
     * A single shared set of diff rules, used by the PagingDataAdapter to compare old and new
     * pages.
     */
    public static final class FileDiffCallback extends DiffUtil.ItemCallback {
        public static final FileDiffCallback instance = new FileDiffCallback();

        @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
        public final boolean areContentsTheSame(Object oldItem, Object newItem) {
            FileListItem oldFileItem = (FileListItem) oldItem;
            FileListItem newFileItem = (FileListItem) newItem;
            Intrinsics.checkNotNullParameter(oldFileItem, "oldItem");
            Intrinsics.checkNotNullParameter(newFileItem, "newItem");
            // Delegates to the items' equals; when it reports a difference, the row is rebound.
            return Intrinsics.areEqual(oldFileItem, newFileItem);
        }

        @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
        public final boolean areItemsTheSame(Object oldItem, Object newItem) {
            FileListItem oldFileItem = (FileListItem) oldItem;
            FileListItem newFileItem = (FileListItem) newItem;
            Intrinsics.checkNotNullParameter(oldFileItem, "oldItem");
            Intrinsics.checkNotNullParameter(newFileItem, "newItem");
            // Items count as the same list when their ids match. For example, a list with id 7
            // keeps its row across updates, and areContentsTheSame decides whether that row is
            // rebound.
            return oldFileItem.file.id == newFileItem.file.id;
        }
    }
}
