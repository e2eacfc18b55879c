/*
 * Callback pair notified when a view of type T attaches and detaches.
 */
package app.support;

import android.view.View;

public interface ViewListener<T extends View> {

    void onAttach();

    void onDetach();
}
