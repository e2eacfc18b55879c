/*
 * Forwards each PagingData emitted by the favorites LiveData into the fragment's paging adapter,
 * using the fragment's lifecycle.
 */
package app.favorites;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.paging.PagingData;
import androidx.paging.PagingDataAdapter;


import kotlin.jvm.internal.Intrinsics;

public final class FavoritesObserver implements Observer {

    public final FavoritesFragment fragment;

    public FavoritesObserver(FavoritesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        FavoritesFragment host = fragment;
        PagingData result = (PagingData) value;
        Intrinsics.checkNotNullParameter(host, "this$0");
        PagingDataAdapter adapter = host.getAdapter();
        Lifecycle lifecycle = host.getLifecycle();
        Intrinsics.checkNotNullExpressionValue(lifecycle, "lifecycle");
        Intrinsics.checkNotNullExpressionValue(result, "it");
        // Each new PagingData replaces the previous one in the adapter. The adapter collects it
        // within the scope of the fragment's lifecycle rather than the view's.
        adapter.submitData(lifecycle, result);
    }
}
