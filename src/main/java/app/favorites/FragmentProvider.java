package app.favorites;

import androidx.fragment.app.Fragment;

import qf.a_2;

import rf.i_2;

/**
 * Supplier that always returns the fragment it was built with.
 */
public final class FragmentProvider extends i_2 implements a_2 {
    public final Fragment fragment;

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object c() {
        return fragment;
    }
}
