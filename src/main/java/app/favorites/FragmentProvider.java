package app.favorites;

import androidx.fragment.app.n_2;

import qf.a_2;

import rf.i_2;

/**
 * Supplier that always returns the fragment it was built with.
 */
public final class FragmentProvider extends i_2 implements a_2 {
    public final n_2 fragment;

    public FragmentProvider(n_2 fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object c() {
        return fragment;
    }
}
