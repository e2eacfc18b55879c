package app.addfile;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import p8.r4_2;

/**
 * Close button handler: dismisses the dialog without returning any result.
 */
public final class DismissClickListener implements View.OnClickListener {
        public final FileDownloaderFragment fragment;

        @Override
        public final void onClick(View view) {
            DialogFragment thisRef = fragment;
            r4_2.k(thisRef, "this$0");
            // Closes the dialog with both flags false, the same call used after a successful
            // download.
            thisRef.dismiss();
        }

        public DismissClickListener(FileDownloaderFragment fragment) {
            this.fragment = fragment;
        }
}
