/*
 * Turns each download state from the LiveData into UI changes on the dialog. Loading hides the
 * download button, shows the progress bar and locks the URL field. Error restores those controls
 * and puts the exception message on the field. Success stores the returned local path in the
 * shared FileData, hands it to the fragment's result callback and closes the dialog. Any other
 * state only restores the idle controls.
 */
package app.addfile;

import android.view.View;
import android.widget.ProgressBar;

import androidx.lifecycle.Observer;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;

import ads.config.FileData;

import app.iptv.result.Result;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadStateObserver implements Observer {
        @Override
        public final void onChanged(Object value) {
            TextInputEditText tvInput = DownloadStateObserver.this.urlInput;
            FileData fileData = DownloadStateObserver.this.fileData;
            FileDownloaderFragment thisRef = DownloadStateObserver.this.fragment;
            Result state = (Result) value;
            Intrinsics.checkNotNullParameter(tvInput, "$tvInput");
            Intrinsics.checkNotNullParameter(fileData, "$fileData");
            Intrinsics.checkNotNullParameter(thisRef, "this$0");
            // LiveData may deliver null; nothing changes then.
            if (state == null) {
                return;
            }
            // Dynamic progress update
            if (state instanceof Result.Loading) {
                if (downloadButton != null) {
                    // INVISIBLE keeps the button's space, so the layout does not shift.
                    downloadButton.setVisibility(View.INVISIBLE);
                }
                if (progressBar != null) {
                    progressBar.setVisibility(View.VISIBLE);
                }
                // Locked so the URL cannot be edited while a download runs; the Error and fallback
                // branches turn it back on.
                tvInput.setEnabled(false);
            } else if (state instanceof Result.Error) {
                if (progressBar != null) {
                    progressBar.setVisibility(View.INVISIBLE);
                }
                if (downloadButton != null) {
                    downloadButton.setVisibility(View.VISIBLE);
                }
                tvInput.setEnabled(true);
                //  Error block
                tvInput.setError(((Result.Error) state).exception.getMessage());
                tvInput.requestFocus();
            } else if (state instanceof Result.Success) {
                // Success does not reset the button or progress bar, because the dialog is
                // dismissed right after.
                final Snackbar okStatusSnackBar = Snackbar.make(downloadButton, "Download success", Snackbar.LENGTH_SHORT);
                okStatusSnackBar.show();
                // The success payload must be the local file path as a String; any other type
                // throws ClassCastException here.
                String localFilePath = (String) ((Result.Success) state).data;
                fileData.setPath(localFilePath);
                // The callback runs before dismiss, so the receiver gets the completed FileData
                // while the fragment is still showing.
                thisRef.onResult.invoke(fileData);
                thisRef.dismiss();
            } else {
                if (progressBar != null) {
                    progressBar.setVisibility(View.INVISIBLE);
                }
                if (downloadButton != null) {
                    downloadButton.setVisibility(View.VISIBLE);
                }
                tvInput.setEnabled(true);
            }
        }

        public DownloadStateObserver(View downloadButton, ProgressBar progressBar, TextInputEditText urlInput, FileData fileData, FileDownloaderFragment fragment) {
            this.downloadButton = downloadButton;
            this.progressBar = progressBar;
            this.urlInput = urlInput;
            this.fileData = fileData;
            this.fragment = fragment;
        }

        /**
         * The button and progress bar are null-checked in each branch that toggles them, because
         * the lookups from the fragment are passed through as is.
         */
        public final View downloadButton;
        public final ProgressBar progressBar;
        public final TextInputEditText urlInput;
        public final FileData fileData;
        public final FileDownloaderFragment fragment;
    }
