/*
 * Static view helpers; show makes the given view visible.
 */
package views;

import android.view.View;

/** Small helpers for views. */
public final class ViewExtensions {
    private ViewExtensions() {
    }

    public static void show(View view) {
        view.setVisibility(View.VISIBLE);
    }
}
