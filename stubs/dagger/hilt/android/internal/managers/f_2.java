package dagger.hilt.android.internal.managers;

import androidx.fragment.app.Fragment;

import hilt.GeneratedComponentManager;

/**
 * Stand-in: Hilt's FragmentComponentManager under its shrunk name; p() builds the fragment's
 * component from its activity's.
 */
public class f_2 implements bf.b_2 {
    /** FragmentComponentBuilderEntryPoint: f() is fragmentComponentBuilder(). */
    public interface a_2 {
        ye.c_2 f();
    }

    private final Fragment fragment;
    private Object component;

    public f_2(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public synchronized Object p() {
        if (component == null) {
            Object activity = ((GeneratedComponentManager) fragment.requireActivity()).generatedComponent();
            component = ((a_2) activity).f().fragment(fragment).build();
        }
        return component;
    }
}
