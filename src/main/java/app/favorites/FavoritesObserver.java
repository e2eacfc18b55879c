package app.favorites;

import androidx.lifecycle.h0_2;
import androidx.lifecycle.y_2;

import app.paging.r0_2;
import app.paging.s0_2;

import kotlin.jvm.internal.Intrinsics;

public final class FavoritesObserver implements h0_2 {

    public final FavoritesFragment fragment;

    public FavoritesObserver(FavoritesFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Each emitted paging result goes to the fragment's adapter together with the fragment's
     * lifecycle, which ties submission to it.
     */
    @Override
    public final void a(Object t) {
        FavoritesFragment host = fragment;
        r0_2 result = (r0_2) t;
        FavoritesFragment.Companion companion = FavoritesFragment.COMPANION;
        Intrinsics.checkNotNullParameter(host, "this$0");
        s0_2 pager = host.getAdapter();
        y_2 lifecycle = host.s0;
        Intrinsics.checkNotNullExpressionValue(lifecycle, "lifecycle");
        Intrinsics.checkNotNullExpressionValue(result, "it");
        pager.r(lifecycle, result);
    }
}
