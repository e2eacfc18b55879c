package dagger.hilt.android.internal.managers;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Stand-in: Hilt's FragmentComponentManager; generatedComponent() builds the fragment's component
 * from its activity's.
 */
public class FragmentComponentManager implements GeneratedComponentManager<Object> {
    /** FragmentComponentBuilderEntryPoint. */
    public interface FragmentComponentBuilderEntryPoint {
        FragmentComponentBuilder fragmentComponentBuilder();
    }

    private final Fragment fragment;
    private Object component;

    public FragmentComponentManager(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public synchronized Object generatedComponent() {
        if (component == null) {
            // Hilt checks that the fragment is attached and that its activity makes components,
            // with its own messages; here requireActivity or the cast throws instead.
            Object activity = ((GeneratedComponentManager) fragment.requireActivity()).generatedComponent();
            component = ((FragmentComponentBuilderEntryPoint) activity).fragmentComponentBuilder().fragment(fragment).build();
        }
        return component;
    }
}
