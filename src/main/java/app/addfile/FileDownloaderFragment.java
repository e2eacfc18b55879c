/*
 * Dialog that lets the user fetch a file by URL or pick one from local storage, then reports the
 * result through the callback given at construction. onCreate obtains the view model and
 * onCreateView inflates the layout. onViewCreated fills the URL field from the "arg_url" argument
 * and attaches the close, download and import listeners. Those listeners read this fragment's
 * shared state: the view model when downloading and the file picker dialog, which is created once
 * and reused.
 */
package app.addfile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.textfield.TextInputEditText;
import com.valnoren.tvonline.R;

import ads.config.FileData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.github.angads25.filepicker.view.FilePickerDialog;

public final class FileDownloaderFragment extends DialogFragment  {
    public static final int DEFAULT_ZERO = 0;
    /**
     * Function to execute when result is ready
     */
    public final Function1<FileData, Unit> onResult;

    /**
     * Stays null until onCreate runs. A click on download while it is still null throws
     * NullPointerException.
     */
    public FileDownloaderViewModel viewModel;

    /**
     * Created on the first import click by ImportClickListener and kept for later clicks.
     */
    public FilePickerDialog dialog;

    public FileDownloaderFragment(Function1<? super FileData, Unit> onResult) {
        super();
        // The unchecked cast narrows the wildcard so the callback can be invoked with a FileData
        // directly.
        this.onResult = (Function1<FileData, Unit>) onResult;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this fragment's own view model store, so the instance lasts as long as the
        // fragment rather than the activity.
        viewModel = new ViewModelProvider(getViewModelStore(), getDefaultViewModelProviderFactory(), getDefaultViewModelCreationExtras()).get(FileDownloaderViewModel.class);
    }


    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater,
                                @Nullable ViewGroup container,
                                @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_file_downloader, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        TextInputEditText urlInput = view.findViewById(R.id.url_inpt_tv);
        Button downloadButton = view.findViewById(R.id.btn_download);
        Button closeButton = view.findViewById(R.id.btn_close);
        Button importButton = view.findViewById(R.id.btn_import);
        ProgressBar progressBar = view.findViewById(R.id.download_file_progress);
        // Without arguments or without that key, the text is set to null, which leaves the field
        // empty.
        urlInput.setText(getArguments() != null ? getArguments().getString("arg_url") : null);
        closeButton.setOnClickListener( new DismissClickListener(this));
        downloadButton.setOnClickListener( new DownloadClickListener(this, urlInput, progressBar) );
        importButton.setOnClickListener( new ImportClickListener(this));
    }
}
