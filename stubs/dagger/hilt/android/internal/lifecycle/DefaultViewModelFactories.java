package dagger.hilt.android.internal.lifecycle;

import android.app.Application;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import java.util.Set;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Stand-in: Hilt's DefaultViewModelFactories, the factories that activities and fragments hand to
 * their view models.
 */
public final class DefaultViewModelFactories {
    private DefaultViewModelFactories() {
    }

    /** ActivityEntryPoint. */
    public interface ActivityEntryPoint {
        InternalFactoryFactory getHiltInternalFactoryFactory();
    }

    /** FragmentEntryPoint. */
    public interface FragmentEntryPoint {
        InternalFactoryFactory getHiltInternalFactoryFactory();
    }

    public static ViewModelProvider.Factory getActivityFactory(ComponentActivity activity, ViewModelProvider.Factory delegate) {
        return ((ActivityEntryPoint) ((GeneratedComponentManager) activity).generatedComponent()).getHiltInternalFactoryFactory().create(delegate);
    }

    public static ViewModelProvider.Factory getFragmentFactory(Fragment fragment, ViewModelProvider.Factory delegate) {
        return ((FragmentEntryPoint) ((GeneratedComponentManager) fragment).generatedComponent()).getHiltInternalFactoryFactory().create(delegate);
    }

    /** InternalFactoryFactory: the component's view model names and its view model component builder. */
    public static final class InternalFactoryFactory {
        public final Application application;
        public final Set<String> keys;
        public final ViewModelComponentBuilder builder;

        public InternalFactoryFactory(Application application, Set<String> keys, ViewModelComponentBuilder builder) {
            this.application = application;
            this.keys = keys;
            this.builder = builder;
        }

        /**
         * The delegate goes to HiltViewModelFactory unchecked here, while Hilt's
         * InternalFactoryFactory first rejects a null delegate with a NullPointerException.
         */
        public ViewModelProvider.Factory create(ViewModelProvider.Factory delegate) {
            return new HiltViewModelFactory(keys, delegate, builder);
        }
    }
}
