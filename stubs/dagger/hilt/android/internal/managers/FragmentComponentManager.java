package dagger.hilt.android.internal.managers;

import androidx.fragment.app.Fragment;

/** Stand-in: Hilt's FragmentComponentManager under its own name (the same class as f_2). */
public final class FragmentComponentManager extends f_2 {
    public FragmentComponentManager(Fragment fragment) {
        super(fragment);
    }
}
