/*
 * Turns a view click into an action on the stored target: either opening a download dialog with a
 * new FileData, or confirming and closing a list dialog. The target is held as Object and cast on
 * each click, so it must match the kind given to the constructor.
 */
package app.obvonix.work;

import android.content.DialogInterface;
import android.view.View;

import com.valnoren.tvonline.ui.obvonix.ObvoNixActivity;

import kotlin.jvm.internal.Intrinsics;

import player.ListDialogFragment;

import ads.config.FileData;

/**
 * One listener class for two uses: kind 0 targets a ObvoNixActivity, and any other kind targets a
 * ListDialogFragment.
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // kind selects which target type this listener serves
        switch (this.kind) {
            case 0:
                // A target of the wrong type for kind 0 fails here with a ClassCastException.
                ObvoNixActivity obvoNixActivity = (ObvoNixActivity) this.target;
                Intrinsics.checkNotNullParameter(obvoNixActivity, "this$0");
                obvoNixActivity.showDownloadDialog(new FileData("", "", 0, false, 0));
                return;
            default:
                ListDialogFragment listDialogFragment = (ListDialogFragment) this.target;
                // Reports a positive-button press to the fragment's own listener together with its
                // dialog, then dismisses it, so the listener runs while the dialog still exists.
                listDialogFragment.onClickListener.onClick(listDialogFragment.getDialog(), DialogInterface.BUTTON_POSITIVE);
                listDialogFragment.dismiss();
                return;
        }
    }
}
