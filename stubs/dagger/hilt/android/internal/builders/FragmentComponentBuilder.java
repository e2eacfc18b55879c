package dagger.hilt.android.internal.builders;

import androidx.fragment.app.Fragment;

import dagger.hilt.internal.GeneratedComponent;

/** Stand-in: Hilt's FragmentComponentBuilder. */
public interface FragmentComponentBuilder {
    FragmentComponentBuilder fragment(Fragment fragment);

    GeneratedComponent build();
}
