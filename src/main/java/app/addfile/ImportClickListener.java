package app.addfile;

import android.view.View;

import com.valnoren.tvonline.R;

import java.io.File;

import fileimport.FileImportListener;

import kotlin.jvm.internal.Intrinsics;

import pickerconfig.PickerProperties;

import pickerdialog.FilePickDialog;

public final class ImportClickListener implements View.OnClickListener {
        public final FileDownloaderFragment fragment;

        @Override
        public final void onClick(View view) {
            FileDownloaderFragment thisRef = fragment;
            Intrinsics.checkNotNullParameter(thisRef, "this$0");
            // The picker settings are rebuilt on every click, but they only reach a picker that is
            // being created here.
            PickerProperties config = new PickerProperties();
            final String rootDir = "/storage/emulated/0/Download";
            final String defaultRootName = "/sdcard/Android";
            config.root = new File(rootDir);
            config.fallbackDir = new File(defaultRootName);
            // The picker is configured to offer only files ending in one of these four extensions.
            config.extensions = new String[]{"m3u", "m3u8", "xspf", "ts"};
            final FilePickDialog dialog = thisRef.dialog;
            // A picker still open from an earlier click is dismissed before it is shown again.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            // if it is not set we set and configure it
            if ( thisRef.dialog == null) {
                FilePickDialog dialogNotNull = new FilePickDialog(thisRef.getContext(), config);
                dialogNotNull.setTitle(thisRef.getString(R.string.add_list_by_file_title_text));
                dialogNotNull.selectionListener = new FileImportListener(thisRef, dialogNotNull);
                thisRef.dialog = dialogNotNull;
            }
            // The picker is created once and reused, so settings from later clicks are never
            // applied to it.
            final FilePickDialog dialog_ = thisRef.dialog;
            if (dialog_ != null) {
                dialog_.show();
            }
        }

        public ImportClickListener(FileDownloaderFragment fragment) {
            this.fragment = fragment;
        }
}
