package app.obvonix.work;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.valnoren.tvonline.R;
import com.valnoren.tvonline.ui.obvonix.ObvoNixActivity;

import paging.PagingDataAdapter;

import entity.FileListItem;

import kotlin.jvm.internal.Intrinsics;

/**
 * Paged list of files. Each row shows name, channel count and date, with use, edit and delete
 * buttons.
 */
public final class FileListAdapter extends PagingDataAdapter {
    public final ObvoNixActivity activity;
    public final LayoutInflater inflater;
    public final FileListListener listener;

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
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        FileViewHolder fileViewHolder = (FileViewHolder) viewHolder;
        FileListItem fileListItem = (FileListItem) getItem(i);
        // A null item leaves the row unbound.
        if (fileListItem != null) {
            View view = fileViewHolder.rootView;
            TextView textView = (TextView) view.findViewById(R.id.file_title);
            TextView textView2 = (TextView) view.findViewById(R.id.file_channels_count);
            TextView textView3 = (TextView) view.findViewById(R.id.file_date);
            View view2 = (TextView) view.findViewById(R.id.useList);
            View view3 = (TextView) view.findViewById(R.id.currentList);
            textView.setText(fileListItem.file.title);
            textView2.setText(String.valueOf(fileListItem.channelCount));
            textView3.setText(fileListItem.file.insertedOn);
            // The current list shows its marker instead of the "use" button
            if (fileListItem.file.current) {
                // 8 is View.GONE, so the hidden view also takes up no space in the row.
                view2.setVisibility(8);
            } else {
                view3.setVisibility(8);
            }
            // itemView is the same view as rootView.
            View view4 = (TextView) fileViewHolder.itemView.findViewById(R.id.useList);
            View view5 = (TextView) fileViewHolder.itemView.findViewById(R.id.editList);
            View view6 = (TextView) fileViewHolder.itemView.findViewById(R.id.deleteList);
            // New listeners are set on every bind, so clicks act on the item currently bound and
            // not on the one the holder first showed.
            view4.setOnClickListener(new UseListClickListener(this, fileListItem));
            view5.setOnClickListener(new EditListClickListener(this, fileListItem));
            view6.setOnClickListener(new DeleteListClickListener(this, fileListItem));
            // Protected lists get no delete button.
            if (fileListItem.file.preload) {
                view6.setVisibility(8);
            }
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View inflate = this.inflater.inflate(R.layout.iptv_file_item_layout, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflater.inflate(R.layou…em_layout, parent, false)");
        return new FileViewHolder(inflate);
    }

    /**
     * Rows count as the same list when their ids match. Equal items are not rebound.
     */
    public static final class FileDiffCallback extends DiffUtil.ItemCallback {
        public static final FileDiffCallback instance = new FileDiffCallback();

        @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
        public final boolean areContentsTheSame(Object obj, Object obj2) {
            FileListItem fileListItem = (FileListItem) obj;
            FileListItem fileListItem2 = (FileListItem) obj2;
            Intrinsics.checkNotNullParameter(fileListItem, "oldItem");
            Intrinsics.checkNotNullParameter(fileListItem2, "newItem");
            return Intrinsics.areEqual(fileListItem, fileListItem2);
        }

        @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
        public final boolean areItemsTheSame(Object obj, Object obj2) {
            FileListItem fileListItem = (FileListItem) obj;
            FileListItem fileListItem2 = (FileListItem) obj2;
            Intrinsics.checkNotNullParameter(fileListItem, "oldItem");
            Intrinsics.checkNotNullParameter(fileListItem2, "newItem");
            // Only the id is compared here, so a renamed list keeps its row and is rebound in
            // place.
            return fileListItem.file.id == fileListItem2.file.id;
        }
    }
}
