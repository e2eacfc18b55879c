/*
 * Closes the fragment it was built with when the attached view is clicked; FileDownloaderFragment
 * wires it to its close button.
 */
package app.addfile;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import kotlin.jvm.internal.Intrinsics;

public final class DismissClickListener implements View.OnClickListener {
        public final FileDownloaderFragment fragment;

        @Override
        public final void onClick(View view) {
            DialogFragment thisRef = fragment;
            // Fails fast with a Kotlin null check if the listener was built without a fragment.
            Intrinsics.checkNotNullParameter(thisRef, "this$0");
            thisRef.dismiss();
        }

        public DismissClickListener(FileDownloaderFragment fragment) {
            this.fragment = fragment;
        }
}
