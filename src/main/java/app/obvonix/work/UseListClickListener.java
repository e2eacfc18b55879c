/*
 * Forwards a row's use-button click to the adapter's FileListListener with the row's file list,
 * leaving what "use" does to that listener.
 */
package app.obvonix.work;

import android.view.View;

import entity.FileListItem;

import kotlin.jvm.internal.Intrinsics;

public final class UseListClickListener implements View.OnClickListener {
    public final FileListAdapter adapter;
    public final FileListItem item;

    public UseListClickListener(FileListAdapter adapter, FileListItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        FileListAdapter adapter = this.adapter;
        FileListItem item = this.item;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        // item.file is the FileList captured when the row was bound.
        adapter.listener.onListUse(item.file);
    }
}
