/*
 * Shared dialog listener that does nothing, used for negative buttons; pressing one just closes
 * the dialog, which is the default button behavior.
 */
package app.obvonix.work;

import android.content.DialogInterface;

public final class NoOpClickListener implements DialogInterface.OnClickListener {
    public static final NoOpClickListener instance = new NoOpClickListener();

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
    }
}
