/*
 * Handles the download button. It reads the URL field and checks it against Android's web URL
 * pattern, then either flags the field or starts a download. A valid URL is wrapped in a FileData.
 * A coroutine-backed LiveData is then built in the view model's scope and observed for the
 * fragment's view lifecycle by a DownloadStateObserver, which reacts to each state. Exceptions
 * raised while setting this up only show a short snackbar.
 */
package app.addfile;

import android.util.Patterns;
import android.view.View;
import android.widget.ProgressBar;

import androidx.lifecycle.ViewModelKt;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;

import java.io.File;

import ads.config.FileData;

import livedata.CoroutineLiveDataKt;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadClickListener implements View.OnClickListener {
        public final FileDownloaderFragment fragment;
        public final TextInputEditText urlInput;
        public final ProgressBar progressBar;

        @Override
        public final void onClick(View downloadButton) {
            FileDownloaderFragment thisRef = fragment;
            TextInputEditText urlInputTv = urlInput;
            Intrinsics.checkNotNullParameter(thisRef, "this$0");
            Intrinsics.checkNotNullExpressionValue(urlInputTv, "urlInputTv");
            String launchUrl = String.valueOf(urlInputTv.getText());
            // The first argument is empty and the URL is the second; the observer later calls
            // setPath on this same object when the download succeeds.
            final FileData fileData = new FileData("", launchUrl, 0, false, 0);
            // Nothing is downloaded unless the whole text matches the pattern; otherwise the error
            // goes on the field and focus moves there.
            if (!Patterns.WEB_URL.matcher(fileData.getUrl()).matches()) {
                urlInputTv.setError("Url not valid");
                urlInputTv.requestFocus();
            } else {
                try {
                    File externalFilesDir = thisRef.requireActivity().getExternalFilesDir(null);
                    // Null when external storage is unavailable; the null folder is passed to the
                    // coroutine unchanged.
                    final String downloadedFileFolder = externalFilesDir == null ? null : externalFilesDir.getPath();
                    FileDownloaderViewModel localViewModel = thisRef.viewModel;
                    if (localViewModel != null) {
                        // Observing with the view lifecycle owner stops updates once the dialog's
                        // view is destroyed.
                        CoroutineLiveDataKt.liveData(ViewModelKt.getViewModelScope(localViewModel).getCoroutineContext(), new DownloadFileViewModelCoroutine(launchUrl, downloadedFileFolder, null), 2).observe(thisRef.getViewLifecycleOwner(), new DownloadStateObserver(downloadButton, progressBar, urlInputTv, fileData, thisRef));
                    } else {
                        // Reached only if onCreate has not assigned the view model; the helper
                        // throws a RuntimeException, which the catch below turns into the
                        // snackbar.
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                } catch (Exception e) {
                    final String downErrorMsg = "Error while downloading file";
                    final Snackbar snackbar = Snackbar.make(downloadButton, downErrorMsg, Snackbar.LENGTH_SHORT);
                    snackbar.show();
                }
            }
        }

        public DownloadClickListener(FileDownloaderFragment fragment, TextInputEditText urlInput, ProgressBar progressBar) {
            this.fragment = fragment;
            this.urlInput = urlInput;
            this.progressBar = progressBar;
        }
 }
