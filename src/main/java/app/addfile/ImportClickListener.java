/*
 * Opens a file picker rooted at the shared Download folder and limited to a few list file
 * extensions. The picker is created once per fragment, stored on it with a FileImportListener for
 * the selection, and shown again on later clicks. A picker that is already showing is dismissed
 * first.
 */
package app.addfile;

import android.view.View;

import com.valnoren.tvonline.R;

import java.io.File;

import fileimport.FileImportListener;

import kotlin.jvm.internal.Intrinsics;

import com.github.angads25.filepicker.model.DialogProperties;

import com.github.angads25.filepicker.view.FilePickerDialog;

public final class ImportClickListener implements View.OnClickListener {
        public final FileDownloaderFragment fragment;

        @Override
        public final void onClick(View view) {
            FileDownloaderFragment thisRef = fragment;
            Intrinsics.checkNotNullParameter(thisRef, "this$0");
            // A new configuration is built on every click but is used only when the picker is
            // first created.
            DialogProperties config = new DialogProperties();
            final String rootDir = "/storage/emulated/0/Download";
            final String errorDir = "/sdcard/Android";
            config.root = new File(rootDir);
            config.error_dir = new File(errorDir);
            config.extensions = new String[]{"m3u", "m3u8", "xspf", "ts"};
            final FilePickerDialog dialog = thisRef.dialog;
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            // if it is not set we set and configure it
            if ( thisRef.dialog == null) {
                FilePickerDialog newDialog = new FilePickerDialog(thisRef.getContext(), config);
                newDialog.setTitle(thisRef.getString(R.string.add_list_by_file_title_text));
                newDialog.selectionListener = new FileImportListener(thisRef, newDialog);
                thisRef.dialog = newDialog;
            }
            final FilePickerDialog pickerDialog = thisRef.dialog;
            // Never null here, because the block above assigns it when it is missing.
            if (pickerDialog != null) {
                pickerDialog.show();
            }
        }

        public ImportClickListener(FileDownloaderFragment fragment) {
            this.fragment = fragment;
        }
}
