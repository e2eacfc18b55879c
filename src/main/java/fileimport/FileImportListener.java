package fileimport;

import ads.config.FileData;

import app.addfile.FileDownloaderFragment;

import com.github.angads25.filepicker.controller.DialogSelectionListener;
import com.github.angads25.filepicker.view.FilePickerDialog;

/**
 * Takes the file picked on the device as a list to import: it goes to the add dialog's result
 * callback the way a downloaded file does, then the picker and the add dialog close.
 */
public final class FileImportListener implements DialogSelectionListener {
    public final FileDownloaderFragment fragment;
    public final FilePickerDialog dialog;

    public FileImportListener(FileDownloaderFragment fragment, FilePickerDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onSelectedFilePaths(String[] paths) {
        if (paths.length == 0) {
            return;
        }
        // The path stands as the list's url too, so importing the same file again updates that list.
        fragment.onResult.invoke(new FileData(paths[0], paths[0], 0, false, 0));
        dialog.dismiss();
        fragment.dismiss();
    }
}
